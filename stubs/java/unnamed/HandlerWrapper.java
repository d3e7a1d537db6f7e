// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a Handler behind an interface.
package unnamed;

import android.os.Message;

public interface HandlerWrapper {
    boolean hasMessages(int what);

    Message obtainMessage(int what);

    Message obtainMessage(int what, int arg1, int arg2, Object obj);
}
