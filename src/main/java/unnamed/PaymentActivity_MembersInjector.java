/*
 * Static setters that write the view-model factory, Android injector and date formatter straight
 * into PaymentActivity's fields, so those fields must stay accessible from this package.
 */
package unnamed;

import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.utils.DateFormatter;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of PaymentActivity directly.
 */
public final class PaymentActivity_MembersInjector {

    public static void injectViewModelFactory(PaymentActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(PaymentActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * The formatter lands in the field named appUtils.
     */
    public static void injectDateFormatter(PaymentActivity instance, DateFormatter appUtils) {
        instance.appUtils = appUtils;
    }
}
