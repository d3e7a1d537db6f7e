// Stand-in for the IAB Open Measurement SDK (bundled with Google Mobile Ads, not served): only what the app's files call.
package unnamed;

public class VolumeSession {
    public static VolumeSession getInstance() {
        return null;
    }

    public void setListener(VolumeManager listener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean isActive() {
        return false;
    }
}
