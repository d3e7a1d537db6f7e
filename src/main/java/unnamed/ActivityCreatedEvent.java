/*
 * Lifecycle event that captures an activity and its saved-state bundle at creation, then replays
 * them as an onActivityCreated call on whatever callbacks object it is handed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedEvent implements LifecycleEvent {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedEvent(LifecycleDispatcher lifecycle,Activity activity, Bundle savedState) {
        this.activity=activity;
        this.savedState=savedState;

    }

    @Override
    public final void dispatchOnCreate(Application.ActivityLifecycleCallbacks lifeCycle) {
       lifeCycle.onActivityCreated(this.activity, this.savedState);
    }

}
