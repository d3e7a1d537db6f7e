/*
 * Runs the checkout screen: it reads a product either from a deep-link "id" query parameter
 * (fetched through CheckoutViewModel) or from intent extras built by
 * createIntent/createIntentWithPrice, stores price, coupon and selection state in
 * paymentViewModel, and then shows a payment-choice or sign-in fragment. Also in onCreate, it
 * creates hyperServices and calls startPayment, which prefetches on a background executor and
 * sends the initiate payload. The onEvent callback answers a successful initiate with the process
 * payload. Process results either post a filtered list of UPI apps to the view model or report
 * success or failure to paymentHandlerFragment, which showHandlerFragment assigns.
 * PaymentResultListener callbacks report to the same fragment, and a failure shown through the
 * retry dialog rebuilds the handler from the selection saved in the view model.
 */
package com.zensatra.upskill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.commonClasses.BaseActivity;
import com.zensatra.upskill.pojo.Price;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONObject;

import dagger.android.HasAndroidInjector;
import unnamed.ActivityPaymentBinding;
import com.zensatra.upskill.AppLogger;
import unnamed.CardCvvFragment;
import unnamed.CardDetails;
import unnamed.CheckoutViewModel;
import unnamed.DialogContent;
import unnamed.DirectUpiData;
import unnamed.NetBankingData;
import unnamed.PaymentChooseFragment;
import unnamed.ProductResponse;
import unnamed.PaymentFailureDialogFragment;
import unnamed.PaymentOptionsFragment;
import unnamed.PaymentHandlerFragment;
import com.razorpay.PaymentResultListener;
import unnamed.PaymentService;
import unnamed.SavedUpiData;
import unnamed.TaskRunner;
import unnamed.ViewModelFactory;
import unnamed.WalletData;

/**
 * Payment results arrive through two channels, the HyperServices event callback registered in
 * initiatePayment and the onPaymentSuccess/onPaymentError listener methods, and both report to
 * paymentHandlerFragment.
 */
