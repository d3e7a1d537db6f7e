/*
 * Builds view models from a map of providers keyed by class. create looks up the requested class,
 * falls back to a registered subtype, and returns an instance from that provider, or throws when
 * neither is found.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the view models registered in the component's map, keyed by their class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<BaseViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // With no exact key, this takes the first entry whose class is a subtype of the
            // request. For a request of BaseViewModel, which entry wins therefore depends on the
            // map's iteration order.
            for (Map.Entry<Class<? extends BaseViewModel>, Provider<BaseViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast holds because the chosen key is modelClass or a subtype of it.
        return (T) creator.get();
    }
}
