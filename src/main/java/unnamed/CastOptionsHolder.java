/*
 * Declares a final Serializer implementation for zzij without members of its own.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzij;

public final class CastOptionsHolder implements Serializer<zzij> {
}
