// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.measurement.internal.v;

public class MeasurementCallback {
    public v target;
}
