/*
 * Adapts a TimeConverter to the TimeMapping interface: mapTime passes each value to the delegate's
 * convert and returns its result unchanged.
 */
package unnamed;

public final class TimeMappingAdapter
  implements TimeMapping
{
  public final TimeConverter delegate;
  
  /**
   * Static factory, the same as calling the constructor.
   */
  public static TimeMapping create(TimeConverter paramTimeConverter)
  {
    return new TimeMappingAdapter(paramTimeConverter);
  }
  
  @Override
  public final long mapTime(long paramLong)
  {
    return delegate.convert(paramLong);
  }
  
  public TimeMappingAdapter(TimeConverter paramTimeConverter)
  {
    delegate = paramTimeConverter;
  }
}
