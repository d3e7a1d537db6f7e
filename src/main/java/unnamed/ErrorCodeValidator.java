/*
 * Treats an int code as valid exactly when zzbbe.a returns a non-null result for it; INSTANCE is
 * one shared stateless instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbe;

public final class ErrorCodeValidator implements IntValueChecker {
    public static final IntValueChecker INSTANCE = new ErrorCodeValidator();

    @Override
    public final boolean isValid(int code) {
        return zzbbe.a(code) != null;
    }
}
