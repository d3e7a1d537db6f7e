/*
 * Passes an activity-stopped event on: dispatch calls onActivityStopped on the given lifecycle
 * callbacks with the activity captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback implements ActivityStopper {
    public final Activity activity;

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        lifecycleCallbacks.onActivityStopped(activity);
    }

    public ActivityStopCallback(ActivityStopperFactory factory, Activity activity) {
        this.activity = activity;
    }
}
