// Stand-in for a CleverTap SDK internal (not served): holds the context and configuration.
package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public final class CleverTapConfigHolder {
    public CleverTapConfigHolder(Context context, CleverTapInstanceConfig config) {
    }
}
