/*
 * Returns whatever FlagReader.currentValue reports, boxed as an Object, on every get call.
 */
package unnamed;

public final class DefaultConfigSupplier implements LongSupplier {
  public static final DefaultConfigSupplier instance = new DefaultConfigSupplier();

  @Override
  public final Object get() {
    ConfigValue<Long> longFlag = ConfigFlags.longFlag;
    return FlagReader.currentValue();
  }
}
