// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): the saved thread states of several context elements.
package unnamed;

public final class ThreadStateHolder {
    public ThreadStateHolder(ContextChain context, int size) {
    }

    public void storeState(Object value) {
    }

    public ContextChain context() {
        return null;
    }

    public Object nextState() {
        return null;
    }

    public void reset() {
    }
}
