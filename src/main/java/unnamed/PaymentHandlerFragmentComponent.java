package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for PaymentHandlerFragment. Builder builds one per instance.
 */
public interface PaymentHandlerFragmentComponent extends AndroidInjector<PaymentHandlerFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentHandlerFragment> {
    }

}
