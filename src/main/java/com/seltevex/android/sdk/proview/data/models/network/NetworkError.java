/*
 * Holds the proctoring server's error body, which Gson fills through the @SerializedName keys. For
 * example, "code" goes into errorCode and "request_id" into requestId. The mask constructor builds
 * a partial error by clearing selected fields.
 */
package com.seltevex.android.sdk.proview.data.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Error of a proctoring server call: the server's error body, or one made from a failure.
 */
public final class NetworkError {
    @Expose @SerializedName("type") public String type;
    @Expose @SerializedName("message") public String message;
    @Expose @SerializedName("detail") public String detail;
    /**
     * A body without "code" leaves this at 0, the primitive default.
     */
    @Expose @SerializedName("code") public int errorCode;
    /**
     * A raw List, so Gson fills it with its default element types (maps for JSON objects).
     */
    @Expose @SerializedName("errors") public List errors;
    @Expose @SerializedName("request_id") public String requestId;

    public NetworkError(String type, String message, String detail, int errorCode, List errors, String requestId) {
        this.type = type;
        this.message = message;
        this.detail = detail;
        this.errorCode = errorCode;
        this.errors = errors;
        this.requestId = requestId;
    }

    // Each set mask bit takes the default: 1 type, 2 message, 4 detail, 8 errorCode, 16 errors, 32 requestId.
    public NetworkError(String type, String message, String detail, int errorCode, List errors, String requestId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 and 4) keeps type, errorCode, errors and requestId but sets message
        // and detail to null.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : detail,
                (mask & 8) != 0 ? 0 : errorCode, (mask & 16) != 0 ? null : errors, (mask & 32) != 0 ? null : requestId);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Only message and errorCode appear here; type, detail, errors and requestId are left out
        // of logs.
        return "NetworkError(message=" + this.message + ", errorCode=" + this.errorCode + ")";
    }
}
