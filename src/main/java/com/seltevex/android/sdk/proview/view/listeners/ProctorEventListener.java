package com.seltevex.android.sdk.proview.view.listeners;

import androidx.annotation.NonNull;

import app.proview.model.PhotoDocType;

/**
 * Told of each proctoring event that has a warning to show.
 */
public interface ProctorEventListener {
    void onProctorEventNotify(@NonNull PhotoDocType proViewEvents);
}
