/*
 * Serializer implementation for zzjt that declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzjt;

public final class CastTypeHolder implements Serializer<zzjt> {
}
