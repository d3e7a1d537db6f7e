/*
 * Each static method assigns one dependency straight to the activity's field with no checks, so
 * whatever is passed, null included, is what the activity later reads.
 */
package unnamed;

import com.zensatra.upskill.settings.SettingsActivity;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of SettingsActivity directly.
 */
public final class SettingsActivity_MembersInjector {

    public static void injectAndroidInjector(SettingsActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectViewModelFactory(SettingsActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
