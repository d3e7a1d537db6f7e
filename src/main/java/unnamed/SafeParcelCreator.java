/*
 * Parcelable creator that rebuilds a zzfik from a SafeParcel-encoded Parcel, reading fields 1 and
 * 3 as ints and field 2 as a byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzfik;

public final class SafeParcelCreator implements Parcelable.Creator {
    public SafeParcelCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset of this object's data; the loop reads tagged fields
        // until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0, null and 0.
        int firstInt = 0;
        byte[] bytes = null;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 3) {
                // Unknown field ids are skipped, so parcels carrying extra fields still decode.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdInt = SafeParcelReader.readInt(parcel, header);
            }
        }
        // This throws if the read position does not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfik(firstInt, bytes, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzfik[size];
    }
}
