// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the default HandlerFactory.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactoryImpl implements HandlerFactory {
    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return null;
    }
}
