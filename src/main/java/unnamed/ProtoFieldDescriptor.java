/*
 * Describes a proto field by number, zzmy lite type and whether it repeats, and is comparable to
 * its own type.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmy;

public interface ProtoFieldDescriptor<T extends ProtoFieldDescriptor<T>>
        extends
            Comparable<T>
{
    int getNumber();

    zzmy getLiteType();

    boolean isRepeated();
}
