// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import com.google.android.gms.cast.framework.b;

public class UiControllerBase {
    public com.google.android.gms.cast.framework.media.b getRemoteMediaClient() {
        return null;
    }

    public void onStatusUpdated() {
    }

    public void setSession(b castSession) {
    }

    public void onDetached() {
    }
}
