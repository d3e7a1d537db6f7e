/*
 * Enumerates the states of an upload, from pending through uploaded or failed, each carrying the
 * lowercase label that getLabel returns.
 */
package com.seltevex.android.sdk.proview.data.models.status;

import androidx.annotation.Keep;

@Keep
public enum  UploadStatus {
    PENDING("pending"),
    IN_PROGRESS("in_progress"),
    UPLOADED("uploaded"),
    FAILED("failed");

    private final String label;

    UploadStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
