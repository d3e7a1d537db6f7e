package unnamed;

/**
 * Sets the injected fields of PaymentHandlerFragment directly.
 */
public final class PaymentHandlerFragment_MembersInjector {

    public static void injectViewModelFactory(PaymentHandlerFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
