package unnamed;

import android.util.Log;

import timber.log.Timber;

/**
 * Proctoring SDK log sink when logging is on: warnings and errors only.
 */
public class ReleaseLogger extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag != null ? tag : "Proview", message);
        }
    }
}
