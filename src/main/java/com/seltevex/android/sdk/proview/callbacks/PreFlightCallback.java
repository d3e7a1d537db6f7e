package com.seltevex.android.sdk.proview.callbacks;

import androidx.annotation.Keep;

/**
 * Result of the pre-flight screens, delivered from Proview's broadcast (codes 101, 102, 103).
 */
@Keep
public interface PreFlightCallback {
    void onPreFlightComplete();

    void onPreFlightFailure(String message);

    void onPreFlightCancelled();
}
