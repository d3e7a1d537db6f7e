package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for TaskRunner: doInBackground runs on the executor's thread, then its result is handed
 * to onPostExecute on the main thread.
 */
public abstract class BackgroundTask<T> implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract T doInBackground();

    public void onPostExecute(T result) {
    }

    @Override
    public final void run() {
        final T result = doInBackground();
        MAIN.post(() -> onPostExecute(result));
    }
}
