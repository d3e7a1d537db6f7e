package unnamed;

/**
 * Holds one SharedState, created at class load and shared by every caller.
 */
public final class SharedInstanceHolder {
  public static final SharedState instance = new SharedState();

  public static SharedState getInstance() {return instance;}

}
