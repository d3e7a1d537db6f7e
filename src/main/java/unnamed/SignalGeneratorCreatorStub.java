/*
 * Turns an IBinder into a jf. A null binder gives null, and a local interface registered under the
 * ISignalGeneratorCreator descriptor is returned directly when it is a jf. Any other binder is
 * wrapped in a new if_. The constructor passes the same descriptor string to ey.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.jf;

public abstract class SignalGeneratorCreatorStub extends ey implements jf {
    public static jf asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        return iInterfaceQueryLocalInterface instanceof jf ? (jf) iInterfaceQueryLocalInterface : new if_(iBinder);
    }

    protected SignalGeneratorCreatorStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }
}
