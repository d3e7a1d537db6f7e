/*
 * Dagger factory that returns a fresh DefaultValue on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {
    @Override
    public final Object get() {
        return new DefaultValue();
    }
}
