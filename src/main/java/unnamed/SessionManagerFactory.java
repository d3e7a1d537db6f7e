/*
 * Builds a fresh SessionManager on every get call from a Context and an ApiConfig, fetched in that
 * order from the two providers given to the constructor. Whether those inputs are shared or
 * rebuilt is up to the providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
  public final Provider2<Context> contextProvider;

  public final Provider2<ApiConfig> apiConfigProvider;

  @Override
  public final SessionManager get() {
    Context context = contextProvider.get();
    ApiConfig apiConfig = apiConfigProvider.get();
    SessionManager result = new SessionManager(context, apiConfig);
    return result;
  }

  public SessionManagerFactory(Provider2<Context> contextProvider,
                               Provider2<ApiConfig> apiConfigProvider) {
    this.contextProvider = contextProvider;
    this.apiConfigProvider = apiConfigProvider;
  }
}
