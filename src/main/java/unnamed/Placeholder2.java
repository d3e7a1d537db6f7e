/*
 * Has no state; its constructor takes an EmptyMarker and does nothing with it.
 */
package unnamed;

public final class Placeholder2 {
    public Placeholder2(EmptyMarker emptyMarker) {
    }
}
