// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.function.Supplier;

public class AdDebugFlags {
    public static Supplier<Boolean> debugLogging;
}
