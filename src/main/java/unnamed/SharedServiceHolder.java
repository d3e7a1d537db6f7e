/*
 * Holds one SharedService, created when the class initializes and returned by every getInstance
 * call.
 */
package unnamed;

public final class SharedServiceHolder {
    public static final SharedService INSTANCE = new SharedService();

    public static SharedService getInstance() {
        return INSTANCE;
    }
}
