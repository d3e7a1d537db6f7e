/*
 * Stateless shared supplier whose get returns FlagValues.currentValue(), read at call time and
 * typed as Object.
 */
package unnamed;

public final class ValueSupplier implements LongSupplier {
    public static final ValueSupplier instance = new ValueSupplier();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigFlags.longFlag;
        return FlagValues.currentValue();
    }
}
