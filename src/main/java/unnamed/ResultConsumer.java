/*
 * Callback that, on success, hands the request and response params stored at construction to the
 * result as an AdHost. Failures are ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ul;

public final class ResultConsumer implements OutcomeCallback {

    public final rl requestParams;
    public final ul responseParams;

    public ResultConsumer(qh adParams, rl requestParams, ul responseParams) {

        this.requestParams = requestParams;
        this.responseParams = responseParams;
    }

    /**
     * The argument is cast to AdHost, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object javascriptEngine) {
        ((AdHost) javascriptEngine).setAdInfo(requestParams, responseParams);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