public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, CheckoutViewModel>
        implements HasAndroidInjector, PaymentResultListener {

    public static final String TAG = "PaymentActivity";
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public DispatchingAndroidInjector <Object> androidInjector;
    @Inject
    public com.zensatra.upskill.utils.DateFormatter appUtils;
    /**
     * Injected, but onCreate overwrites it with StoreRetrieveDetails.getInstance() before any
     * other use in this class.
     */
    @Inject
    public StoreRetrieveDetails storeRetrieveDetails;

    /**
     * A new instance replaces this on every showHandlerFragment call; the success paths call it
     * without a null check, while onPaymentError checks for null first.
     */
    public PaymentHandlerFragment paymentHandlerFragment;
    /**
     * Assigned in createViewModel; onCreate uses it after super.onCreate returns.
     */
    public CheckoutViewModel paymentViewModel;
    /**
     * Created in onCreate and supplies the prefetch, initiate and process payloads.
     */
    public PaymentService payloadBuilder;
    /**
     * Created in onCreate before startPayment, because initiatePayment, the onEvent callback and
     * onBackPressed all call it.
     */
    public HyperServices hyperServices;

    /**
     * Carries only the product id, so onCreate finds no "price" extra and calls loadPrice instead.
     */
    public static Intent createIntent(final Context context, String productId) {
        final Intent caller = new Intent(context, PaymentActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("product", productId);
        caller.putExtras(bundle);
        return caller;
    }


    /**
     * Coupon extras and final_amount are written only when price and its coupon data are non-null;
     * a null price still sets the "price" key, but with no value, so onCreate falls back to
     * loadPrice.
     */
    public static Intent createIntentWithPrice(final Context context, String productId, Price price) {
        final Intent caller = new Intent(context, PaymentActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("product", productId);
        bundle.putParcelable("price", price);
        if (price != null && price.getCouponData() != null) {
            bundle.putString("coupon_code", price.getCouponData().getCode());
            // onCreate applies this discount only when it is non-zero.
            bundle.putFloat("coupon_code_amount", price.getCouponData().getCouponAmount().floatValue());
            // Effective price is scaled by 100 and rounded to the nearest unit, e.g. 499.5 becomes
            // 49950.
            bundle.putInt("final_amount", Math.round(price.getEffectivePrice() * 100));
        }
        caller.putExtras(bundle);
        return caller;
    }

    @Override
    public CheckoutViewModel createViewModel() {
        // The provider is scoped to this activity, and the result is kept in paymentViewModel for
        // the rest of the class.
        paymentViewModel = new ViewModelProvider(this, viewModelFactory).get(CheckoutViewModel.class);
        return paymentViewModel;
    }

    /**
     * Puts the choice screen in fragmentContainer and records it on the back stack through
     * replaceFragment.
     */
    public final void showChooseFragment() {
        replaceFragment(new PaymentChooseFragment(), "PaymentChooseFragment",
                getBinding().fragmentContainer.getId());
    }

    /**
     * Only the first non-null argument is used, checked in this order: direct UPI, saved UPI, net
     * banking, card, wallet. The choice is stored in the view model and also passed as a fragment
     * argument. retryPayment reads it back with the matching getters to rebuild the same
     * selection. If every argument is null, the fragment is still shown with an empty bundle.
     */
    public void showHandlerFragment(CardDetails cardDetails, DirectUpiData directUpiData, SavedUpiData savedUpiData,
                                    NetBankingData netBankingData, WalletData walletData) {
        // Each call builds a fresh handler that shares this activity's hyperServices instance.
        paymentHandlerFragment = new PaymentHandlerFragment(hyperServices);
        Bundle bundle = new Bundle();
        if (directUpiData != null) {
            paymentViewModel.setSelectedItem(directUpiData);
            paymentViewModel.setPaymentMethod("DIRECT_UPI");
            bundle.putSerializable("direct_upi_data", directUpiData);
        } else if (savedUpiData != null) {
            paymentViewModel.setPaymentOption(savedUpiData);
            bundle.putSerializable("saved_upi_data", savedUpiData);
            paymentViewModel.setPaymentMethod("SAVED_UPI");
        } else if (netBankingData != null) {
            paymentViewModel.setBillingInfo(netBankingData);
            bundle.putSerializable("net_banking_data", netBankingData);
            paymentViewModel.setPaymentMethod("NB");
        } else if (cardDetails != null) {
            paymentViewModel.setPromo(cardDetails);
            bundle.putSerializable("card_details_data", cardDetails);
            paymentViewModel.setPaymentMethod("CARD");
        } else if (walletData != null) {
            paymentViewModel.setPriceDetails(walletData);
            bundle.putSerializable("wallet_data", walletData);
        }
        paymentHandlerFragment.setArguments(bundle);
        // The handler goes into handlerContainer, which is a different container from the one used
        // by the choice and sign-in screens.
        replaceFragment(paymentHandlerFragment, "PaymentHandlerFragment", getBinding().handlerContainer.getId());
    }

    /**
     * Sends the initiate payload. The SDK then reports back through onEvent, and a successful
     * initiate_result triggers the process call. The whole handler sits in one try block, so any
     * JSON lookup that throws (a missing "event", inner "payload", "action" or "error") ends in
     * the generic error toast.
     */
    public final void initiatePayment() {
        final JSONObject jsonObject = payloadBuilder.getInitiatePayload();

        hyperServices.initiate(jsonObject, new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject jsonObject, DortarixResponseHandler responseHandler) {
                try {
                    String event = jsonObject.getString("event");
                    // Events other than the four handled cases fall through the switch and are
                    // ignored.
                    switch (event) {
                        case "show_loader":
                            AppLogger.tag(TAG).debug("onEvent: Show Loader");
                            break;
                        case "hide_loader":
                            AppLogger.tag(TAG).debug("onEvent: Hide Loader");
                            break;
                        case "initiate_result":
                            // The nesting is: event object, then "payload" (may be null), then an
                            // inner "payload" that holds "action". The "error" flag sits on the
                            // outer payload.
                            JSONObject data =
                                    jsonObject.optJSONObject("payload");
                            if (data != null && !TextUtils.isEmpty(data.getJSONObject("payload").getString("action"))) {
                                String action = data.getJSONObject("payload").getString("action");
                                if (TextUtils.equals(action, "initiate")) {
                                    boolean isError = data.getBoolean("error");
                                    if (!isError) {
                                        // Successful initiate
                                        if (hyperServices.isInitialised()) {
                                            JSONObject process = payloadBuilder.getProcessPayload();
                                            hyperServices.process(process);
                                        } else {
                                            Toast.makeText(PaymentActivity.this, "Dortarix Init Failure", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                            break;
                        case "process_result":
                            data = jsonObject.optJSONObject("payload");

                            if (data != null) {
                                // Branch order: getPaymentMethods is only logged; upiTxn with a
                                // non-empty availableApps publishes the app list; error false with
                                // status CHARGED is a success; a non-empty errorCode is a failure;
                                // anything else shows a toast. When "errorCode" is absent,
                                // getString throws and the outer catch runs instead of the final
                                // else.
                                if (!TextUtils.isEmpty(data.getJSONObject("payload").getString("action"))
                                        && TextUtils.equals(data.getJSONObject("payload").getString("action"), "getPaymentMethods")) {
                                    AppLogger.tag(TAG).debug("onEvent: Get payment methods");
                                } else if (!TextUtils.isEmpty(data.getJSONObject("payload").getString("action"))
                                        && TextUtils.equals(data.getJSONObject("payload").getString("action"), "upiTxn")
                                        && data.getJSONObject("payload").has("availableApps")
                                        && !TextUtils.isEmpty(data.getJSONObject("payload").getString("availableApps"))) {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the generic List<DirectUpiData> type so
                                    // Gson can parse the availableApps JSON array string.
                                    Type type = new TypeToken<List<DirectUpiData>>() {
                                    }.getType();
                                    List<DirectUpiData> options = gson.fromJson(data.getJSONObject("payload").getString("availableApps"), type);
                                    if (options != null && options.size() > 0) {

                                        ArrayList<DirectUpiData> list_ = new ArrayList<>();

                                        // Only entries whose package name matches one of the five
                                        // listed names (ignoring case) are kept; all others are
                                        // dropped.
                                        for (int i = 0; i < options.size(); i++) {

                                            if (options.get(i).getPackageName().equalsIgnoreCase("com.google.android.apps.nbu.paisa.user") ||
                                                    options.get(i).getPackageName().equalsIgnoreCase("com.phonepe.app") ||
                                                    options.get(i).getPackageName().equalsIgnoreCase("in.amazon.mShop.android.shopping") ||
                                                    options.get(i).getPackageName().equalsIgnoreCase("in.org.npci.upiapp") ||
                                                    options.get(i).getPackageName().equalsIgnoreCase("net.one97.paytm")
                                            ){
                                                // If the package is not installed, the icon stays
                                                // unset, but the entry is still added to the list.
                                                try {
                                                    Drawable icon = ApplicationClass.getInstance().getPackageManager().getApplicationIcon(options.get(i).getPackageName());
                                                    options.get(i).setIcon(icon);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    e.printStackTrace();
                                                }

                                                list_.add(options.get(i));
                                            }


                                        }
                                        // postValue can be called from any thread. An empty list
                                        // is still posted when no entry matched, but nothing is
                                        // posted when options itself is empty.
                                        paymentViewModel.cartItems.postValue(list_);


                                    }
                                } else if (!data.getBoolean("error") && !TextUtils.isEmpty(data.getJSONObject("payload")
                                        .getString("status")) &&
                                        TextUtils.equals(data.getJSONObject("payload").getString("status"), "CHARGED")) {
                                    // Successful transaction
                                    try {
                                        // The order id is stored as the payment id before
                                        // verification. Any exception here, including a missing
                                        // orderId, is caught locally and shown as a generic toast.
                                        String orderid = data.getJSONObject("payload").getString("orderId");
                                        StoreRetrieveDetails.getInstance().setPaymentId(orderid);
                                        paymentHandlerFragment.verifyPaymentResult();
                                        paymentHandlerFragment.handleOutcome(true, null);
                                    } catch (Exception e) {
                                        AppLogger.error(e);
                                        ToastCompat.makeText(PaymentActivity.this, "Some error occurred",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                } else if (!TextUtils.isEmpty(data.getString("errorCode"))) {
                                    // Something went wrong
                                    String message;
                                    String value = data.getString("errorCode");
                                    // Each listed code maps to a fixed user message, and any other
                                    // code gets the generic message.
                                    switch (value) {
                                        case "JP_002":
                                            message = "Pressed back by mistake? Try again";
                                            break;
                                        case "JP_005":
                                            message = "You lost internet! Please try again";
                                            break;
                                        case "JP_006":
                                            message = "We're waiting for final payment confirmation.";
                                            break;
                                        case "JP_009":
                                            message = "Oops you entered the incorrect OTP. Please try again";
                                            break;
                                        case "JP_012":
                                            message = "Transaction failed at the bank's end. Please try again";
                                            break;
                                        default:
                                            message = "Something went wrong at our end. Please try again";
                                    }

                                    // The code and message are joined with no separator, e.g.
                                    // "JP_005You lost internet! Please try again", while the
                                    // dialog gets only the message.
                                    paymentHandlerFragment.handleOutcome(false, data.getString("errorCode") + message);
                                    showRetryDialog(message);
                                } else {
                                    ToastCompat.makeText(PaymentActivity.this, "Payment Failed",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    ToastCompat.makeText(PaymentActivity.this, "Some error occurred",
                            Toast.LENGTH_SHORT).show();
                    AppLogger.error(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The prefetch goes to a TaskRunner executor while initiatePayment runs right away on the
     * calling thread, so nothing orders the two.
     */
    public final void startPayment() {
        TaskRunner
                .getInstance().getExecutor(100).execute(() -> preFetchHyperServices());
        initiatePayment();
    }

    /**
     * Null or detached fragments are ignored. Every accepted fragment is added to the back stack
     * under its tag. commitAllowingStateLoss lets the commit go through even after state is saved,
     * but the transaction may then be lost if the activity is restored.
     */
    public final void replaceFragment(final Fragment fragment, final String fragmentTag, int container) {
        if (fragment == null || fragment.isDetached())
            return;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(fragmentTag);
        transaction.replace(container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The failure message becomes the dialog title, and the dialog's callback calls retryPayment.
     * Because it is cancelable, the user can dismiss it without retrying.
     */
    public final void showRetryDialog(String message) {
        final DialogFragment dialogFragment = PaymentFailureDialogFragment
                .newInstance(new DialogContent().setTitle(message)
                                .setSubtitle("Please retry and complete the payment"),
                        () -> {
                            retryPayment();
                        });
        final FragmentManager fragmentManager = getSupportFragmentManager();
        dialogFragment.setCancelable(true);
        dialogFragment.show(fragmentManager, "paymentFailureDialogFragment");
    }

    /**
     * Called for each value the fetchProduct observer emits. A null response or a product without
     * an id only hides the progress bar. Otherwise the payment state is cleared and rebuilt from
     * the response, and the user is sent to the choice screen or the sign-in screen.
     */
    private void onPaymentDetailsLoaded(String userId, ProductResponse aLong) {

        if (aLong == null) {
            getBinding().progressBar.setVisibility(View.GONE);
            return;
        }
        paymentViewModel.clearPaymentState();
        paymentViewModel.setDateFormatted(true);
        if (aLong.getProduct() != null) {
            if (aLong.getProduct().getProductId() == null) {
                getBinding().progressBar.setVisibility(View.GONE);
                return;
            }
            paymentViewModel.setProductId(aLong.getProduct().getProductId());
            ProductCouponData price1 = null;
            // Coupon data is built only when a code exists and the amount is positive; with an
            // amount of 0, price1 stays null and no note or discount is set.
            if (aLong.getCouponCode() != null && aLong.getCouponAmount() > 0) {
                paymentViewModel.setPaymentNote(aLong.getCouponCode());
                paymentViewModel.setDiscount(aLong.getCouponAmount());
                // Only the original amount, product price, coupon amount and code are filled; the
                // remaining slots are zero or null.
                price1 = new ProductCouponData(BigDecimal.valueOf(aLong.getOriginalAmount()),
                        BigDecimal.valueOf(aLong.getProduct().getPrice()),
                        BigDecimal.valueOf(aLong.getCouponAmount()),
                        0, aLong.getCouponCode(), null, null, null, 0);
            }

            // The product amount is scaled by one million, e.g. 2.5 becomes 2500000.
            Price price = new Price(aLong.getProduct().getPrice(), aLong.getProduct().getAmount() * 1000000.0F,
                    "",
                    null, aLong.getProduct().getDiscount(), 0F,
                    aLong.getProduct().getDiscount(), aLong.getProduct().getDiscount() > 0, 0,
                    aLong.getProduct().getGstPercentage(),
                    StoreRetrieveDetails.getInstance().getDetailString("currencyCode", "INR"),
                    price1);
            paymentViewModel.applyPrice(price);
        }

        // Feature tags are set only when the list is non-null and non-empty.
        if (!(aLong.getFeatureTags() == null || aLong.getFeatureTags().isEmpty())) {
            paymentViewModel.setFeatureTags(aLong.getFeatureTags());
        }

        if (aLong.getPlanId() != null) {
            paymentViewModel.setPlanId(aLong.getPlanId());
        }

        if (aLong.getOfferId() != null) {
            paymentViewModel.setOfferId(aLong.getOfferId());
        }

        if (aLong.getStatus() != null) {
            paymentViewModel.reportStatus(aLong.getStatus());
        }

        getBinding().progressBar.setVisibility(View.GONE);
        // isVerified returns a boxed Boolean, so it is null-checked before unboxing; a missing,
        // empty or unverified user goes to sign-in.
        if (userId != null && !userId.equals("") && storeRetrieveDetails.getUserModel().isVerified() != null && storeRetrieveDetails.getUserModel().isVerified()) {
            showChooseFragment();
        } else {
            replaceFragment(new SignInMobileFragment(), "SignInUsingMobile", getBinding().fragmentContainer.getId());
        }
    }

    /**
     * Rebuilds the handler from the selection saved in the view model, then records a
     * "paymentTryAgain" event with the product id.
     */
    private void retryPayment() {
        showHandlerFragment(paymentViewModel.getPromo(), paymentViewModel.getSelectedItem(),
                paymentViewModel.getPaymentOption(), paymentViewModel.getBillingInfo(), paymentViewModel.getPriceDetails());
        AppUtils.trackEventAsync(
                "paymentTryAgain",
                new ArrayMap<String, Object>() {
                    {
                        put("product", paymentViewModel.getProductId());
                    }
                },
                false
        );

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * Dagger's Android support reads this dispatcher when injecting fragments hosted by this
     * activity.
     */
    @Override
    public AndroidInjector <Object> androidInjector() {
        return androidInjector;
    }


    /**
     * The toast uses the application context. Exceptions, such as paymentHandlerFragment being
     * unset, are only printed.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        try {
                ToastCompat.makeText(ApplicationClass.getInstance(),
                        "Payment Successful: " + paymentId, Toast.LENGTH_SHORT).show();

                StoreRetrieveDetails.getInstance().setPaymentId(paymentId);
                paymentHandlerFragment.verifyPaymentResult();
                paymentHandlerFragment.handleOutcome(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 0, 2 and 3 send a fixed text to the handler, and other codes send the description. The
     * toast always shows the raw description; for example, code 2 with "x" gives the handler the
     * network text and the toast "Payment failed: 2 x".
     */
    @Override
    public void onPaymentError(int code, String description) {

        String logMessage;
        try {
            switch (code) {
                case 0:
                    logMessage = "User cancelled the payment";
                    break;

                case 2:
                    logMessage = "There was a network error, like internet connection going down etc.";
                    break;

                case 3:
                    logMessage = "In case of issue in options passed in checkout.open";
                    break;

                default:
                    logMessage = description;
                    break;
            }

            if (paymentHandlerFragment != null) {
                paymentHandlerFragment.handleOutcome(false, logMessage);
            }

            if (code != 0) {
                ToastCompat.makeText(ApplicationClass.getInstance(), "Payment failed: " + code + " " + description,
                        Toast.LENGTH_SHORT).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getInstance(), description, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }

    }


    /**
     * Only the fragment in fragmentContainer gets the forwarded result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment fragment = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on the executor thread and passes the application context to the static prefetch.
     */
    private void preFetchHyperServices() {
        JSONObject payload = payloadBuilder.getPreFetchPayload();
        HyperServices.preFetch(getApplicationContext(), payload);
    }

    /**
     * While the SDK is initialised, a CVV or options fragment in payment_container is removed
     * first; otherwise the SDK gets the back press, and only an unhandled press closes the
     * activity. super.onBackPressed is not called on any path, so back presses here do not pop
     * entries added by replaceFragment.
     */
    @Override
    public void onBackPressed() {
        if (hyperServices.isInitialised()) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.payment_container);
            if (fragment instanceof CardCvvFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } else if (fragment instanceof PaymentOptionsFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } else {
                boolean backHandled = hyperServices.onBackPressed();
                if (!backHandled) {

                    // getCallingActivity is non-null only when this activity was started for a
                    // result, so only then is a result set.
                    if (getCallingActivity() != null)
                        finishWithResult(0);
                    else
                        finish();
                }
            }
        } else {
            if (getCallingActivity() != null)
                finishWithResult(0);
            else
                finish();
        }
    }

    /**
     * Payment starts before the product is known. Then a deep link is handled (if the network is
     * up), and then the extras are handled. When both are present, both paths run and each can
     * replace the shown fragment.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.tag(TAG).debug("onCreate");
        AppUtils.logErrorMessage("Payment activity");

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String userId = storeRetrieveDetails.getUserModel().getUserId();
        payloadBuilder = new PaymentService();

        // WebView debugging is turned on only for debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        hyperServices = new HyperServices(this, (ViewGroup) findViewById(R.id.hyperSDKViewGroup));
        startPayment();

        Uri data = getIntent().getData();
        if (AppUtils.isNetworkConnected()) {
            if (data != null) {
                String id = data.getQueryParameter("id");
                // A logged-out user is sent to SplashScreen; this activity returns without
                // finishing and skips the extras handling.
                if (!storeRetrieveDetails.isUserLoggedIn()) {
                    startActivity(new Intent(this, SplashScreen.class));
                    return;
                }
                if (id != null) {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                    // userId is captured once in onCreate, so later emissions still use the id
                    // read at creation.
                    paymentViewModel.fetchProduct(id).observe(this, aLong2 -> onPaymentDetailsLoaded(userId, aLong2));
                }
            }
        } else {
            // Without a network, only a toast is shown; the extras path below still runs.
            ToastCompat.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

        Bundle params = getIntent().getExtras();
        if (params != null) {
            paymentViewModel.clearPaymentState();
            if (params.containsKey("product")) {
                // getString returns null when the value is missing, and nothing below runs in that
                // case.
                Object obj = params.getString("product");
                if (obj != null) {
                    paymentViewModel.setProductId((String) obj);
                    if (params.containsKey("price") && params.getParcelable("price") != null) {
                        Price price = (Price) params.getParcelable("price");
                        paymentViewModel.applyPrice(price);
                    } else {
                        paymentViewModel.loadPrice();
                    }

                    if (params.containsKey("coupon_code")) {
                        String couponCode = params.getString("coupon_code");
                        if (couponCode != null) {
                            paymentViewModel.setPaymentNote(couponCode);
                        }
                    }
                    if (params.containsKey("final_amount") && params.containsKey("final_amount")) {
                        // The value is the effective price times 100, as written by
                        // createIntentWithPrice.
                        paymentViewModel.updateFinalAmount(params.getInt("final_amount"));
                    }
                    if (params.containsKey("coupon_code_amount")) {
                        // getFloat returns 0 for a missing value, and a zero discount is not
                        // applied.
                        Float discount = params.getFloat("coupon_code_amount");
                        if (discount != 0) {
                            paymentViewModel.setDiscount(discount);
                        }
                    }

                    showChooseFragment();
                }
            }
        }
    }

    /**
     * Does nothing if the activity is already finishing. Otherwise it always reports RESULT_OK,
     * with the status in "transactionState"; the callers in this class pass 0.
     */
    public final void finishWithResult(int transactionStatus) {
        if (isFinishing())
            return;

        AppLogger.tag(TAG).debug("after buying plan");
        Intent result = new Intent();
        result.putExtra("transactionState", transactionStatus);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
