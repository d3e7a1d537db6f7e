// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import java.util.function.Supplier;

public final class BinderCallUtil {
    public static <T> T call(Supplier<T> call) {
        return null;
    }
}
