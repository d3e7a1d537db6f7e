/*
 * Holds a zzbdr request and, when a(obj) is called, casts obj to l7 and passes the request to its
 * D3 method; a RemoteException from D3 reaches the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdr;

public final class RequestAdapter implements com.google.android.gms.internal.ads.ml {
    public final zzbdr request;

    public RequestAdapter(zzbdr request) {
        this.request = request;
    }

    @Override // com.google.android.gms.internal.ads.ml
    public final void a(Object obj) throws RemoteException {
        ((com.google.android.gms.internal.ads.l7) obj).D3(this.request);
    }
}
