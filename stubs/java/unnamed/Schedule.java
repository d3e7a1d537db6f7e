// Stand-in for Google Play services base internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

import com.google.android.gms.common.util.Clock;

public class Schedule {
    public Schedule(SchedulerBase owner, Clock clock) {
    }

    public void init() {
    }
}
