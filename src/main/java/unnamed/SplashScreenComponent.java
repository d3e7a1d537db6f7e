package unnamed;

import com.zensatra.upskill.SplashScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SplashScreen. Builder builds one per instance.
 */
public interface SplashScreenComponent extends AndroidInjector<SplashScreen> {

    interface Builder extends AndroidInjector.Factory<SplashScreen> {
    }

}
