package unnamed;

import com.zensatra.upskill.SignInMobileFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SignInMobileFragment. Builder builds one per instance.
 */
public interface SignInMobileFragmentComponent extends AndroidInjector<SignInMobileFragment> {

    interface Builder extends AndroidInjector.Factory<SignInMobileFragment> {
    }

}
