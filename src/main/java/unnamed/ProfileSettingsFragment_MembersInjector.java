package unnamed;

/**
 * Sets the injected fields of ProfileSettingsFragment directly.
 */
public final class ProfileSettingsFragment_MembersInjector {

    public static void injectViewModelFactory(ProfileSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
