/*
 * Dagger factory whose get always returns null; the module passed to its constructor is not used.
 */
package unnamed;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

/**
 * Provides nothing.
 */
public final class EmptyResultProvider implements Factory {
    @Override
    @Nullable
    public final Object get() {
        return null;
    }

    public EmptyResultProvider(ProviderModule module) {
        super();
    }
}
