/*
 * Each static method assigns one dependency straight to a non-private field of the given
 * UserDetailsFormFragment, replacing any earlier value.
 */
package unnamed;

import com.zensatra.upskill.utils.DateFormatter;

/**
 * Sets the injected fields of UserDetailsFormFragment directly.
 */
public final class UserDetailsFormFragment_MembersInjector {

    public static void injectViewModelFactory(UserDetailsFormFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDateFormatter(UserDetailsFormFragment instance, DateFormatter formHelper) {
        // The DateFormatter goes into the field named formHelper.
        instance.formHelper = formHelper;
    }
}
