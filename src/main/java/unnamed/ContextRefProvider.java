/*
 * Supplies the WeakReference to a Context that contextSource returns, rejecting a null reference
 * with dagger's checkNotNull, which throws NullPointerException. getContextReference and zzb do
 * the same lookup on every call, with nothing cached.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;
import java.lang.ref.WeakReference;

public final class ContextRefProvider implements ma8 {

    public final ContextSource contextSource;

    /**
     * A non-null reference can still have a cleared referent, so callers must check get()
     * themselves.
     */
    public final WeakReference<Context> getContextReference() {
        WeakReference<Context> context = this.contextSource.contextReference();
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public final Object zzb() {
        WeakReference<Context> context = this.contextSource.contextReference();
        Preconditions.checkNotNull(context);
        return context;
    }

    public ContextRefProvider(final ContextSource contextSource) {
        this.contextSource = contextSource;
    }
}
