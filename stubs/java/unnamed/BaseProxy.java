// Stand-in for Google Play services base internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    public BaseProxy(IBinder remote, String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
