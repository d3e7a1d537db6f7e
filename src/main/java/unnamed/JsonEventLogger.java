/*
 * Formats a debug event as one JSON object, but only when AdDebugFlags.debugLogging is on;
 * otherwise nothing is built or logged. The object holds the clock time, the source, the event
 * name, a components array and a params array, all as strings. The text is handed to
 * AdLogger.logDebug with an "AD-DBG " prefix.
 */
package unnamed;

import android.util.JsonWriter;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public final class JsonEventLogger {

  public final Clock clock;

  public JsonEventLogger(Clock clock) {
    this.clock = clock;
  }

  /**
   * Logs the event as a line of JSON when debug logging is enabled. JSON is formed using the
   * string forms of the given objects.
   */
  public final void logEvent(
      List<Object> components, String source, String name, Object... params) {
    if (AdDebugFlags.debugLogging.get().booleanValue()) {
      long currentTimeMillis = clock.currentTimeMillis();
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      try {
        jsonWriter.beginObject();
        jsonWriter.name("timestamp").value(currentTimeMillis);
        jsonWriter.name("source").value(source);
        jsonWriter.name("event").value(name);
        jsonWriter.name("components").beginArray();
        for (Object obj : components) {
          // Components are converted with toString directly, so a null element throws
          // NullPointerException, unlike params.
          jsonWriter.value(obj.toString());
        }
        jsonWriter.endArray();
        jsonWriter.name("params").beginArray();
        for (Object obj : params) {
          // Null params become JSON null; for example, params (5, null) are written as ["5",null].
          jsonWriter.value(obj != null ? obj.toString() : null);
        }
        jsonWriter.endArray();
        jsonWriter.endObject();
        jsonWriter.flush();
        jsonWriter.close();
      } catch (IOException e) {
        AdLogger.logError("unable to log", e);
      }
      String valueOf = String.valueOf(stringWriter.toString());
      AdLogger.logDebug(valueOf.length() != 0 ? "AD-DBG ".concat(valueOf) : new String("AD-DBG "));
    }
  }
}
