/*
 * Mapper that returns its input unchanged, cast to MappedResult, so any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ProcessorFactory implements ValueMapper {

    @Override
    public final Object apply(Object obj) {
        return (MappedResult) obj;
    }

    public ProcessorFactory(final com.google.android.gms.internal.ads.q00 config) {
    }
}
