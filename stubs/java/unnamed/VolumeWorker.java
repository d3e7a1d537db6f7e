// Stand-in for the IAB Open Measurement SDK (bundled with Google Mobile Ads, not served): only what the app's files call.
package unnamed;

public class VolumeWorker {
    public static VolumeWorker getInstance() {
        return null;
    }

    public void start() {
    }

    public void stop() {
    }
}
