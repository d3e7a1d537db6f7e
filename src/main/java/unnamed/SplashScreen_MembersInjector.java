/*
 * Each static method writes one dependency straight into the SplashScreen field of the same name,
 * with no checks or copying.
 */
package unnamed;

import com.zensatra.upskill.SplashScreen;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of SplashScreen directly.
 */
public final class SplashScreen_MembersInjector {

    public static void injectViewModelFactory(SplashScreen instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(SplashScreen instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
