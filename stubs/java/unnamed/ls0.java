// Stand-in for a class of a Dagger graph that is not in the tree: only what the factories name.
package unnamed;

public final class ls0 {
}
