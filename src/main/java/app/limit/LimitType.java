package app.limit;

public enum LimitType {
    UNDEFINE("UNDEFINE", -1), INFINITE("Infinite", 1), Finite("Finite", 2);

    /**
     * Numeric code per constant; UNDEFINE maps to -1, not 0, and INFINITE is 1.
     */
    public Integer value;

    LimitType(String localeString, Integer i) {
        value = i;
    }
}
