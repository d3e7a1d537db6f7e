// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public class FilterableValue {
    public FilterableValue withOverride(FilterOverride override) {
        return null;
    }
}
