/*
 * Static holder that builds, once at class load, a Play services Api named "Auth.PROXY_API" from a
 * new client key and a br3 client builder, plus a ka4 helper instance.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

@KeepForSdk
public final class AuthProxy
{
    public static final Api.ClientKey<z24> clientKey;
    public static final Api.AbstractClientBuilder<z24, eb> clientBuilder;
    @KeepForSdk
    public static final Api<eb> proxyApi;
    @KeepForSdk
    public static final l82 proxyApiHelper;
    
    static {
        clientKey = new Api.ClientKey<z24>();
        clientBuilder = new br3();
        proxyApi = new Api<eb>("Auth.PROXY_API", AuthProxy.clientBuilder, AuthProxy.clientKey);
        proxyApiHelper = new ka4();
    }
}
