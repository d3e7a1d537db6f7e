// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package unnamed;

import com.google.android.gms.ads.c;

public interface TestResultListener {
    void onTestSuccess(AdapterTest test);

    void onTestFailure(AdapterTest test, c error);
}
