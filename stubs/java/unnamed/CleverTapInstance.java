// Stand-in for a CleverTap SDK internal (not served): an SDK instance.
package unnamed;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public final class CleverTapInstance {
    public CleverTapInstance(String namespace, CleverTapInstanceConfig config, SessionState session, ProviderAuthority providerAuthority,
            CleverTapConfigHolder configHolder) {
    }
}
