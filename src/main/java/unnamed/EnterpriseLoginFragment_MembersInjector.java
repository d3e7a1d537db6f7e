/*
 * Sets the given ViewModelFactory straight onto the fragment's viewModelFactory field, replacing
 * any earlier value.
 */
package unnamed;

import com.zensatra.upskill.EnterpriseLoginFragment;

public final class EnterpriseLoginFragment_MembersInjector {
   public static void injectViewModelFactory(EnterpriseLoginFragment fragment, ViewModelFactory viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }
}
