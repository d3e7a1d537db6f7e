// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
    public final List<zzbl> supportedCommands = new ArrayList<>();

    public abstract RuntimeValue a(String command, Evaluator evaluator, List<RuntimeValue> args);

    public RuntimeValue handleUnsupported(String command) {
        return null;
    }
}
