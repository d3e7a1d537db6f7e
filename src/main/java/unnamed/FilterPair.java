/*
 * Immutable pair of a filterable value and a paired value; withFilter builds a new pair that
 * overrides only the first value.
 */
package unnamed;

public class FilterPair {
  public final FilterableValue first;
  public final PairedValue second;

  public FilterPair(FilterableValue first, PairedValue second) {
    this.first = first;
    this.second = second;
  }

  public FilterPair withFilter(FilterOverride override) {
    return new FilterPair(this.first.withOverride(override), second);
  }
}
