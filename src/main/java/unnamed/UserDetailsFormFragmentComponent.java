/*
 * Dagger injector for UserDetailsFormFragment, with a nested Builder whose factory creates
 * injectors for that fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface UserDetailsFormFragmentComponent extends AndroidInjector<UserDetailsFormFragment> {
    interface Builder extends AndroidInjector.Factory<UserDetailsFormFragment> {
    }
}
