// Stand-in for a Truecaller SDK internal (not served): checks what the device supports.
package unnamed;

import android.content.Context;

public final class SdkUtils {
    public static boolean isAppFlowSupported(Context context) {
        return false;
    }
}
