/*
 * Dagger factory whose get() returns the result of the static SingletonModule.provide() on each
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    public SingletonFactory(SingletonModule singletonModule) {
    }

    @Override
    public final Object get() {
        return SingletonModule.provide();
    }
}
