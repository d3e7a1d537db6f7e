// Stand-in for Play Core (not served): only what the app's files call.
package unnamed;

public interface Listener {
    void onUpdate(Object state);
}
