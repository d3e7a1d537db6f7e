package unnamed;

import com.zensatra.upskill.HomePageActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for HomePageActivity. Factory builds one per activity instance.
 */
public interface HomePageComponent extends AndroidInjector<HomePageActivity> {

    interface Factory extends AndroidInjector.Factory<HomePageActivity> {
    }

}
