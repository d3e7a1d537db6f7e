/*
 * Parcelable creator for zzary: createFromParcel builds one from the parcel, and newArray returns
 * a zzary array of length n filled with null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzary;

public final class ParcelCreatorAdapter implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new zzary(parcel);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new zzary[n];
    }
}
