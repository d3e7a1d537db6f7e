// Stand-in for a class of a Dagger graph that is not in the tree: only what the factories name.
package unnamed;

public final class CaseDependencies {
    public CaseDependencies(d50<String> first, d50<String> second, bx bx, g00 g00, i7 i7, c6 c6, xi2 xi2, m81 m81, ma2 ma2,
            w92 w92, sx2 sx2, ls0 ls0, wa0 wa0, k0 k0) {
    }
}
