// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): an element of a coroutine context.
package unnamed;

public interface ContextElement {
}
