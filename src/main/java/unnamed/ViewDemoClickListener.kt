package unnamed

import android.view.View
import app.pelnonix.state.PelnoNixState

/**
 * The environment recording's View demo: plays the demo video.
 */
class ViewDemoClickListener(val fragment: StartStopRecordingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        StartStopRecordingFragment.handleRecorderEvent(fragment, PelnoNixState.Paused.INSTANCE)
    }
}
