/*
 * Lazily created singleton that keeps the last volume set and applies it to each analyzer's
 * settings in AnalyzerRegistry. initialize must run before stop or pause, because both dereference
 * controller and only initialize assigns it. stop starts VolumeSession with this as listener,
 * starts VolumeWorker only if the session reports active, and registers the controller. pause
 * stops the worker and the session and unregisters the controller.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * VolumeManager keeps the current volume and passes it on to every registered analyzer.
 */
public final class VolumeManager {
    public float volume = 0;
    public static VolumeManager instance;
    public VolumeController controller;
    public AnalyzerRegistry store;

    public final float getVolume() {
        return this.volume;
    }

    public static VolumeManager getInstance() {
        if (instance == null) {
            VolumeControllerConfig vc = new VolumeControllerConfig();
            VolumeStore vs = new VolumeStore();
            // initialize a new instance of this class.
            instance = new VolumeManager(vs, vc);
        }
        return instance;
    }

    public final void initialize(Context context) {
        // Create the controller
        VolumeReader reader = new VolumeReader();
        // new Handler() binds to the calling thread's Looper, so initialize has to be called on a
        // thread that has one.
        Handler handler = new Handler();
        controller = new VolumeController(handler, context, reader, this, null);
    }

    public final void stop() {
        VolumeSession.getInstance().setListener(this);
        VolumeSession.getInstance().start();
        if (VolumeSession.getInstance().isActive()) {
            VolumeWorker.getInstance().start();
        }
        controller.register();
    }

    public final void pause(){
        VolumeWorker.getInstance().stop();
        VolumeSession.getInstance().stop();
        controller.unregister();
    }


    /**
     * @param volume - float value to set on every registered analyzer
     */
    public final void setVolume(final float volume) {
        this.volume = volume;
        if (this.store == null) {
            // The registry is looked up on the first setVolume and cached in store for later
            // calls.
            store = AnalyzerRegistry.getInstance();
        }
        for (Analyzer analyzer : store.getAnalyzers()) {
            analyzer.getSettings().setVolume(volume);
        }

    }

    public VolumeManager(VolumeStore volumeStore, VolumeControllerConfig controller) {
    }
}
