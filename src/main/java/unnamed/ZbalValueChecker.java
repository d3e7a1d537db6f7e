/*
 * Singleton int checker that accepts a value exactly when zzbal.a returns non-null for it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbal;

public final class ZbalValueChecker implements IntValueChecker {

    public static final IntValueChecker INSTANCE = new ZbalValueChecker();

    @Override
    public final boolean isValid(int value) {
        return zzbal.a(value) != null;
    }
}
