// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): a coroutine context, its elements and their keys.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContextChain {
    <R> R fold(R initial, Function2<R, unnamed.ContextElement, R> operation);

    interface ContextKey<E extends ContextElement> {
    }

    interface ContextElement extends ContextChain {
        ContextKey<?> getKey();

        <E extends ContextElement> E getElement(ContextKey<E> key);

        ContextChain withoutKey(ContextKey<?> key);
    }
}
