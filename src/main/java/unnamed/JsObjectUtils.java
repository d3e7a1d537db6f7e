package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsObjectUtils {

  /**
   * Invokes a JS lang object function with the supplied name, arguments, and the invokeContext.
   * @param object the JS lang object that we are invoking.
   * @param methodName The name of the function we want to invoke.
   * @param invokeContext the context in which to invoke the function, as a {@link JsContext} object.
   * @param arguments A list of arguments to pass into the invoked function.
   *
   * @return the result of invoking the function represented by methodName.
   */
  public static JsValue invokeFunction(final JsObject object,
      JsValue methodName,
      JsContext invokeContext, List<JsValue> arguments) {

    // An own property wins, so a property named hasOwnProperty shadows the built-in below.
    if (object.has(methodName.stringValue())) {
      final JsValue invokeMethod = object.get(methodName.stringValue());
      // A property of that name that is not a function throws IllegalArgumentException.
      if (!(invokeMethod instanceof JsFunction)) {
        throw new IllegalArgumentException(String.format("%s is not a function", methodName.stringValue()));
      }
      return ((JsFunction) invokeMethod).invoke(invokeContext, arguments);
    }

    if ("hasOwnProperty".equals(methodName.stringValue())) {
      // Requires exactly one argument. It is evaluated in invokeContext, and its string form is
      // the key checked.
      JsArgs.checkArgCount("hasOwnProperty", 1, arguments);
      return object.has(invokeContext.evaluate(arguments.get(0)).stringValue()) ? JsValue.TRUE_VALUE : JsValue.FALSE_VALUE;
    } else {
      // Any other name not present on the object throws IllegalArgumentException.
      throw new IllegalArgumentException(
          String.format("Object has no function %s", methodName.stringValue()));
    }

  }

  public static Iterator<JsValue> keyIterator(Map<String, JsValue> self) {
    // Keys come in the map's key-set order.
    Iterator<String> iterator = self.keySet().iterator();
    return new StringValueIterator(iterator);
  }

}
