/*
 * Client builder for the Google API client framework that creates the authentication client. It
 * receives the connection parameters and callbacks, narrows the options to AuthOptions and passes
 * everything into a new AuthClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    public AuthClientBuilder() { }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The options object must be an AuthApi.AuthOptions; any other type fails here with a
        // ClassCastException.
        AuthApi.AuthOptions authOptions = (AuthApi.AuthOptions) options;
        return new AuthClient(context, looper, settings, authOptions, callbacks, listener);
    }
}
