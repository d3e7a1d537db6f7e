package unnamed;

import android.app.Application;

import com.zensatra.upskill.commonClasses.ApplicationClass;

/**
 * Root injector of the app. AppComponent implements it; Builder takes the application.
 */
public interface ApplicationComponent {
    void inject(ApplicationClass application);

    interface Builder {
        Builder application(Application application);

        ApplicationComponent build();
    }
}
