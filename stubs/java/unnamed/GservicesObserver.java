// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import android.database.ContentObserver;

public class GservicesObserver extends ContentObserver {
    public GservicesObserver(GservicesReader reader, Object unused) {
        super(null);
    }
}
