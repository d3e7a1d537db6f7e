// Stand-in for a Truecaller multi-SIM library internal (not served): the base columns of a call log query.
package unnamed;

public class BaseProjection {
    public static final String[] COLUMNS = {};
}
