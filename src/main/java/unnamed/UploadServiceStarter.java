/*
 * RxJava consumer singleton that ignores the emitted item. On each emission it builds an intent
 * for ProViewEventUploadService with the application context taken from the Proview singleton.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.core.uploaders.ProViewEventUploadService;
import io.reactivex.functions.Consumer;

/**
 * Starts the event upload service as a foreground service.
 */
public final class UploadServiceStarter<T> implements Consumer {
    public static final UploadServiceStarter INSTANCE = new UploadServiceStarter<>();

    @Override
    public final void accept(Object it) {
        Proview.Companion companion = Proview.Companion;
        Intent intent = new Intent(companion.get().getApplicationContext$proview_android_sdk_externalRelease(),
                ProViewEventUploadService.class);
        // ContextCompat uses startForegroundService on Android O and later and startService before
        // that, so on newer versions the service must promptly call startForeground.
        ContextCompat.startForegroundService(companion.get().getApplicationContext$proview_android_sdk_externalRelease(),
                intent);
    }
}
