/*
 * Holds one eagerly created SharedComponent that every getInstance call returns.
 */
package unnamed;

public final class SingletonHolder {
    public static final SharedComponent INSTANCE = new SharedComponent();

    public static SharedComponent getInstance() {
        return INSTANCE;
    }
}
