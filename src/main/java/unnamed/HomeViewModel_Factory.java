/*
 * Dependency-injection factory that builds a new HomeViewModel on each get() call. create() or the
 * constructor stores two providers, and get() asks each provider for an instance at that moment.
 * Whether the repository and formatter are shared between view models therefore depends on how
 * those providers are scoped, not on this class.
 */
package unnamed;

import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.utils.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    public final Provider<AppRepository> repositoryProvider;
    public final Provider<DateFormatter> dateFormatterProvider;

    public HomeViewModel_Factory(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public HomeViewModel get() {
        // Arguments follow HomeViewModel's parameter order: repository first, then formatter.
        return new HomeViewModel(repositoryProvider.get(), dateFormatterProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new HomeViewModel_Factory(repositoryProvider, dateFormatterProvider);
    }
}
