/*
 * Kotlin function type that takes no arguments and returns an R.
 */
package unnamed;

public interface NullaryFunction<R> extends kotlin.Function<R> {
    R invoke();
}
