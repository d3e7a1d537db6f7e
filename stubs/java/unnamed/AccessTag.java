// Stand-in for a protobuf-lite internal (package-private in the served protobuf-javalite): the marker that its synthetic accessors take.
package unnamed;

public final class AccessTag {
}
