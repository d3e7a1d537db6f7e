/*
 * One shared instance supplies whatever FlagReader.readValue returns on each get call.
 */
package unnamed;

public final class LongConfigSupplier implements LongSupplier {
  public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

  @Override
  public final Object get() {
    ConfigFlag<Long> longFlag = ConfigFlags.longFlag;
    return FlagReader.readValue();
  }
}
