// Stand-in for a Truecaller SDK internal (not served): the client for the flow without the Truecaller app.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.truecaller.android.sdk.ITrueCallback;

public final class FallbackFlowClient extends SdkClient {
    public FallbackFlowClient(Context context, String partnerKey, ITrueCallback callback, boolean isSdkScope) {
    }

    public static FallbackFlowClient create(Context context, String partnerKey, ITrueCallback callback, Activity activity) {
        return null;
    }
}
