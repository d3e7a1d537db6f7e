/*
 * Consumer that calls onEvent on each EventReceiver it is given, passing the source's state as
 * read at call time and the fixed options.
 */
package unnamed;

public final class ResultBinder implements Consumer2 {

    public final EventSource source;

    public final TrackGroupArray2 options;

    @Override
    public final void accept(Object track) {
        ((EventReceiver) track).onEvent(source.state, options);
    }

    public ResultBinder(final EventSource source, final TrackGroupArray2 options) {
        this.source = source;
        this.options = options;
    }
}
