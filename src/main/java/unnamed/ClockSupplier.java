/*
 * Singleton LongSupplier whose get() returns the current AdClock.now() reading on each call.
 */
package unnamed;

public final class ClockSupplier
  implements LongSupplier
{
  public static final ClockSupplier INSTANCE = new ClockSupplier();
  
  @Override
  public final Object get()
  {
    ConfigFlag<Long> localFlag = ConfigFlags.clockFlag;
    return AdClock.now();
  }
}
