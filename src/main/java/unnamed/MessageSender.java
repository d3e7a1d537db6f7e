/*
 * Callback that holds one zzbdd message. When a is called, it casts the argument to m3 and passes
 * the message to its d0 method; a non-m3 argument throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.zzbdd;

public final class MessageSender implements com.google.android.gms.internal.ads.ml
{
    public final zzbdd message;
    
    public MessageSender(final zzbdd message) {
        this.message = message;
    }
    
    @Override
    public final void a(final Object o) throws RemoteException {
        final zzbdd message = this.message;
        ((m3)o).d0(message);
    }
}
