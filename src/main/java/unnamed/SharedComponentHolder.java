/*
 * Holds one SharedComponent, created when the class initializes and returned by every getInstance
 * call.
 */
package unnamed;

public final class SharedComponentHolder {

    public static final SharedComponent INSTANCE = new SharedComponent();

    public static SharedComponent getInstance() {
        return INSTANCE;
    }

}
