// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class GservicesContract {
    public static Uri CONTENT_URI;

    public static String getString(ContentResolver resolver, String name, String defaultValue) {
        return null;
    }
}
