// Stand-in for a CleverTap SDK internal (not served): the session state.
package unnamed;

public final class SessionState {
}
