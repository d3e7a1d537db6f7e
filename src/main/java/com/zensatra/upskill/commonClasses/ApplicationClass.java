/*
 * Sets up process-wide services when the app starts: onCreate runs an initializer, builds the
 * dependency graph and injects this object, stores it in a static field, then starts the
 * proctoring, app-services, AppMetrica, push, logging and CleverTap libraries in turn. The
 * injected dispatcher is handed to Android components through androidInjector(), and getTracker()
 * lazily builds one shared analytics tracker.
 */
package com.zensatra.upskill.commonClasses;

import androidx.multidex.MultiDexApplication;

import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.seltevex.android.sdk.proview.Proview;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;
import unnamed.AnalyticsClient;
import unnamed.AnalyticsTracker;
import unnamed.AppComponent;
import unnamed.AppInitializer;
import unnamed.AppServices;
import unnamed.LogTree;
import unnamed.Logger3;

public class ApplicationClass extends MultiDexApplication implements HasAndroidInjector {

    /**
     * Filled by inject(this) in onCreate, so androidInjector() returns null if it is asked before
     * then.
     */
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Assigned only after injection in onCreate; getInstance() returns null until then.
     */
    public static ApplicationClass instance;

    public AnalyticsTracker t;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
    public static ApplicationClass getInstance()
    {
        return instance;
    }

    /*#######- Region analytics tracker -##########*/
    synchronized public AnalyticsTracker getTracker() {
        // The method is synchronized so concurrent first calls build a single tracker; on any
        // exception it logs and returns null, leaving t null so the next call tries again.
        try {
            if (t == null) {
                AnalyticsClient analytics = AnalyticsClient.getInstance(this);
                t = analytics.newTracker("UA-00000000-0");
            }
            return t;
        }
        catch(Exception e){
            Logger3.error(e);
            return null;
        }
    }
    /*#######- Endregion-##########*/

    @Override
    public void onCreate() {

        AppInitializer.init(this);
        super.onCreate();
        // Injection has to finish here because BaseActivity.onCreate calls
        // AndroidInjection.inject, which reads this application's androidInjector.
        AppComponent.builder()
                .application(this)
                .build()
                .inject(this);

        // Set before Proview.init below, which receives this object through getInstance().
        instance = this;

        // Initialize proview
        Proview.init( getInstance(), false);
        Proview.setNotificationTitles( "Uploading proctor videos", "Capturing events");

        AppServices.init(this);

        // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder( getApplicationContext().getResources().getString( R.string.Metrica_API_key)).build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking( this);

        YandexMetricaPush.a( getApplicationContext());
        Logger3.plant( new LogTree());
        /* ###########- Region for CleverTap initialization -#############*/
        AppUtils.cleverTapApi = CleverTapAPI.x(getApplicationContext());
        AppUtils.cleverTapApi.m( true);
        /* ###########- Endregion -#############*/

    }
}
