package unnamed;

import com.zensatra.upskill.SignInMobileFragment;

/**
 * Sets the injected fields of SignInMobileFragment directly.
 */
public final class SignInMobileFragment_MembersInjector {

    public static void injectViewModelFactory(SignInMobileFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
