// Stand-in for a Guava internal (package-private in the served Guava): a multimap builder with its key order chosen.
package unnamed;

public abstract class KeyedMultimapBuilder<K0> {
}
