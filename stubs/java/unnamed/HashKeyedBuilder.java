// Stand-in for a Guava internal (package-private in the served Guava): a multimap builder with hashed keys.
package unnamed;

public final class HashKeyedBuilder extends KeyedMultimapBuilder<Object> {
    public HashKeyedBuilder(int expectedKeys) {
    }
}
