/*
 * Holds one shared StatelessComponent instance, exposed as the INSTANCE constant.
 */
package unnamed;

public final class DefaultSingleton implements StatelessComponent {
    public static final StatelessComponent INSTANCE = new DefaultSingleton();
}
