/*
 * Dagger-style factory that builds a new jj object on each get() call. It combines the Context, a
 * config profile, an ApiConfig and an executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ServiceFactory3 implements Factory {
  public final Provider2<Context> contextProvider;

  public final Provider2<zzcgy> configProvider;

  public final Provider2<ApiConfig> signalsProvider;

  public final Provider2<Executor> executorProvider;

  public ServiceFactory3(Provider2<Context> contextProvider,
      Provider2<zzcgy> configProvider, Provider2<ApiConfig> signalsProvider,
      Provider2<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.signalsProvider = signalsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // configProvider is cast to ConfigProfileProvider, so the instance passed in must be that type
    // or get() throws ClassCastException.
    zzcgy configProfile = ((ConfigProfileProvider) configProvider).getConfigProfile();
    ApiConfig signals = signalsProvider.get();
    // The executor comes from the static DefaultSchedulers.executor, not from executorProvider,
    // and checkNotNull throws if it is null.
    AdExecutor executor = DefaultSchedulers.executor;
    Preconditions.checkNotNull(executor);
    return new com.google.android.gms.internal.ads.jj(context, configProfile, signals, executor);
  }
}
