package unnamed;

import com.zensatra.upskill.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SettingsActivity. Builder builds one per instance.
 */
public interface SettingsActivityComponent extends AndroidInjector<SettingsActivity> {

    interface Builder extends AndroidInjector.Factory<SettingsActivity> {
    }

}
