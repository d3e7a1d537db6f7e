package app.sdk.identity.verification.core.common.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message for a screen state: a text, or a string resource when the text is null.
 */
public final class UiMessage implements Parcelable {
    public final String text;
    public final int resId;

    public UiMessage(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    /** Mask bit 1 leaves out the text, bit 2 the resource. */
    public UiMessage(String text, int resId, int mask) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? 0 : resId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeInt(resId);
    }

    public static final Creator<UiMessage> CREATOR = new Creator<UiMessage>() {
        @Override
        public UiMessage createFromParcel(Parcel in) {
            return new UiMessage(in.readString(), in.readInt());
        }

        @Override
        public UiMessage[] newArray(int size) {
            return new UiMessage[size];
        }
    };
}
