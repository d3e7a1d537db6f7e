/*
 * Names thirteen steps of an authentication flow and lets a step cross a Parcel as its constant
 * name, which CREATOR turns back into the constant through Enum.valueOf.
 */
package a.a.a.b.a.d.flow;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum AuthenticationStep implements Parcelable {
    INIT,
    PERMISSION,
    VOLUME_CHECK,
    AUDIO_CHECK,
    FACE_DETECTION,
    PREFLIGHT,
    FACE_REGISTRATION,
    FACE_VERIFICATION,
    VOICE_REGISTRATION,
    VOICE_VERIFICATION,
    PHOTO_ID_REGISTRATION,
    SUCCESS,
    ENV_CHECK;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only the name is written, so reordering the constants leaves parcelled values readable,
        // but renaming one does not.
        parcel.writeString(name());
    }

    public static final class AuthenticationStepCreator implements Parcelable.Creator<AuthenticationStep> {
        @Override
        public final AuthenticationStep createFromParcel(android.os.Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Throws if the string is not the exact name of a constant.
            return (AuthenticationStep) Enum.valueOf(AuthenticationStep.class, in.readString());
        }

        @Override
        public final AuthenticationStep[] newArray(int size) {
            return new AuthenticationStep[size];
        }
    }

    public static final Creator<AuthenticationStep> CREATOR = new AuthenticationStep.AuthenticationStepCreator();
}
