/*
 * Error consumer singleton for the video upload stream; casts each item to Throwable and passes it
 * to ErrorLogger.logError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class VideoUploadErrorLogger<T> implements Consumer {
    public static final VideoUploadErrorLogger INSTANCE = new VideoUploadErrorLogger<>();

    @Override
    public final void accept(Object it) {
        ErrorLogger.logError((Throwable)it);
    }
}
