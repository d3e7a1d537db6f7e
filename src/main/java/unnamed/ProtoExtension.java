/*
 * Generic type with no members, parameterized by an h2 subtype and a value type.
 */
package unnamed;

public class ProtoExtension<ContainingType extends com.google.android.gms.internal.measurement.h2, Type> {
}
