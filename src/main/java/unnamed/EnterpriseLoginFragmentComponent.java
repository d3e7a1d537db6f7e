package unnamed;

import com.zensatra.upskill.EnterpriseLoginFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for EnterpriseLoginFragment. Builder builds one per instance.
 */
public interface EnterpriseLoginFragmentComponent extends AndroidInjector<EnterpriseLoginFragment> {

    interface Builder extends AndroidInjector.Factory<EnterpriseLoginFragment> {
    }

}
