/*
 * Abstract base for Contract implementations that declares no members of its own.
 */
package unnamed;

public abstract class AbstractContract implements Contract {
}
