/*
 * Rebuilds a zzbdd from a safe-parcel. It reads the object header to learn where the object ends,
 * then reads field headers up to that position. Each known field is stored by its id, and unknown
 * ids are skipped. The zzbdd is then built from the collected values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbdd;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        zzbdd nested = null;
        IBinder iBinder = null;
        int i = 0;
        // Fields may come in any order or be missing; a missing field keeps its null or zero
        // default.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Field 4 is itself a zzbdd read through zzbdd.CREATOR, so the structure can
                    // nest.
                    nested = (zzbdd) SafeParcelReader.createParcelable(parcel, header, zzbdd.CREATOR);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbdd(i, str, str2, nested, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzbdd[i];
    }
}
