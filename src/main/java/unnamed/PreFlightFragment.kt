/*
 * A base for preflight steps that binds to a PreFlightStateManager instead of a StateManager. In
 * onCreate it copies the shared ProviewSession from the parent fragment, or else from the
 * activity. The notify and sync methods send ready, refresh, start and stop signals, and
 * preFlightState, to that manager. The reported state is fixed to PREFLIGHT, while preFlightState
 * names the sub-step each subclass declares.
 */
package unnamed

import android.os.Bundle
import app.proview.session.ProviewSession
import a.a.a.b.a.d.flow.AuthenticationStep

abstract class PreFlightFragment : BaseProViewFragment() {
    /**
     * Stays unset if neither the parent nor the activity is a PreFlightStateManager; reading it
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var proViewSession: ProviewSession
    override val state: AuthenticationStep = AuthenticationStep.PREFLIGHT
    abstract val preFlightState: AuthenticationStep

    override fun onCreate(savedInstanceState: Bundle?) {
        // fails fast when the SDK has not been set up
        SeltevexProviewSession.instance!!
        // A parent fragment that is a manager wins over the activity.
        if (parentFragment is PreFlightStateManager) {
            proViewSession = (parentFragment as PreFlightStateManager).session
        } else if (activity is PreFlightStateManager) {
            proViewSession = (activity as PreFlightStateManager).session
        }
        super.onCreate(savedInstanceState)
    }

    open fun notifyParentReady() {
        if (parentFragment is PreFlightStateManager) {
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as PreFlightStateManager).onChildReady()
            }
        }
    }

    open fun notifyParentRefresh() {
        if (parentFragment is PreFlightStateManager) {
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as PreFlightStateManager).onChildRefresh()
            }
        }
    }

    /**
     * These overrides replace the StateManager routing, so a parent that only implements
     * StateManager gets no start or stop calls from a preflight step.
     */
    override fun notifyParentStart() {
        if (parentFragment is PreFlightStateManager) {
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as PreFlightStateManager).onChildStart()
            }
        }
    }

    override fun notifyParentStop() {
        if (parentFragment is PreFlightStateManager) {
            if (isAdded && parentFragment != null && parentFragment!!.isAdded) {
                (parentFragment as PreFlightStateManager).onChildStop()
            }
        }
    }

    override fun syncParentState() {
        if (parentFragment is PreFlightStateManager) {
            (parentFragment as PreFlightStateManager).updateStep(preFlightState)
        } else {
            if (activity is PreFlightStateManager) {
                (activity as PreFlightStateManager).updateStep(preFlightState)
            }
        }
    }

    override fun releaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
