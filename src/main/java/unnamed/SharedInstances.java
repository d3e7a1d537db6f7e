/*
 * Holds a single eagerly created SharedInstance, and getInstance always returns that same object.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstance instance = new SharedInstance();

    public static SharedInstance getInstance() {
        return instance;
    }
}
