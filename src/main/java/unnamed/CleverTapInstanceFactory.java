/*
 * Builds a CleverTapInstance by first wrapping the context and config in a CleverTapConfigHolder,
 * then passing that holder along with the namespace, session and provider authority.
 */
package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class CleverTapInstanceFactory {
    public static CleverTapInstance create(Context context, String namespace, CleverTapInstanceConfig config, SessionState session, ProviderAuthority providerAuthority) {
        CleverTapConfigHolder configIface = new CleverTapConfigHolder(context, config);
        return new CleverTapInstance(namespace, config, session, providerAuthority, configIface);
    }
}
