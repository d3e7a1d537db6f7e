/*
 * Holds one HeldSingleton created when the class initializes, and getInstance returns that same
 * instance on every call.
 */
package unnamed;

public final class SingletonHolder2 {
    public static final HeldSingleton instance = new HeldSingleton();

    public static HeldSingleton getInstance() {
        return instance;
    }
}
