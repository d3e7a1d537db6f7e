/*
 * Each run starts ProctorVideoUploadService from the application context with an explicit Intent
 * carrying the request code under "key_request". The fields are final, so the same runnable can be
 * posted more than once and always sends the same code.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.seltevex.android.sdk.proview.core.uploaders.ProctorVideoUploadService;

/**
 * Starts ProctorVideoUploadService for one queued request code.
 */
public final class ProviewUploadRunnable implements Runnable {
    public final Application application;
    public final int requestCode;

    public ProviewUploadRunnable(Application application, int requestCode) {
        this.application = application;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        Intent intent = new Intent(application, ProctorVideoUploadService.class);
        intent.putExtra("key_request", requestCode);
        application.startService(intent);
    }
}
