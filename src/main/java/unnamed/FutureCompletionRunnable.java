package unnamed;

import com.google.android.gms.internal.ads.do_;

/**
 * A Runnable which hands the state of the finished result future over to
 * the target future when it's executed.
 */
public final class FutureCompletionRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            if (resultFuture.isCancelled()) {
                do_.T(future, null);
                future.cancel(false);
            } else {
                do_.U(future, position, resultFuture);
            }
        } finally {
            do_.K(future, null);
        }
    }

    public final int position;
    public final do_ future;
    public final ExecutableFuture resultFuture;

    public FutureCompletionRunnable(do_ future, ExecutableFuture resultFuture, int position) {
        this.future = future;
        this.resultFuture = resultFuture;
        this.position = position;
    }
}
