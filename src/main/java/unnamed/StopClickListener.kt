package unnamed

import android.view.View
import app.pelnonix.state.PelnoNixState

/**
 * The environment recording's Stop: recording stops once it is long enough.
 */
class StopClickListener(val fragment: StartStopRecordingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        StartStopRecordingFragment.handleRecorderEvent(fragment, PelnoNixState.Ready.INSTANCE)
    }
}
