// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import java.util.List;

public final class JsArgs {
    public static void checkArgCount(String name, int count, List<JsValue> arguments) {
    }
}
