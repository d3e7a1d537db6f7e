// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

import android.app.Application;

public interface ActivityStopper {
    void dispatch(Application.ActivityLifecycleCallbacks lifecycleCallbacks);
}
