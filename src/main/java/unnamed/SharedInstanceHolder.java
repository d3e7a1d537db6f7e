package unnamed;

/**
 * Helper class for storing the default instance of {@link SharedInstance}.
 */
public final class SharedInstanceHolder {

    /**
     * Created when the holder class initializes, and every getInstance() call returns this same
     * object.
     */
    public static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Holds one SharedState, created at class load and shared by every caller.
     */
    public static final class SharedStateHolder {
      public static final SharedState instance = new SharedState();

      public static SharedState getInstance() {return instance;}

    }
}
