/*
 * Empty class binding TypeBinding to zzjk with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzjk;

public final class CastOptionsAdapter implements TypeBinding<zzjk> {
}
