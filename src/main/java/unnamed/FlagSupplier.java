/*
 * Shared singleton supplier whose get() returns FlagSource.currentValue() each time it is called.
 */
package unnamed;

public final class FlagSupplier implements LongSupplier {

  public static final FlagSupplier INSTANCE = new FlagSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> flag = ConfigValue.longFlag;
    return FlagSource.currentValue();
  }
}
