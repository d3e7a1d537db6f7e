/*
 * Adapts an fm task to Callable: call runs zza and always returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.fm;

import java.util.concurrent.Callable;

public final class CallableWorker implements Callable {
    public final fm task;

    public CallableWorker(fm task) {
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        this.task.zza();
        return null;
    }
}
