/*
 * Passes inspector events that carry an extras entry to inspectorManager.i, together with an
 * expiry time. Null data and events without extras are ignored.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

/**
 * Listener for Inspector special events.
 */
public final class InspectorEventListener implements EventListener<Object> {

  public final com.google.android.gms.internal.ads.ii inspectorManager;

  public InspectorEventListener(
      com.google.android.gms.internal.ads.ii inspectorManager) {
    this.inspectorManager =
        Preconditions.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
  }

  @Override
  public final void onEvent(Object ignored, Map<String, String> data) {
    if (data == null || !data.containsKey("extras")) {
      return;
    }
    // Expiry defaults to Long.MAX_VALUE, so an expires value such as abc that fails to parse
    // behaves like a missing one.
    long expirationTime = Long.MAX_VALUE;
    if (data.containsKey("expires")) {
      try {
        expirationTime = Long.parseLong(data.get("expires"));
      } catch (NumberFormatException e) {
      }
    }
    inspectorManager.i(data.get("extras"), expirationTime);
  }
}
