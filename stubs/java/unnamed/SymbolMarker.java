// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): a named marker value.
package unnamed;

public final class SymbolMarker {
    public SymbolMarker(String symbol) {
    }
}
