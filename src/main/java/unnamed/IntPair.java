/*
 * Immutable holder for two ints fixed at construction.
 */
package unnamed;

public class IntPair {
  public final int first;
  public final int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
