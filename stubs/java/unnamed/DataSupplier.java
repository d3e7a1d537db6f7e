// Stand-in for an unidentified library internal (not served): supplies a value.
package unnamed;

public interface DataSupplier<T> {
}
