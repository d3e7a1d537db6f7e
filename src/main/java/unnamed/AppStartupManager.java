package unnamed;

/**
 * The in-app update check the home page runs on start (its result comes back as request 530).
 * No update service is reachable from this build, so there is never an update to start.
 */
public final class AppStartupManager {
    public static AppStartupManager instance;
    public boolean updateAvailable;

    public static synchronized AppStartupManager getInstance() {
        if (instance == null) {
            instance = new AppStartupManager();
        }
        return instance;
    }

    public void prepare() {
        updateAvailable = false;
    }

    public void start() {
        if (!updateAvailable) {
            Logger3.debug("No app update available");
        }
    }
}
