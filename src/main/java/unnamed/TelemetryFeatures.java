/*
 * Defines the CLIENT_TELEMETRY Feature at version 1 and a one-element array that holds it.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {

    public static final Feature TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] TELEMETRY_FEATURES = {TELEMETRY_FEATURE};
}
