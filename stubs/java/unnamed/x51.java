// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import android.os.IBinder;

/** IObjectWrapper under its shrunk name. */
public interface x51 {
    abstract class a_2 {
        public static x51 R0(IBinder binder) {
            return null;
        }
    }
}
