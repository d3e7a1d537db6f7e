// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public interface ObjectSupplier<T> {
    T get();
}
