// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): a context element that sets up thread state and restores it.
package unnamed;

public interface ContextStateElement<S> {
    S updateState(ContextChain context);

    void restoreState(ContextChain context, S oldState);
}
