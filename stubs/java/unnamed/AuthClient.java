// Stand-in for Google Play services auth internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class AuthClient extends ServiceClient {
    public AuthClient(Context context, Looper looper, ClientSettings settings, AuthApi.AuthOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, settings, callbacks, listener);
    }
}
