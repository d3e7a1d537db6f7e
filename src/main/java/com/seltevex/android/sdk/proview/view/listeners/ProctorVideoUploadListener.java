package com.seltevex.android.sdk.proview.view.listeners;

import androidx.annotation.Keep;

@Keep
public interface ProctorVideoUploadListener {
    void uploadProgress(int percentage);

    void onSessionComplete();

    void onError(int errorCode);
}
