// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.bn;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class CallableFuture<V> extends FutureTask<V> implements ExecutableFuture<V> {
    public CallableFuture(bn<?> taskSource, boolean enabled, Executor executor, Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
    }
}
