package unnamed;

import com.zensatra.upskill.HomePageActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for HomePageActivity. Builder builds one per activity instance.
 */
public interface HomePageComponent extends AndroidInjector<HomePageActivity> {

    interface Builder extends AndroidInjector.Factory<HomePageActivity> {
    }

}
