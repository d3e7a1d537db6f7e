package unnamed;

/**
 * Helper class for storing the default instance of {@link CachedInstance}.
 */
public final class CachedInstanceHolder {

    /**
     * Created when the holder class initializes, and every getInstance() call returns this same
     * object.
     */
    public static final CachedInstance INSTANCE = new CachedInstance();

    public static CachedInstance getInstance() {
        return INSTANCE;
    }

}
