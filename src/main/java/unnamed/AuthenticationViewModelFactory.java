/*
 * Builds the authentication view models through the saved-state API, so each one gets a
 * SavedStateHandle tied to its owner together with the repository this factory keeps.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class AuthenticationViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ProviewRepository repository;

    public AuthenticationViewModelFactory(ProviewRepository repository, Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        super(owner, defaultArgs);
        this.repository = repository;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Every request gets an AuthenticationParentViewModel, whatever key is passed; the cast
        // throws if any other class is asked for.
        return modelClass.cast(new AuthenticationParentViewModel(repository, handle));
    }
}
