package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic pair of two values.
 *
 * Two pairs are equal if both components are equal.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 */
public final class Pair2<A, B> implements Serializable {

  /**
   * Returns string representation of the pair including its first and second values.
   */
  @Override
  public String toString() {
    // For example, first 1 and second "b" print as (1, b).
    return "(" + first + ", " + second + ')';
  }

  /**
   * Returns the first value.
   */
  public final A getFirst() {
    return first;
  }

  /**
   * Returns the second value.
   */
  public final B getSecond() {
    return second;
  }


    public final A first;

    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() {
        return first;
    }


    public final B component2() {
        return this.second;
    }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Pair2)) {
      return false;
    }
    final Pair2 other = (Pair2) obj;
    // Equal only when both first and second are equal. Null components are compared through
    // Checks.areEqual.
    return (!(!(Intrinsics.areEqual(first, other.first)) || !(Intrinsics.areEqual(second, other.second))));
  }

  @Override
  public int hashCode() {
    final A first = this.first;
    // Null components hash as 0. For example, (null, null) gives 0, and (1, null) gives 1 * 31 + 0
    // = 31.
    int result = (first != null ? first.hashCode() : 0);
    final B second = this.second;
    result = ((((result)) * 31) + (second != null ? second.hashCode() : 0));
    return result;
  }
}
