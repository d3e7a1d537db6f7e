// Stand-in for Play Services tasks' failure notifier (package-private there): only what the app's files call.
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ResultNotifier implements Runnable {
    public ResultNotifier(CallbackDispatcher dispatcher, Task task) {
    }

    @Override
    public void run() {
    }
}
