// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): a continuation.
package unnamed;

public interface Continuation<T> {
}
