package unnamed;

import com.zensatra.upskill.PaymentActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for PaymentActivity. Builder builds one per instance.
 */
public interface PaymentActivityComponent extends AndroidInjector<PaymentActivity> {

    interface Builder extends AndroidInjector.Factory<PaymentActivity> {
    }

}
