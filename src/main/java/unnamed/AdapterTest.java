package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.gms.ads.AdRequest;

/**
 * Base class for testing an ad network adapter. The {@link TestAdListener} created here records
 * the test result on the {@link NetworkConfig} and reports it to the {@link TestResultListener}.
 */
public abstract class AdapterTest {

  public NetworkConfig networkConfig;

  public TestResultListener listener;

  public AdRequest adRequest;

  public TestAdListener callback;

    /**
     * Once set, later ad callbacks record nothing and notify no one. The load itself is not
     * stopped here.
     */
    public Boolean cancelled = false;

    public AdapterTest(NetworkConfig networkConfig, TestResultListener listener) {
      this.networkConfig = networkConfig;
      this.listener = listener;

      // Built once per test from the config.
      adRequest = AdRequestFactory.create(networkConfig.r(), networkConfig);

      callback = new TestAdListener() {
        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.c error) {
          // A cancelled test leaves the config's result and the listener untouched.
          if (!cancelled) {
            AdapterTest.this.networkConfig.z(
                TestResult.getFailureResult(error.a()));
            AdapterTest.this.listener.onTestFailure(AdapterTest.this, error);
          }
        }

        public void onAdLoaded() {
          if (!cancelled) {
            // A load counts as success only if the adapter version matches the configured one.
            // Otherwise it is recorded and reported as a no-fill failure.
            if (matchesSdkVersion()) {
              AdapterTest.this.networkConfig.z(TestResult.SUCCESS);
              AdapterTest.this.listener.onTestSuccess(AdapterTest.this);
            } else {
              // Builds a no-fill error so the listener gets the same failure callback as a real
              // load error.
              com.google.android.gms.ads.c noFillError =
                  new com.google.android.gms.ads.c(
                      AdRequest.ERROR_CODE_NO_FILL,
                      com.google.android.ads.mediationtestsuite.utils.a_2.k()
                          .getString(R.string.gmts_error_no_fill_message),
                      "undefined",
                          null,
                          null);
              AdapterTest.this.networkConfig.z(
                  TestResult.getFailureResult(AdRequest.ERROR_CODE_NO_FILL));
              AdapterTest.this.listener.onTestFailure(AdapterTest.this, noFillError);
            }
          }
        }
    };
    }

    /**
     * Cancellation cannot be undone, and callbacks that arrive afterwards are ignored.
     */
    public void cancel() {
      cancelled = true;
    }

  /** Get the actual version of the adapter from the SDK. */
  public abstract String getAdapterVersion();

  /** Test for the matching of actual adapter version and config. */
  public boolean matchesSdkVersion() {
    String actualVersion = getAdapterVersion();
    // A null version never matches, even where TextUtils.equals would treat two nulls as equal.
    if (actualVersion == null) {
      return false;
    }

    return TextUtils.equals(actualVersion, networkConfig.f().c());
  }

    public NetworkConfig getNetworkConfig() {
    return networkConfig;
  }

  /** Loads the ad for this test. */
  public abstract void load(Context context);

  /** Shows the ad. */
  public abstract void show(Activity activity);
}
