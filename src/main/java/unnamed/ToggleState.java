/*
 * StateSource whose state can be read as a single on/off flag through isToggled.
 */
package unnamed;

public interface ToggleState extends StateSource {
    boolean isToggled();
}
