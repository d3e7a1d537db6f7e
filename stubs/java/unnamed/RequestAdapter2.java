// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.rl;

public interface RequestAdapter2<T> {
    boolean supports(RequestInfo request, rl requestOptions);

    ExecutableFuture<T> adapt(RequestInfo request, rl requestOptions);
}
