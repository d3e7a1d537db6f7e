// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a playback error with its code; a and a() are the shrunk errorCode and getErrorCodeName().
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;

    public final int errorCode;
    public final int a;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
        this.a = errorCode;
    }

    public String getErrorCodeName() {
        return errorCode == ERROR_CODE_UNSPECIFIED ? "ERROR_CODE_UNSPECIFIED" : "invalid error code";
    }

    public String a() {
        return getErrorCodeName();
    }
}
