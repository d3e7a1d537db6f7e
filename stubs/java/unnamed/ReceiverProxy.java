// Stand-in for Play Core (not served): only what the app's files call.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverProxy extends BroadcastReceiver {
    public ReceiverProxy(BroadcastRegistry registry, Object unused) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
