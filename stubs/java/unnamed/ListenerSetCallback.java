// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the handler callback of a ListenerSet.
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ListenerSetCallback implements Handler.Callback {
    public ListenerSetCallback(ListenerSet<?> listenerSet) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
