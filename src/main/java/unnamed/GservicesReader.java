package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.core.content.PermissionChecker;

/**
 * Reads Gservices values through the content resolver. While the read permission is granted,
 * an observer stays registered on the Gservices content URI.
 */
public final class GservicesReader implements GservicesSource {

    /**
     * Observer registered on the Gservices content URI; null without the read permission.
     */
    public final ContentObserver observer;

    /**
     * Context used to query Gservices; null without the read permission.
     */
    public final Context context;

    @GuardedBy("GservicesLoader.class")
    public static GservicesReader instance;

    /**
     * The first call fixes the variant. The permission is checked only then, and that instance is
     * kept until reset(), even if the permission is later granted or revoked.
     */
    public static GservicesReader getInstance(Context context) {
        synchronized (GservicesReader.class) {
            if (instance == null) {
                instance = PermissionChecker.checkSelfPermission(context,
                        "com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED
                        ? new GservicesReader(context)
                        : new GservicesReader();
            }
            return instance;
        }
    }

    public GservicesReader() {
        context = null;
        observer = null;
    }

    public GservicesReader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        // Registered with notifyForDescendants true, so changes under any child URI of CONTENT_URI
        // also reach the observer. Only reset() unregisters it.
        this.context.getContentResolver()
                    .registerContentObserver(GservicesContract.CONTENT_URI, true, observer);
    }

    /**
     * Unregisters the observer of the cached instance and drops that instance.
     */
    public static synchronized void reset() {
        // The instance built without the permission has neither context nor observer, so there is
        // nothing to unregister.
        if (instance != null && instance.context != null && instance.observer != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getString(String name) {
        if (context == null) {
            return null;
        }

        // A failed provider read returns null, the same result as having no permission.
        try {
            return BinderCallUtil.call(
                    () -> GservicesContract.getString(context.getContentResolver(), name, null));
        } catch (IllegalStateException | SecurityException exception) {
            String key = String.valueOf(name);
            Log.e("GservicesLoader", key.length() != 0 ? "Unable to read GServices for: ".concat(key) : new String("Unable to read GServices for: "), exception);
            return null;
        }
    }
}
