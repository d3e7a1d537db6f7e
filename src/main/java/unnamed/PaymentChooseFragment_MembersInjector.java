/*
 * Static setters that write the view-model factory and date formatter into PaymentChooseFragment;
 * the formatter goes into the field named paymentUtils.
 */
package unnamed;

import com.zensatra.upskill.utils.DateFormatter;

/**
 * Sets the injected fields of PaymentChooseFragment directly.
 */
public final class PaymentChooseFragment_MembersInjector {

    public static void injectViewModelFactory(PaymentChooseFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDateFormatter(PaymentChooseFragment instance, DateFormatter paymentUtils) {
        instance.paymentUtils = paymentUtils;
    }
}
