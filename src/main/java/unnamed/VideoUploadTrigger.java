/*
 * Consumer singleton that ignores the emitted value and, on every emission, asks the Proview
 * singleton to start its proctor video upload service.
 */
package unnamed;

import com.seltevex.android.sdk.proview.Proview;
import io.reactivex.functions.Consumer;

public final class VideoUploadTrigger<T> implements Consumer {
    public static final VideoUploadTrigger INSTANCE = new VideoUploadTrigger<>();

    @Override
    public final void accept(Object it) {
        Proview.Companion.get().startProctorVideoUploadService$proview_android_sdk_externalRelease();
    }
}
