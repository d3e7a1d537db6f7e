/*
 * Guava Ordering that compares two values by applying a function to each and then comparing the
 * two results with another ordering.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;
import java.io.Serializable;

public final class ResultOrdering<F, T>
  extends Ordering<F>
  implements Serializable
{
  private static final long serialVersionUID = 0L;
  public final Function<F, ? extends T> function;
  public final Ordering<T> ordering;
  
  public ResultOrdering(Function<F, ? extends T> paramFunction, Ordering<T> paramOrdering)
  {
    // Null arguments fail here with NullPointerException, so compare never sees a null function or
    // ordering.
    function = Preconditions.checkNotNull(paramFunction);
    ordering = Preconditions.checkNotNull(paramOrdering);
  }
  
  @Override
  public final int compare(F paramF1, F paramF2)
  {
    // Applies the function once to each argument per comparison; for example, with String::length
    // and natural order, "ab" against "abc" compares 2 with 3 and gives a negative result.
    return ordering.compare(function.apply(paramF1), function.apply(paramF2));
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if ((paramObject instanceof ResultOrdering))
    {
      ResultOrdering localResultOrdering = (ResultOrdering)paramObject;
      // Two instances are equal only when both their functions and their orderings are equal,
      // matching the hashCode below.
      return (function.equals(localResultOrdering.function)) && (ordering.equals(localResultOrdering.ordering));
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    return com.google.common.base.Objects.hashCode(function, ordering);
  }
  
  @Override
  public final String toString()
  {
    // Prints as "<ordering>.onResultOf(<function>)", using each part's own toString.
    return ordering + ".onResultOf(" + function + ")";
  }
}
