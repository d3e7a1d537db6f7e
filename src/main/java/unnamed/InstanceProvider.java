/*
 * Holds one shared ProvidedInstance, created when the class loads, and returns it.
 */
package unnamed;

public final class InstanceProvider {
    public static final ProvidedInstance INSTANCE = new ProvidedInstance();

    public static ProvidedInstance getInstance() {
        return INSTANCE;
    }

}
