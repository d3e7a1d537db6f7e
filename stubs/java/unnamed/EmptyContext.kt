// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): the empty coroutine context (a Kotlin object, as its callers use it as a value).
package unnamed

object EmptyContext : ContextChain {
    override fun <R> fold(initial: R, operation: (R, unnamed.ContextElement) -> R): R = initial
}
