/*
 * Binder proxy for a remote service interface. obtainParcel starts a request Parcel with the
 * interface token. transactAndCheck sends that parcel, rethrows any exception written into the
 * reply, and recycles both parcels. The token written is always the fixed interface name set in
 * the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsRetrieverServiceProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public SmsRetrieverServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final void transactAndCheck(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // A flags value of 0 makes this a blocking call that waits for the reply.
            this.remote.transact(code, parcel, reply, 0);
            // This rethrows an exception recorded by the remote side, so a normal return means the
            // call completed without error.
            reply.readException();
        } finally {
            // The request parcel is recycled here as well, so callers must not touch it after this
            // call.
            parcel.recycle();
            reply.recycle();
        }
    }
}
