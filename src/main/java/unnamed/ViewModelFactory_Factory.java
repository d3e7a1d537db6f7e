/*
 * Dagger factory for ViewModelFactory. get reads the map from its provider on every call and wraps
 * it in a new ViewModelFactory; the static create builds this factory from that provider.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    public final Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }
}
