package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for ProfileSettingsFragment. Builder builds one per instance.
 */
public interface ProfileSettingsFragmentComponent extends AndroidInjector<ProfileSettingsFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileSettingsFragment> {
    }

}
