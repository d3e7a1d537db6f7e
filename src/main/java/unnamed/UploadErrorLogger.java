/*
 * RxJava consumer singleton that casts each received item to Throwable and logs it through
 * ErrorLogger.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class UploadErrorLogger<T> implements Consumer {
    public static final UploadErrorLogger INSTANCE = new UploadErrorLogger<>();

    @Override
    public final void accept(Object it) {
        ErrorLogger.logError((Throwable)it);
    }
}
