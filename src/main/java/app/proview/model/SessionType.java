package app.proview.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum SessionType implements Parcelable {
    AUTHENTICATION,
    ENROLLMENT,
    PROVIEW,
    TBI;

    public static final Parcelable.Creator CREATOR = new SessionTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Written by name, so renaming a constant breaks reading parcels written under the old
        // name.
        parcel.writeString(name());
    }

    public static final class SessionTypeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // valueOf throws on an unknown or null name.
            return (SessionType) Enum.valueOf(SessionType.class, in.readString());
        }

        @Override
        public final Object[] newArray(int length) {
            return new SessionType[length];
        }
    }
}
