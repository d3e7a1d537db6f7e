/*
 * Dagger factory that builds a new al on each get() from the bf provider, the shared
 * DefaultSchedulers executor and a context read from the context provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.bf;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BfAlFactory implements Factory {
  public final Provider2<bf> bfProvider;
  public final Provider2<Executor2> executorProvider;
  public final Provider2<Context> contextProvider;

  public BfAlFactory(
      Provider2<bf> bfProvider,
      Provider2<Executor2> executorProvider,
      Provider2<Context> contextProvider) {
    this.bfProvider = bfProvider;
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    bf bfInstance = bfProvider.get();
    // The executor comes from the static DefaultSchedulers.EXECUTOR and is checked non-null before
    // use.
    Executor2 executor = DefaultSchedulers.EXECUTOR;
    Preconditions.checkNotNull(executor);
    // contextProvider must be a ContextProvider at runtime, or this cast throws
    // ClassCastException.
    Context context = ((ContextProvider) contextProvider).getContext();
    return new al(bfInstance, executor, context);
  }
}
