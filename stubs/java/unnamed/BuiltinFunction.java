// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import java.util.List;

public abstract class BuiltinFunction {
    public BuiltinFunction(String name) {
    }

    public abstract ScriptValue call(ExecutionScope scope, List<ScriptValue> args);
}
