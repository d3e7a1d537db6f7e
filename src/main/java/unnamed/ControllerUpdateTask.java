/*
 * TimerTask that runs on the timer's background thread each time the timer fires it. It posts an
 * UpdateRunnable built from this task to the main looper, so the update itself runs on the UI
 * thread.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import java.util.TimerTask;

public final class ControllerUpdateTask extends TimerTask {

	public final com.google.android.gms.cast.framework.media.b mediaClient;
	public final ExpandedControllerActivity activity;

	public ControllerUpdateTask(ExpandedControllerActivity activity, com.google.android.gms.cast.framework.media.b mediaClient) {
		this.activity = activity;
		this.mediaClient = mediaClient;
	}

	@Override
	public final void run() {
		new MainHandler(Looper.getMainLooper()).post(new UpdateRunnable(this));
	}

}
