/*
 * Singleton int checker that accepts a value exactly when zzcq.a returns non-null for it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcq;

public final class CqValueChecker implements IntValueChecker {

    public static final IntValueChecker INSTANCE = new CqValueChecker();

    @Override
    public final boolean isValid(int value) {
        return zzcq.a(value) != null;
    }
}
