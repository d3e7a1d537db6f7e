/*
 * Shared supplier returning the current LimitConfig value, narrowed from long to int.
 */
package unnamed;

public final class IntProvider implements LongSupplier {
    public static final IntProvider instance = new IntProvider();
    @Override
    public final Object get() {
        ConfigValue<Long> flag = LongFlags.limit;
        return (int) LimitConfig.currentValue();
    }
}
