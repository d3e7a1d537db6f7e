/*
 * Holds one shared instance of a k59 implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpSingleton implements k59
{
    public static final k59 INSTANCE;
    
    static {
        INSTANCE = new NoOpSingleton();
    }
}
