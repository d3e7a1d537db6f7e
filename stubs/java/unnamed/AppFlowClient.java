// Stand-in for a Truecaller SDK internal (not served): the client for the Truecaller app flow.
package unnamed;

import android.content.Context;

import com.truecaller.android.sdk.ITrueCallback;

public final class AppFlowClient extends SdkClient {
    public AppFlowClient(Context context, String partnerKey, ITrueCallback callback) {
    }

    public AppFlowClient(Context context, String partnerKey, ITrueCallback callback, ScopeOptions options) {
    }
}
