// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import java.util.List;

public interface JsFunction extends JsValue {
    JsValue invoke(JsContext context, List<JsValue> arguments);
}
