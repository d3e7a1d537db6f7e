/*
 * Binder stub base for the IAdMetadataListener descriptor: asInterface turns a raw IBinder into a
 * k6, and subclasses register the same descriptor through the superclass constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.k6;

public abstract class AdMetadataListenerStub extends ey implements k6 {
    /**
     * Cast an IBinder to an IAdMetadataListener interface, generating a proxy if needed.
     */
    public static k6 asInterface(IBinder obj) {
        // A null binder yields null rather than a wrapper.
        if (obj == null) {
            return null;
        }
        IInterface qi = obj.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        // queryLocalInterface returns an object only for a same-process binder registered under
        // this descriptor, so that object is used directly; otherwise a new j6 wraps the binder.
        if (qi instanceof k6) {
            return (k6) qi;
        }
        return new com.google.android.gms.internal.ads.j6(obj);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
