// Stand-in for the IAB Open Measurement SDK (bundled with Google Mobile Ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class VolumeController {
    public VolumeController(Handler handler, Context context, VolumeReader reader, VolumeManager manager, Object unused) {
    }

    public void register() {
    }

    public void unregister() {
    }
}
