package app.proview.model;

/**
 * Ordinals follow declaration order: CRITICAL is 0 and UNDEFINED is 4.
 */
public enum Priority2 {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    UNDEFINED
}
