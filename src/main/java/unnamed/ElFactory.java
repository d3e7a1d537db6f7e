/*
 * Dagger factory that creates a new el per get() from the shared DefaultSchedulers executor and
 * the context held by the context provider, which must be a ContextProvider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.el;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElFactory implements Factory {
  public final Provider2<Executor2> executorProvider;
  public final Provider2<Context> contextProvider;

  public ElFactory(
      Provider2<Executor2> executorProvider,
      Provider2<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The executor is checked non-null before construction.
    Executor2 executor = DefaultSchedulers.EXECUTOR;
    Preconditions.checkNotNull(executor);
    Context context = ((ContextProvider) contextProvider).getContext();
    return new el(executor, context);
  }
}
