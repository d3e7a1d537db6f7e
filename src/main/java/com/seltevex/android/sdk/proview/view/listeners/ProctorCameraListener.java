package com.seltevex.android.sdk.proview.view.listeners;

import androidx.annotation.Keep;

/**
 * Result of ProctorCameraView.init: the camera is ready, or an error code (124: no session).
 */
@Keep
public interface ProctorCameraListener {
    void onError(int errorCode);

    void onInitializeSuccess();
}
