/*
 * Assigns the dispatching injector straight into ApplicationClass's field, with no null check,
 * replacing any value set before.
 */
package unnamed;

import com.zensatra.upskill.commonClasses.ApplicationClass;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of ApplicationClass directly.
 */
public final class ApplicationClass_MembersInjector {

    public static void injectAndroidInjector(ApplicationClass instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
