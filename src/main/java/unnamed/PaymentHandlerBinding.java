/*
 * Abstract data-binding base for the payment handler screen: a subclass passes ten views to the
 * one constructor, which stores each in a final field after the base class is set up. The views
 * fall into three groups: the sign-in container, the contact form with email, phone and proceed,
 * and the contact popup with its card, message, input and submit.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_payment_handler: embedded sign-in, the contact form and the contact popup.
 */
public abstract class PaymentHandlerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loginContainer;

    @NonNull
    public final LinearLayout contactForm;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView proceedButton;

    @NonNull
    public final RelativeLayout contactPopup;

    @NonNull
    public final LinearLayout popupCard;

    @NonNull
    public final TextView popupMessage;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final TextView submitButton;

    /**
     * Arguments bind by position; with three EditText and three TextView parameters, a swap within
     * a type still compiles but wires the wrong view.
     */
    protected PaymentHandlerBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout loginContainer,
            LinearLayout contactForm,
            EditText emailInput,
            EditText phoneInput,
            TextView proceedButton,
            RelativeLayout contactPopup,
            LinearLayout popupCard,
            TextView popupMessage,
            EditText contactInput,
            TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.loginContainer = loginContainer;
        this.contactForm = contactForm;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.proceedButton = proceedButton;
        this.contactPopup = contactPopup;
        this.popupCard = popupCard;
        this.popupMessage = popupMessage;
        this.contactInput = contactInput;
        this.submitButton = submitButton;
    }
}
