// Stand-in for a protobuf-lite internal (package-private in the served protobuf-javalite): a list that copies itself with more room.
package unnamed;

public interface GrowableList {
    GrowableList copyWithCapacity(int capacity);
}
