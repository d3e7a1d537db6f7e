// Stand-in for an unidentified library internal (not served): a result value.
package unnamed;

public final class ResultValue {
}
