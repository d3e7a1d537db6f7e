package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for PaymentChooseFragment. Builder builds one per instance.
 */
public interface PaymentChooseFragmentComponent extends AndroidInjector<PaymentChooseFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentChooseFragment> {
    }

}
