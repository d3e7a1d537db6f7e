// Stand-in for a Kotlin coroutines internal (the stdlib and kotlinx.coroutines keep it internal): a polymorphic context key.
package unnamed;

public abstract class AbstractKey {
    public boolean isSubKey(ContextChain.ContextKey<?> key) {
        return false;
    }

    public ContextChain.ContextElement tryCast(ContextChain.ContextElement element) {
        return null;
    }
}
