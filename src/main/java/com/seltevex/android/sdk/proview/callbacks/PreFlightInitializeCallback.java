/*
 * Reports the outcome of pre-flight setup: a session id, or an error message.
 */
package com.seltevex.android.sdk.proview.callbacks;

import androidx.annotation.Keep;

@Keep
public interface PreFlightInitializeCallback {
    void onPreFlightInitialized(String sessionId);

    void onError(String message);
}
