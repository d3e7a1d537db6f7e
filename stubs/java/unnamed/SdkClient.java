// Stand-in for a Truecaller SDK internal (not served): the client that runs a verification flow.
package unnamed;

import com.truecaller.android.sdk.ITrueCallback;

public class SdkClient {
    public void requestProfile(ITrueCallback callback) {
    }
}
