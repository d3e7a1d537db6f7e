/*
 * Handles a pre-flight initialization error: it passes a message to the callback, then reports the
 * failure for the session through ImageHelper.
 */
package unnamed;

import com.seltevex.android.sdk.proview.callbacks.PreFlightInitializeCallback;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PreFlightFailureHandler implements Consumer {

    public final PreFlightManager session;

    public final PreFlightInitializeCallback callback;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        String localizedMessage;
        // A null throwable or a null localized message falls back to Unknown error for the
        // callback.
        if (it == null || (localizedMessage = it.getLocalizedMessage()) == null) {
            localizedMessage = "Unknown error";
        }
        callback.onError(localizedMessage);
        // With a null throwable this check throws NullPointerException after the callback has
        // already been told; the report reads getLocalizedMessage directly, so a null message
        // shows as null there.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ImageHelper.reportMessage(session, "PreFlight initialization failed : " + it.getLocalizedMessage());
    }

    public PreFlightFailureHandler(final PreFlightManager session, final PreFlightInitializeCallback callback) {
        this.session = session;
        this.callback = callback;
    }
}
