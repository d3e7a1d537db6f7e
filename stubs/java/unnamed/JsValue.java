// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public interface JsValue {
    JsValue TRUE_VALUE = null;
    JsValue FALSE_VALUE = null;

    String stringValue();
}
