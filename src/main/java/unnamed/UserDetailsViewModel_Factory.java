/*
 * Dagger factory that builds a UserDetailsViewModel from two providers.
 */
package unnamed;

import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.utils.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Holds the providers rather than their values, so each get() asks them again.
 */
public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
    public final Provider<AppRepository> repositoryProvider;
    public final Provider<DateFormatter> dateFormatterProvider;

    public UserDetailsViewModel_Factory(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public UserDetailsViewModel get() {
        // Each call creates a new view model; the providers decide whether the repository and
        // formatter instances are shared.
        return new UserDetailsViewModel(repositoryProvider.get(), dateFormatterProvider.get());
    }

    /**
     * Static entry point for wiring the factory; it only stores the providers.
     */
    public static UserDetailsViewModel_Factory create(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new UserDetailsViewModel_Factory(repositoryProvider, dateFormatterProvider);
    }
}
