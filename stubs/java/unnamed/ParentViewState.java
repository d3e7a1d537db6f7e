// Stand-in for an unidentified library internal (not served): the state of a view's active parent.
package unnamed;

public final class ParentViewState {
}
