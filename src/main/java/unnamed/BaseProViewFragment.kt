/*
 * A base fragment for one authentication step that reports its lifecycle and current step upward.
 * Start and stop go to a parent fragment that implements StateManager. The step from state goes to
 * that parent, or else to the hosting activity. Destroying the view always ends in
 * releaseResources, which does nothing here.
 */
package unnamed

import com.seltevex.android.sdk.proview.Proview
import app.proview.model.PhotoDocType
import a.a.a.b.a.d.flow.AuthenticationStep

@Suppress("unused")
abstract class BaseProViewFragment : PermissionRequestFragment() {
    abstract val state: AuthenticationStep

    open fun notifyParentStart() {
        if (parentFragment is StateManager) {
            // Skipped unless both this fragment and its parent are still attached.
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as StateManager).onChildStart()
            }
        }
    }

    open fun notifyParentStop() {
        if (parentFragment is StateManager) {
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as StateManager).onChildStop()
            }
        }
    }

    open fun syncParentState() {
        if (parentFragment is StateManager) {
            (parentFragment as StateManager).updateStep(state)
        } else {
            if (activity is StateManager) {
                (activity as StateManager).updateStep(state)
            }
        }
    }

    override fun releaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    open fun logProViewEvent(proViewEvent: PhotoDocType) {
        Proview.get().logEvent(proViewEvent)
    }
}
