// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): an event queued for a snapshot of a ListenerSet's listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class QueuedListenerEvent implements Runnable {
    public QueuedListenerEvent(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
    }

    @Override
    public void run() {
    }
}
