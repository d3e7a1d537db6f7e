/*
 * Runs the final step of a purchase screen. Once the view exists, it reads the chosen payment
 * method from the activity-shared CheckoutViewModel and either creates a server order, opens the
 * Paytm or Razorpay checkout, shows a login fragment, or asks for a missing phone number in an
 * animated popup. Every route first consults getContactDetail. Verification goes through
 * verifyPaymentResult, which shows a blocking dialog and observes viewModel.submitPayment.
 * onPaymentResult then logs analytics, and finishWithResult credits coins and returns a
 * transactionState code to the hosting activity before finishing it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.LoginFragment;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;

import in.dortarix.services.HyperServices;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONObject;

/**
 * The layout binding and view model types are supplied as BaseFragment's type arguments, and
 * getBinding() returns the bound views used throughout.
 */
public class PaymentHandlerFragment extends BaseFragment<PaymentHandlerBinding, CheckoutViewModel> {

    /**
     * Activity-scoped model holding amount, product, coupon, gateway and payment method; assigned
     * in createViewModel and read by the payment and result methods.
     */
    public CheckoutViewModel viewModel;
    /**
     * details and userManager are singletons fetched in onViewCreated; every contact lookup and
     * every saved score goes through details.
     */
    public StoreRetrieveDetails details;
    /**
     * Null until verifyPaymentResult creates it; onPaymentResult cancels it once a result arrives.
     */
    public ProgressDialog progressDialog;
    public UserManager userManager;
    /**
     * Receives setResult and finish in finishWithResult, and hosts the Paytm page, the Razorpay
     * checkout and the progress dialog.
     */
    public FragmentActivity activity;
    public ViewModelFactory viewModelFactory;
    /**
     * The five per-method data fields are filled from the fragment arguments by loadArguments; any
     * of them is null when its key is absent.
     */
    public CardDetails cardDetails;
    public DirectUpiData directUpiData;
    public SavedUpiData savedUpiData;
    public NetBankingData netBankingData;
    public WalletData walletData;
    /**
     * Set only by the one-argument constructor; an instance built with the no-argument constructor
     * keeps it null, so processHyperPayment sends nothing for it.
     */
    public HyperServices hyperServices;
    /**
     * Builds the JSON requests for processHyperPayment; created in onViewCreated.
     */
    public PaymentService paymentService;

    public PaymentHandlerFragment() {
    }

    public PaymentHandlerFragment(HyperServices hyperServices) {
        this.hyperServices = hyperServices;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_handler;
    }

