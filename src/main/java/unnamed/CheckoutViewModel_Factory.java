/*
 * Dagger factory for CheckoutViewModel: it keeps the two providers, and on each get it asks both
 * for an instance and builds a new view model from them, so every call returns a separate
 * CheckoutViewModel.
 */
package unnamed;

import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.utils.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
    public final Provider<AppRepository> repositoryProvider;
    public final Provider<DateFormatter> dateFormatterProvider;

    public CheckoutViewModel_Factory(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public CheckoutViewModel get() {
        return new CheckoutViewModel(repositoryProvider.get(), dateFormatterProvider.get());
    }

    /**
     * Static entry point that wraps the given providers; neither provider is called until get.
     */
    public static CheckoutViewModel_Factory create(Provider<AppRepository> repositoryProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new CheckoutViewModel_Factory(repositoryProvider, dateFormatterProvider);
    }
}
