/*
 * Base for schedulers that holds a non-null config, a listener list and a Schedule created for
 * this instance. notifyListeners calls onScheduleChanged on each registered listener in list
 * order.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class SchedulerBase<T extends SchedulerBase> {
    public final SchedulerConfig config;

    public final List<ScheduleListener> listeners;

    public final Schedule scheduler;

    @VisibleForTesting
    public SchedulerBase(SchedulerConfig config, Clock clock) {
        Preconditions.checkNotNull(config);
        this.config = config;
        this.listeners = new ArrayList<>();
        // Schedule receives this before the scheduler field is assigned, so anything reached from
        // init() sees scheduler as null.
        Schedule scheduler = new Schedule(this, clock);
        scheduler.init();
        this.scheduler = scheduler;
    }

    public final void notifyListeners(Schedule param) {
        // The list is iterated directly, so a listener that adds or removes listeners during the
        // loop causes a ConcurrentModificationException.
        for (ScheduleListener listener : this.listeners) {
            listener.onScheduleChanged();
        }
    }

    public void onStart(Schedule param) {
        throw null;
    }

    public final SchedulerConfig getConfig() {
        return this.config;
    }
}
