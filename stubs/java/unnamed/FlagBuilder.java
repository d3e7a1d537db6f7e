// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import android.net.Uri;

public class FlagBuilder {
    public FlagBuilder(Uri uri) {
    }

    public FlagValue<Boolean> createBoolean(String name, boolean defaultValue) {
        return null;
    }
}
