/*
 * Dagger factory that returns a new ProvidedInstance on every get, with no caching.
 */
package unnamed;

import dagger.internal.Factory;

public final class SimpleProvider implements Factory {
    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
