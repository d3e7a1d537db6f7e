/*
 * Dagger factory for AppRepository. It keeps three providers: the database, the stored details and
 * the user manager. On each get it asks every provider for its value and passes the three values,
 * in that order, to the repository's constructor.
 */
package unnamed;

import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.repository.ZensatraDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The interceptor provider is taken as the component passes it; the repository does not use it.
 */
public final class AppRepository_Factory implements Factory<AppRepository> {
    public final Provider<ZensatraDatabase> databaseProvider;
    public final Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider;
    public final Provider<UserManager> userManagerProvider;

    public AppRepository_Factory(Provider<ZensatraDatabase> databaseProvider, Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider, Provider<UserManager> userManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.storeRetrieveDetailsProvider = storeRetrieveDetailsProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public AppRepository get() {
        // Nothing is cached here: every get builds a new repository, and the providers decide
        // whether the objects passed in are shared.
        return new AppRepository(databaseProvider.get(), storeRetrieveDetailsProvider.get(), userManagerProvider.get());
    }

    /**
     * The static create takes four providers so that its signature matches the caller, but it
     * builds the factory from the first three only.
     */
    public static AppRepository_Factory create(Provider<ZensatraDatabase> databaseProvider, Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider, Provider<UserManager> userManagerProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new AppRepository_Factory(databaseProvider, storeRetrieveDetailsProvider, userManagerProvider);
    }
}
