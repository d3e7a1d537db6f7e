/*
 * Writes dependencies straight into HomePageActivity's fields, so those fields must be visible
 * from this package. Each static method only assigns the given value and has no effect until the
 * injector calls it.
 */
package unnamed;

import com.zensatra.upskill.HomePageActivity;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of HomePageActivity directly.
 */
public final class HomePageActivity_MembersInjector {

    public static void injectViewModelFactory(HomePageActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(HomePageActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
