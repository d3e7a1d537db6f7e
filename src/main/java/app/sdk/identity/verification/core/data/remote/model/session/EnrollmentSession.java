/*
 * Wraps one session id so it can travel in a Bundle or Intent: writeToParcel writes only
 * sessionId, and CREATOR reads it back in the same order.
 */
package app.sdk.identity.verification.core.data.remote.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The enrollment session a pre-flight state keeps: its id.
 */
public final class EnrollmentSession implements Parcelable {
    public final String sessionId;

    public EnrollmentSession(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null sessionId is allowed, since writeString and readString carry null through.
        parcel.writeString(sessionId);
    }

    public static final Creator<EnrollmentSession> CREATOR = new Creator<EnrollmentSession>() {
        @Override
        public EnrollmentSession createFromParcel(Parcel in) {
            return new EnrollmentSession(in.readString());
        }

        @Override
        public EnrollmentSession[] newArray(int size) {
            return new EnrollmentSession[size];
        }
    };
}
