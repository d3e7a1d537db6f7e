/*
 * Keeps a source object; each call to a casts its argument to dv8 and passes it the source's field
 * j through N.
 */
package unnamed;

public final class TitleConsumer implements t24 {
    public final mu8 source;

    public TitleConsumer(mu8 source) {
        this.source = source;
    }

    @Override
    public final void a(Object obj) {
        mu8 current = this.source;
        ((dv8) obj).N(current.j);
    }
}
