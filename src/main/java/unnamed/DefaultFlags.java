/*
 * Holds one shared Boolean constant whose value is false.
 */
package unnamed;

public final class DefaultFlags {
    public static final Boolean defaultFlag = false;
}
