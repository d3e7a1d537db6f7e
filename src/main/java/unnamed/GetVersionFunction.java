/*
 * Script builtin named getVersion; it ignores its scope and arguments and always returns the
 * number 0.0.
 */
package unnamed;

import java.util.List;

public final class GetVersionFunction extends BuiltinFunction {
    public GetVersionFunction(ScriptConfig config, String ignored) {
        super("getVersion");
    }

    @Override
    public final ScriptValue call(ExecutionScope scope, List<ScriptValue> args) {
        return new NumberValue(0.0);
    }
}
