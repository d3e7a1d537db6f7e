package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector for UserDetailsFormFragment. Builder is the factory that creates it.
 */
public interface CambridgeAgreementSubcomponent extends AndroidInjector<UserDetailsFormFragment> {
    interface Builder extends AndroidInjector.Factory<UserDetailsFormFragment> {
    }
}
