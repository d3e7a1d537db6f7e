/*
 * Enumerates the lifecycle states of a session, each paired with a lowercase snake_case label that
 * getLabel returns, for example COMPLETE_IN_PROGRESS gives "complete_in_progress".
 */
package com.seltevex.android.sdk.proview.data.models.status;

import androidx.annotation.Keep;

@Keep
public enum  SessionStatus {
    INITIALIZED("initialized"),
    IN_PROGRESS("in_progress"),
    STOPPED("stopped"),
    COMPLETE_IN_PROGRESS("complete_in_progress"),
    COMPLETED("completed");

    private final String label;

    SessionStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

}
