/*
 * Generic interface that turns a ResultSource into a value of type T.
 */
package unnamed;

public interface ResultParser<T> {
    T parse(ResultSource source);
}
