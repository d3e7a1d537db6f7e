/*
 * Immutable pair of two SeekPoints, with equality and hashing over both fields and a compact
 * bracketed string form.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RangePair
{
  public final SeekPoint first;
  public final SeekPoint second;
  
  @Override
  public final boolean equals(@Nullable Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject != null)
    {
      Class localClass = paramObject.getClass();
      // Requires exactly this class, so instances of any other class never compare equal.
      if (RangePair.class == localClass)
      {
        RangePair localRangePair = (RangePair)paramObject;
        // first must not be null, since equals, hashCode and toString all call methods on it
        // directly.
        if (first.equals(localRangePair.first) && second.equals(localRangePair.second)) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines the two hashes as 31 * first + second, so swapping the points usually changes the
    // hash.
    return first.hashCode() * 31 + second.hashCode();
  }
  
  @Override
  public final String toString()
  {
    Object localObject1 = String.valueOf(first);
    Object localObject2;
    // Equal points print once, as "[a]"; different points print as "[a, b]".
    if (first.equals(second))
    {
      localObject2 = "";
    }
    else
    {
      localObject2 = String.valueOf(second);
      localObject2 = new StringBuilder(((String)localObject2).length() + 2).append(", ").append((String)localObject2).toString();
    }
    int i = ((String)localObject1).length();
    int j = String.valueOf(localObject2).length();
    // The builder is sized for both parts plus the two brackets.
    return new StringBuilder(i + 2 + j).append("[").append((String)localObject1).append((String)localObject2).append("]").toString();
  }
  
  public RangePair(SeekPoint paramSeekPoint1, SeekPoint paramSeekPoint2)
  {
    first = paramSeekPoint1;
    second = paramSeekPoint2;
  }
}
