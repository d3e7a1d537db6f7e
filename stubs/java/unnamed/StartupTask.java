// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

import android.content.Context;

public final class StartupTask implements Runnable {
    public StartupTask(StartupTaskRunner runner, Context context, String appId) {
    }

    @Override
    public void run() {
    }
}