    @Override
    public CheckoutViewModel createViewModel() {
        // Using requireActivity() as the owner means every fragment of the same activity that asks
        // for CheckoutViewModel receives this same instance; awardCoins calls this method again
        // and gets it back.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CheckoutViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When Transaction Complete.
     *
     * @param paymentData payment data received
     */
    public void onPaymentResult(PaymentResult paymentData) {
        // The analytics work is wrapped so that any exception is logged and recorded without
        // stopping the dialog from closing or the result from being returned below.
        try {
            Logger3.logMessage("Inside HandleResult function");
            // Success means a non-null status equal to "success" ignoring case, so "SUCCESS" also
            // passes; recordPurchase applies the same test.
            if (paymentData != null && paymentData.getData() != null && paymentData.getData().getStatus() != null && paymentData.getData().getStatus().equalsIgnoreCase("success")) {
                FirebaseAnalytics deo = FirebaseAnalytics.getInstance(ApplicationClass.getInstance());
                Bundle bunloDe = new Bundle();
                bunloDe.putString(FirebaseAnalytics.Param.PRICE, String.valueOf(viewModel.getFinalAmountWithTax()));
                bunloDe.putString(FirebaseAnalytics.Param.CONTENT, viewModel.getProductId());
                deo.logEvent(FirebaseAnalytics.Event.PURCHASE, bunloDe);
                handleOutcome(true, null);
                Bundle fbOgParams = new Bundle();
                fbOgParams.putString("CONTENT", viewModel.getProductId());
                // The transaction id is added only when present; the remaining parameters are
                // always put, even when the view model returns null for them.
                if (paymentData.getData() != null && paymentData.getData().getTransactionId() != null) {
                    fbOgParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, paymentData.getData().getTransactionId());
                }
                fbOgParams.putString("gateway", viewModel.getGateway());
                fbOgParams.putString("product", viewModel.getSelectedProductId());
                // Both referralCode and couponCode carry the same coupon code.
                fbOgParams.putString("referralCode", viewModel.getCouponCode());
                fbOgParams.putString("couponCode", viewModel.getCouponCode());
                AppEventsLogger.newLogger(ApplicationClass.getInstance()).logPurchase(BigDecimal.valueOf(viewModel.getFinalAmountWithTax()), viewModel.getCurrency(), fbOgParams);
            } else {
                // On failure, the result's error message, or "_" when there is none, is appended
                // to the reason passed to handleOutcome.
                handleOutcome(false, "verification failure   due to--->" + (paymentData != null && paymentData.getError() != null ? paymentData.getError().getMessage() : "_"));
            }
        } catch (Exception e) {
            Logger3.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Closes the blocking dialog opened by verifyPaymentResult whatever the outcome above.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        try {
            // If returning the result throws, the exception is logged and the same call is made
            // once more; a throw from that second call is not caught here.
            finishWithResult(paymentData);
        } catch (Exception e) {
            Logger3.logException(e);
            finishWithResult(paymentData);

        }
    }

    /**
     * Creates the payment order for the selected product.
     */
    public final void startPayment() {
        // The start_date parameter is passed as the last order argument when the params map holds
        // that key, otherwise null; the amount is divided by 100, e.g. 49900 becomes "499.0".
        if (viewModel.getParams() != null && viewModel.getParams().size() > 0 && viewModel.getParams().containsKey("start_date")) {
            userManager.createPaymentOrder(
                    this,
                    getContactDetail(true),
                    getContactDetail(false),
                    viewModel.getProductId(),
                    String.valueOf(viewModel.getFinalAmountWithTax() / 100f),
                    false,
                    (String) viewModel.getParams().get("start_date")
            );
        } else {
            userManager.createPaymentOrder(
                    this,
                    getContactDetail(true),
                    getContactDetail(false),
                    viewModel.getProductId(),
                    String.valueOf(viewModel.getFinalAmountWithTax() / 100f),
                    false,
                    null
            );
        }

    }

    public final void loadArguments() {
        // Each missing key leaves its field null, which processHyperPayment treats as no request
        // for that method.
        if (getArguments() != null) {
            cardDetails = (CardDetails) getArguments().getSerializable("card_details_data");
            directUpiData = (DirectUpiData) getArguments().getSerializable("direct_upi_data");
            savedUpiData = (SavedUpiData) getArguments().getSerializable("saved_upi_data");
            netBankingData = (NetBankingData) getArguments().getSerializable("net_banking_data");
            walletData = (WalletData) getArguments().getSerializable("wallet_data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Singletons, the activity and the request builder are set up here, before loadArguments
        // and setupPaymentMode, because the routes started from setupPaymentMode read them.
        details = StoreRetrieveDetails.getInstance();
        userManager = UserManager.getInstance();
        activity = getActivity();
        paymentService = new PaymentService();
        FirebaseCrashlytics.getInstance().log("Payment handler");
        loadArguments();
        setupPaymentMode();
    }

    /**
     * Returns the user's phone number or email address from the stored user details,
     * falling back to the stored alternatives.
     *
     * @param isMobile true for the phone number, false for the email address
     * @return the contact detail, or null when no phone number is known
     */
    public final String getContactDetail(boolean isMobile) {
        // The phone lookup prefers the user model's mobile, then the saved alternative_phone; it
        // is the only branch that can return null.
        if (isMobile) {
            if (details.getUserModel().getMobile() != null && !details.getUserModel().getMobile().equals("")) {
                return details.getUserModel().getMobile();
            } else if (!details.getDetailString("alternative_phone", "").equals("")) {
                return details.getDetailString("alternative_phone", "");
            } else {
                return null;
            }
        } else {
            // The email lookup never yields null: it falls back to the first entry of the email
            // list and finally to an address built from the user id and a fixed domain.
            if (details.getUserModel().getEmail() != null && !details.getUserModel().getEmail().equals("")) {
                return details.getUserModel().getEmail();
            } else if (details.getUserModel().getEmailList() != null && details.getUserModel().getEmailList().size() > 0 && details.getUserModel().getEmailList().get(0) != null) {
                return (String) details.getUserModel().getEmailList().get(0);
            } else {
                return UserManager.getInstance().getUserId() + "@learnapp.example";
            }
        }
    }

    /**
     * Builds a request for the current payment method from the matching argument data and sends it
     * through hyperServices; the five method names are the ones setupPaymentMode routes to
     * startPayment.
     */
    public void processHyperPayment(String orderId, String clientId, String paymentMethodType) {
        if (!TextUtils.isEmpty(viewModel.getPaymentMethod())) {

            JSONObject paymentServiceRequest = null;

            switch (viewModel.getPaymentMethod()) {
                case "CARD" -> {
                    if (cardDetails != null) {
                        paymentServiceRequest = paymentService.buildCardRequest(
                                orderId,
                                clientId,
                                paymentMethodType,
                                cardDetails
                        );
                    }
                }

                // The direct UPI request is the only one built without clientId.
                case "DIRECT_UPI" -> {
                    if (directUpiData != null) {
                        paymentServiceRequest = paymentService.buildDirectUpiRequest(
                                orderId,
                                paymentMethodType,
                                directUpiData
                        );
                    }
                }

                case "SAVED_UPI" -> {
                    if (savedUpiData != null) {
                        paymentServiceRequest = paymentService.buildSavedUpiRequest(
                                orderId,
                                clientId,
                                paymentMethodType,
                                savedUpiData
                        );
                    }
                }

                case "NB" -> {
                    if (netBankingData != null) {
                        paymentServiceRequest = paymentService.buildNetBankingRequest(
                                orderId,
                                clientId,
                                paymentMethodType,
                                netBankingData
                        );
                    }
                }

                case "DORTARIX_WALLET" -> {
                    if (walletData != null) {
                        paymentServiceRequest = paymentService.buildWalletRequest(
                                orderId,
                                clientId,
                                paymentMethodType,
                                walletData
                        );
                    }
                }

                // An unknown method leaves the request null, so nothing is sent.
                default -> {
                }
            }

            // Sending needs all three: a hyperServices instance, its initialisation, and a request
            // built above; otherwise the method ends without any call or message.
            if (hyperServices != null && hyperServices.isInitialised() && paymentServiceRequest != null) {
                hyperServices.process(paymentServiceRequest);
            }
        }
    }

    /**
     * Hook for reporting the payment outcome; does nothing here.
     *
     * @param success Whether success or not
     */
    public void handleOutcome(boolean success, String error) {

    }

    /**
     * If the purchase is successful, add coins, then return the result to the activity.
     */
    public final void finishWithResult(PaymentResult paymentData) {
        // Coin purchases always return transactionState 777 and finish, even when verification
        // failed; coins are credited and loading is set only when the purchase succeeded and the
        // result carries a coin count.
        if ("coins".equals(viewModel.getProductId())) {
            if (recordPurchase(paymentData) && paymentData.getData().getCoins() != null) {
                awardCoins(paymentData);
                viewModel.setLoading(true);
            }
            // purchase is complete, return result
            Intent intent = new Intent();
            intent.putExtra("transactionState", 777);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Intent intent = new Intent();
            // Other products return 200 with the transaction id and amount on success, or 404
            // after a toast on failure; both use RESULT_OK, so the caller must read
            // transactionState to tell them apart.
            if (recordPurchase(paymentData)) {
                // requireNonNull cannot fail here, because recordPurchase returns true only for
                // non-null data.
                if (Objects.requireNonNull(paymentData).getData().getCoins() != null) {
                    awardCoins(paymentData);
                }
                intent.putExtra("transactionState", 200);
                intent.putExtra("TransactionID", paymentData.getData().getTransactionId());
                intent.putExtra("finalAmount", viewModel.getFinalAmountWithTax());
                viewModel.setLoading(true);
            } else {
                // Verification Failed
                ToastCompat.makeText(ApplicationClass.getInstance(), getString(R.string.verification_failed_contact_us), Toast.LENGTH_SHORT).show();
                Logger3.logMessage("Billing verification failed: %s", paymentData != null && paymentData.getError() != null ? paymentData.getError().getMessage() : "No error found");
                intent.putExtra("transactionState", 404);
                viewModel.setLoading(false);
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Applies the same success test as onPaymentResult and, as a side effect, tracks
     * paymentCompletedNew for successful amounts with tax above 5000, so 5000 itself is not
     * tracked but 5001 is; every successful call fires the event again.
     */
    public final boolean recordPurchase(PaymentResult paymentData) {
        boolean isSuccessful = paymentData != null
                && paymentData.getData() != null
                && paymentData.getData().getStatus() != null
                && paymentData.getData().getStatus().equalsIgnoreCase("success");

        if (isSuccessful && viewModel.getFinalAmountWithTax() > 5000) {
            Bundle bundle = new Bundle();
            bundle.putString("product_name", viewModel.getSelectedProductId());
            bundle.putFloat("amount", viewModel.getFinalAmount());
            bundle.putString("code", viewModel.getCouponCode());
            bundle.putString("gateway", viewModel.getGateway());
            // USD when the view model says a price is available, INR otherwise;
            // startRazorpayCheckout uses the same rule.
            bundle.putString("currency", viewModel.isPriceAvailable() ? "USD" : "INR");
            bundle.putDouble("value", viewModel.getFinalAmountWithTax());
            AppUtils.trackEvent("paymentCompletedNew", bundle);
        }
        return isSuccessful;
    }

    /**
     * Facilitate payments using Paytm.
     */
    public final void startPaytmPayment() {
        // Builds the Paytm order parameters, stores the order id, creates the order, then
        // initialises the SDK and opens the payment page, whose callbacks either verify the
        // payment or reopen the contact fields for another try.
        PaytmSdk paytmSdk = PaytmSdk.getInstance();
        int r = (new Random()).nextInt(8999) + 1000; // returns a random number between 1000 and 9998
        String userId = userManager.getUserId();
        Map<String, String> paytmParams = new HashMap<>();
        // The order id joins the user id, an underscore, the UTC time in milliseconds and the
        // random number with no separator, e.g. user "u42", 1000 ms and 5371 give "u42_10005371".
        String orderId = userId + "_" + AppUtils.parseDateToMillis(AppUtils.getUtcTimestamp()) + r;
        paytmParams.put("REQUEST_TYPE", "DEFAULT");
        paytmParams.put("ORDER_ID", orderId);
        paytmParams.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        // The customer id reuses the same random suffix, e.g. "Custu425371".
        paytmParams.put("CUST_ID", "Cust" + userId + r);
        paytmParams.put("CHANNEL_ID", "WAP");
        paytmParams.put("INDUSTRY_TYPE_ID", "Retail120");
        paytmParams.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
        // Divided by 100, as in startPayment.
        paytmParams.put("TXN_AMOUNT", String.valueOf(viewModel.getFinalAmountWithTax() / 100f));
        paytmParams.put("THEME", "merchant");
        paytmParams.put("CALLBACK_URL", "https://api.learnapp.example/web/verpaytmchecksum/");
        // When an email is known, it is sent and marked as verified; otherwise the values typed in
        // the contact form are sent and saved as alternatives.
        if (getContactDetail(false) == null) {
            paytmParams.put("EMAIL", getBinding().emailInput.getText().toString());
            paytmParams.put("MOBILE_NO", getBinding().phoneInput.getText().toString());
            saveAlternateContacts(getBinding().emailInput.getText().toString(), getBinding().phoneInput.getText().toString());
        } else {
            paytmParams.put("EMAIL", getContactDetail(false));
            paytmParams.put("VERIFIED_BY", "EMAIL");
            paytmParams.put("IS_USER_VERIFIED", "YES");
        }

        details.setPaymentId(orderId);

        /*
         * Create order using the parameters set
         */

        paytmSdk.processOrder(
                new PaytmOrderRequest(paytmParams),
                new PaytmCallbackUrls(
                        "https://api.learnapp.example/web/paytmchecksum/",
                        "https://api.learnapp.example/web/verpaytmchecksum/"
                ),
                null
        );

        paytmSdk.initSdk(activity);

        paytmSdk.showPaytmPage(
                activity,
                true,
                true,
                new PaytmCallback() {
                    @Override
                    public void onBackPressed() {
                        // Every failure callback except network loss reports through
                        // handleOutcome, and all of them call setupContactFields, which
                        // re-attaches the proceed listener that onProceedClicked removed so the
                        // user can retry from the form.
                        handleOutcome(false, "back pressed");
                        setupContactFields();
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTransactionSuccess(Bundle inResponse) {
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Success", Toast.LENGTH_SHORT).show();
                        // Success from the page starts verifyPaymentResult, which confirms the
                        // payment through the view model before the activity is finished.
                        verifyPaymentResult();
                    }

                    @Override
                    public void onTransactionFailure(String inErrorMessage, Bundle inResponse) {
                        handleOutcome(false, inErrorMessage + " //TransactionFailure");
                        setupContactFields();
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Payment Cancelled due to transaction failure", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUiErrorOccurred(String inErrorMessage) {
                        handleOutcome(false, inErrorMessage + " //someUIErrorOccurred");
                        setupContactFields();
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNetworkUnavailable() {
                        setupContactFields();
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onErrorLoadingPage(int inErrorCode, String inErrorMessage,
                                                   String inFailingUrl) {
                        setupContactFields();
                        handleOutcome(false, inErrorMessage + " //ErrorLoadingWebPage");
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Payment Cancelled due to ErrorLoadingWebPage", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationFailure(String inErrorMessage) {
                        handleOutcome(false, inErrorMessage + " //Auth Failure");
                        setupContactFields();
                        ToastCompat.makeText(ApplicationClass.getInstance(), "Payment Cancelled due to Authentication error", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Show the passed contact form.
     */
    public final void setupContactFields() {
        // Pre-fills each field only when a non-empty value exists, so anything already typed is
        // otherwise kept, then attaches the three click listeners again.
        AppUtils.logErrorMessage("Paytm page for entering mail id and phone number");
        String email = getContactDetail(false);
        String phone = getContactDetail(true);
        if (email != null && !email.equals("")) {
            getBinding().emailInput.setText(email);
        }
        if (phone != null && !phone.equals("")) {
            getBinding().phoneInput.setText(phone);
        }

        getBinding().emailInput.setOnClickListener(this::onEmailClicked);
        getBinding().phoneInput.setOnClickListener(this::onPhoneClicked);
        getBinding().proceedButton.setOnClickListener(this::onProceedClicked);
    }

    public final void startRazorpayCheckout() {
        // The amount option takes the raw value from the view model, without the division by 100
        // used for Paytm and order creation.
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.guru); //the app logo
        try {
            JSONObject options = new JSONObject();
            options.put("description", "<android>");
            options.put("currency", viewModel.isPriceAvailable() ? "USD" : "INR");
            options.put("amount", String.valueOf(viewModel.getFinalAmountWithTax()));
            options.put("name", "LEARNAPP");
            options.put("prefill.email", getContactDetail(false));
            options.put("prefill.contact", getContactDetail(true));
            options.put("prefill.name", details.getUserName());
            JSONObject notes = new JSONObject();
            notes.put("userId", String.valueOf(userManager.getUserId()));
            // isInternational is the inverse of hasNoCountryCode.
            notes.put("isInternational", details.hasNoCountryCode() ? "false" : "true");
            // String.valueOf turns a null origin, coupon or params map into the text "null"
            // instead of failing.
            notes.put("origin", String.valueOf(viewModel.getProductId()));
            notes.put("couponCode", String.valueOf(viewModel.getCouponCode()));
            notes.put("extraInfo", String.valueOf(viewModel.getParams()));

            options.put("notes", notes);

            checkout.open(activity, options);
        } catch (Exception e) {
            // Any JSON or checkout error is printed and swallowed, leaving the screen with no
            // checkout open and no result set.
            e.printStackTrace();
        }

    }

    public final void focusAndShowKeyboard(View view) {
        // The soft keyboard mode changes only if the view actually took focus.
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void onEmailClicked(View view) {
        focusAndShowKeyboard(getBinding().emailInput);
    }

    private void onPhoneClicked(View view) {
        focusAndShowKeyboard(getBinding().phoneInput);
    }

    private void onProceedClicked(View view) {
        String mailid = getBinding().emailInput.getText().toString();
        String phone = getBinding().phoneInput.getText().toString();
        // The typed phone is written to both user model objects before validation runs.
        details.getUserModelUpdate().setMobile(phone);
        details.getUserModel().setMobile(phone);

        Map<String, Object> map = new HashMap<>();
        map.put("name", "proceed");
        map.put("phone", "" + phone);
        map.put("mail id", "" + mailid);
        map.put("parent", "PaymentHandlerFragment");
        AppUtils.logAnalyticsEvent("button", map);

        if (AppUtils.isValidPhoneNumber(phone) && AppUtils.isValidEmail(mailid)) {
            // Removing the listener stops a second tap from starting another Paytm order;
            // setupContactFields puts it back after a failed attempt.
            getBinding().proceedButton.setOnClickListener(null);
            startPaytmPayment();
        } else {

            ToastCompat.makeText(
                    ApplicationClass.getInstance(),
                    getString(R.string.enter_valid_email_phone),
                    Toast.LENGTH_SHORT
            ).show();

        }

    }

    public void setupPaymentMode() {
        // The container is hidden first so that only the logged-out "none" route shows it; a null
        // or empty method leaves the screen as it is.
        getBinding().loginContainer.setVisibility(View.GONE);
        String paymentMethod = viewModel.getPaymentMethod();
        if (TextUtils.isEmpty(paymentMethod)) {
            return;
        }

        switch (paymentMethod) {
            // "none" uses no gateway: logged-out users get a LoginFragment with from=payment, and
            // logged-in users go straight to verification once both contacts are known.
            case "none" -> {
                getBinding().contactForm.setVisibility(View.GONE);
                if (!details.isUserLoggedIn()) {
                    getBinding().loginContainer.setVisibility(View.VISIBLE);
                    Fragment fragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "payment");
                    fragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction().add(getBinding().loginContainer.getId(), fragment).commit();
                } else {
                    getBinding().loginContainer.setVisibility(View.GONE);
                    if (getContactDetail(true) != null && getContactDetail(false) != null) {
                        verifyPaymentResult();
                    } else {
                        showContactPopup();
                    }
                }
            }

            case "GOOGLE_PLAY_BILLING" -> {
                if (getContactDetail(true) != null && getContactDetail(false) != null) {
                    verifyPaymentResult();
                } else {
                    showContactPopup();
                }
            }

            // These five methods are the ones processHyperPayment can build requests for;
            // startPayment creates the server order first.
            case "CARD", "DIRECT_UPI", "SAVED_UPI", "NB", "DORTARIX_WALLET" -> {
                if (getContactDetail(true) != null && getContactDetail(false) != null) {
                    startPayment();
                } else {
                    showContactPopup();
                }
            }

            case "PAYTM_WALLET" -> {
                if (getContactDetail(true) != null && getContactDetail(false) != null) {
                    if (getContactDetail(false) == null) {
                        setupContactFields();
                        getBinding().contactForm.setVisibility(View.VISIBLE);
                    } else {
                        startPaytmPayment();
                    }
                } else {
                    showContactPopup();
                }
            }

            // The contact form is hidden before Razorpay's own checkout opens over the activity.
            case "RAZORPAY_WALLET" -> {
                if (getContactDetail(true) != null && getContactDetail(false) != null) {
                    getBinding().contactForm.setVisibility(View.GONE);
                    startRazorpayCheckout();
                } else {
                    showContactPopup();
                }
            }

            default -> {

            }
        }

    }

    /**
     * Asks for the first missing detail, phone before email, in a single input whose hint,
     * keyboard type and message are switched to match.
     */
    public final void showContactPopup() {
        AppUtils.logErrorMessage("Pop up in Payment handler page");
        Typeface typeface = ResourcesCompat.getFont(ApplicationClass.getInstance(), R.font.roboto_bold);
        getBinding().contactInput.setTypeface(typeface);
        if (getContactDetail(true) == null || getContactDetail(false) == null) {
            getBinding().contactPopup.setVisibility(View.VISIBLE);

            // The card scales from half to full size. X animates first for 300 ms, and its end
            // listener reveals the card and starts Y, so the two run one after the other; an
            // overshoot tension of 0.5 lets each pass slightly beyond full size before settling.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(getBinding().popupCard, "scaleX", (float) 0.5, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(getBinding().popupCard, "scaleY", (float) 0.5, 1);
            scaleX.setDuration(300);
            scaleY.setDuration(300);

            scaleX.setInterpolator(new OvershootInterpolator(0.5f));
            scaleY.setInterpolator(new OvershootInterpolator(0.5f));
            if (getContactDetail(true) == null) {
                getBinding().contactInput.setHint("Phone Number");
                getBinding().contactInput.setInputType(InputType.TYPE_CLASS_PHONE);
                getBinding().popupMessage.setText(getResources().getString(R.string.please_enter_your_phone_number_to_continue));
            } else if (getContactDetail(false) == null) {
                getBinding().contactInput.setHint("Email Address");
                getBinding().contactInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                getBinding().popupMessage.setText(getResources().getString(R.string.please_enter_your_email_to_continue));
            }
            scaleX.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The submit listener is attached only when the animation starts, so taps
                    // before then do nothing.
                    getBinding().submitButton.setOnClickListener(this::onSubmitClicked);
                }

                private void onSubmitClicked(View view) {
                    // Which detail is missing is checked again at tap time; a valid entry hides
                    // the popup and is saved through saveAlternateContacts, while an invalid one
                    // only shows a toast and keeps the popup open.
                    if (getContactDetail(true) == null) {
                        if (AppUtils.isValidPhoneNumber(getBinding().contactInput.getText())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", "submit");
                            map.put("phone", getBinding().contactInput.getText().toString());
                            map.put("parent", "PaymentChooseFragment");
                            AppUtils.logAnalyticsEvent("button", map);
                            getBinding().contactPopup.setVisibility(View.GONE);
                            // The saved phone becomes the alternative_phone fallback that
                            // getContactDetail(true) returns on later calls.
                            saveAlternateContacts(null, getBinding().contactInput.getText().toString());
                        } else ToastCompat.makeText(ApplicationClass.getInstance(), getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                    } else if (getContactDetail(false) == null) {
                        if (AppUtils.isValidEmail(getBinding().contactInput.getText())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", "submit");
                            map.put("email", getBinding().contactInput.getText().toString());
                            map.put("parent", "PaymentChooseFragment");
                            AppUtils.logAnalyticsEvent("button", map);
                            getBinding().contactPopup.setVisibility(View.GONE);
                            saveAlternateContacts(getBinding().contactInput.getText().toString(), null);
                        } else ToastCompat.makeText(ApplicationClass.getInstance(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    getBinding().popupCard.setVisibility(View.VISIBLE);
                    scaleY.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            scaleX.start();
        }
    }

    /**
     * Callers check that getCoins() is non-null first, since it is unboxed into score.
     */
    public final void awardCoins(PaymentResult paymentData) {
        int score = paymentData.getData().getCoins();
        // Stored other_score and coins_redeemed are kept unless the response supplies new values;
        // e.g. a stored 10 with no otherScore in the response saves 10 again.
        int otherScore = details.getProgressInt("other_score", 0);
        int redeemedScore = details.getProgressInt("coins_redeemed", 0);

        if (paymentData.getData().getOtherScore() != null) {
            otherScore = paymentData.getData().getOtherScore();
        }

        if (paymentData.getData().getCoinsRedeemed() != null) {
            redeemedScore = paymentData.getData().getCoinsRedeemed();
        }

        try {
            details.getPopupHelper().addCoins(score);
            details.saveProgressInt("other_score", otherScore);
            details.saveProgressInt("coins_redeemed", redeemedScore);
        } catch (Exception e) {
            e.printStackTrace();
            details.saveProgressInt("coins_available", score);
            details.saveProgressInt("other_score", otherScore);
            details.saveProgressInt("coins_redeemed", redeemedScore);
        }
        // createViewModel returns the same activity-scoped model, which then applies the coins.
        createViewModel().applyCoins(score);
    }

    /**
     * Stores the alternative email address and phone number entered by the user.
     *
     * @param email the email Id entered by the user
     */
    public final void saveAlternateContacts(String email, String phone) {
        // Null arguments are skipped, so callers can save only the email or only the phone;
        // storage errors are logged, not thrown.
        try {
            if (email != null) {
                details.saveDetailString("alternative_email", email);
            }
            if (phone != null) {
                details.saveDetailString("alternative_phone", phone);
            }

        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    public void verifyPaymentResult() {
        // Hiding the login container is guarded, and any exception is printed while verification
        // continues.
        try {
            getBinding().loginContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner stays until onPaymentResult cancels it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Verifying Payment");
        try {
            progressDialog.show();
        } catch (Exception e) {
            Logger3.logException(e);
        }
        // The result reaches onPaymentResult through an observer tied to the view's lifecycle
        // owner.
        viewModel.submitPayment().observe(this.getViewLifecycleOwner(), this::onPaymentResult);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
