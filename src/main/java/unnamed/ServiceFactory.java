/*
 * A Dagger factory that builds a new AdService on each get() call. It reads one value from each of
 * its four providers and passes them to the AdService constructor.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory
{

	public final Provider2<TaskExecutor<ExecutorTask>> taskExecutorProvider;
	public final Provider2<AdSettings> settingsProvider;
	public final Provider2<Context> contextProvider;
	public final Provider2<com.google.android.gms.internal.ads.lf> adRequestProvider;

	@Override
	public final Object get()
	{
		final TaskExecutor<ExecutorTask> taskExecutor = taskExecutorProvider.get();
		// The settings and context providers are cast to concrete provider types, so they must be
		// AdSettingsProvider and ContextHolder or get() throws ClassCastException.
		final AdSettings settings = ((AdSettingsProvider) settingsProvider).provideSettings();
		final Context context = ((ContextHolder) contextProvider).getContext();
		final com.google.android.gms.internal.ads.lf adRequest = adRequestProvider.get();

		return new AdService(taskExecutor, settings, context, adRequest);
	}

	public ServiceFactory(
			final Provider2<TaskExecutor<ExecutorTask>> taskExecutorProvider,
			final Provider2<AdSettings> settingsProvider,
			final Provider2<Context> contextProvider,
			final Provider2<com.google.android.gms.internal.ads.lf> adRequestProvider)
	{
		this.taskExecutorProvider = taskExecutorProvider;
		this.settingsProvider = settingsProvider;
		this.contextProvider = contextProvider;
		this.adRequestProvider = adRequestProvider;
	}

}
