/*
 * Defines a context element that intercepts continuations, stored under its companion Key. Its
 * lookup and removal overrides match either that exact Key or a polymorphic AbstractKey, whose
 * isSubKey check must accept this element's key and whose tryCast must return non-null.
 */
package unnamed

interface ContinuationInterceptor : ContextChain.ContextElement {
    companion object Key : ContextChain.ContextKey<ContinuationInterceptor>

    public fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T>


    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * A polymorphic key returns the cast element only when it covers this element's key; any other
     * key matches only by identity with the companion Key.
     */
    override fun <E : ContextChain.ContextElement> getElement(key: ContextChain.ContextKey<E>): E? {
        if (key is AbstractKey) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }


    /**
     * On a match the result is EmptyContext; otherwise this element is returned unchanged.
     */
    override fun withoutKey(key: ContextChain.ContextKey<*>): ContextChain {
        if (key is AbstractKey) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyContext else this
        }
        return if (Key === key) EmptyContext else this
    }
}
