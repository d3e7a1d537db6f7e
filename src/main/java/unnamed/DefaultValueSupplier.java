/*
 * Shared singleton supplier whose get() returns the result of LongFlagReader.read() unchanged.
 */
package unnamed;

public final class DefaultValueSupplier implements LongSupplier {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    @Override
    public final Object get()
    {
        Flag<Long> flag = ConfigFlags.longFlag;
        return LongFlagReader.read();
    }
}
