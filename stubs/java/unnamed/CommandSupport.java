// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class CommandSupport {
    public static zzbl commandOf(String command) {
        return null;
    }

    public static void requireArgCount(String command, int count, List<RuntimeValue> args) {
    }
}
