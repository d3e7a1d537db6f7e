// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.CastOptions;

public class CastOptionsCreator implements Parcelable.Creator<CastOptions> {
    @Override
    public CastOptions createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public CastOptions[] newArray(int size) {
        return new CastOptions[size];
    }
}
