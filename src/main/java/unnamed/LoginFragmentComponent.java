package unnamed;

import com.zensatra.upskill.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for LoginFragment. Builder builds one per instance.
 */
public interface LoginFragmentComponent extends AndroidInjector<LoginFragment> {

    interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }

}
