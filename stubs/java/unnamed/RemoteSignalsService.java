// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzcbk;

public interface RemoteSignalsService {
    void q5(zzcbk request, RemoteSignalsCallback callback) throws RemoteException;
}
