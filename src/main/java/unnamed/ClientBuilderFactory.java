/*
 * Supplies the Google Play services client builder for an API that takes no options. buildClient
 * creates a ServiceClient from the context, looper, settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * 构先请客户端的工厂方法
 */
public final class ClientBuilderFactory
        extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context,
                            Looper looper,
                            ClientSettings clientSettings,
                            Object options,
                            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                            GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // The cast makes any options object other than NoOptions fail with ClassCastException. The
        // cast value itself is not passed to the client.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new ServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
