/*
 * Shows the checkout screen where the user picks how to pay. It fills card, wallet, UPI and
 * net-banking lists from a PaymentMethodsResponse that arrives through the activity-scoped
 * CheckoutViewModel, and it shows price, tax and coupon lines. onViewCreated sets up views and
 * click listeners, setupViews starts observing the view model, and each non-null payment-methods
 * value rebuilds the lists through setPaymentMethods and bindPaymentMethods. Each selection path
 * writes a payment method and gateway string into the view model, moves or clears the saved card
 * and UPI highlights, logs analytics, and most then hand one data object to
 * PaymentActivity.showHandlerFragment. Sub-screens replace the content of R.id.payment_container,
 * and back navigation runs one second after the coupon and note are cleared.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.utils.DateFormatter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

public class PaymentChooseFragment extends BaseFragment<PaymentChooseBinding, CheckoutViewModel> {

    public DateFormatter paymentUtils;
    /**
     * Set in onViewCreated. Its hasNoCountryCode() result chooses between whole-rupee formatting
     * and dollar or display-price formatting in updateAmounts.
     */
    public StoreRetrieveDetails storeDetails;
    /**
     * Assigned by createViewModel. onViewCreated reads it at once for tracking, so it must be set
     * before the view is created.
     */
    public CheckoutViewModel viewModel;
    /**
     * Latest non-null response from the view model. The listener callbacks index into its lists by
     * adapter position, so it has to match the lists the adapters were built from.
     */
    public PaymentMethodsResponse paymentMethods;
    public ViewModelFactory viewModelFactory;
    /**
     * Stays null until bindPaymentMethods finds cards data. Every selection path null-checks it,
     * and upiAdapter, before moving the highlight.
     */
    public CardsAdapter cardsAdapter;
    public UpiAdapter upiAdapter;
    /**
     * Host activity captured in onViewCreated and null before then. goBack, scheduleBack and
     * showFragment do nothing while it is null.
     */
    public FragmentActivity activity;

    /**
     * Inside PaymentActivity the activity's own back handling runs. In any other host the fragment
     * back stack is popped instead.
     */
    private void goBack() {
        if (activity instanceof PaymentActivity) {
            activity.onBackPressed();
        } else if (activity != null) {
            // popBackStackImmediate runs synchronously and returns false on an empty stack, which
            // leaves the screen as it is.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private void onBackClicked(View v) {
        AppUtils.playSound(R.raw.button);
        scheduleBack();
    }

    /**
     * Handler for the proceed button. With a network, only a final amount with tax of exactly 0
     * acts: the method becomes "none" and closePaymentScreen hands off with no payment data. Any
     * other amount leaves the screen unchanged, and without a network a toast is shown.
     */
    private void onRetryClicked(View v) {
        AppUtils.playSound(R.raw.button);

        if (AppUtils.isNetworkConnected()) {
            if (viewModel.getFinalAmountWithTax() == 0) {
                viewModel.setPaymentMethod("none");
                closePaymentScreen();
            }
        } else {
            ToastCompat.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens CardCvvFragment with view_type "add_new_card". onAddUpiClicked differs only in its
     * view_type string, "add_new_upi".
     */
    private void onAddCardClicked(View v) {
        AppUtils.playSound(R.raw.button);
        Bundle bundle = new Bundle();
        bundle.putString("view_type", "add_new_card");
        showFragment(CardCvvFragment.newInstance(bundle));
    }

    private void onAddUpiClicked(View v) {
        AppUtils.playSound(R.raw.button);
        Bundle bundle = new Bundle();
        bundle.putString("view_type", "add_new_upi");
        showFragment(CardCvvFragment.newInstance(bundle));
    }

    /**
     * Logs the tap, then opens PaymentOptionsFragment with the whole response and is_type_nb true.
     * Only onNetBankingSelected has a body in this listener, so a wallet pick delivered here does
     * nothing.
     */
    private void onNetBankingClicked(View view) {
        AppUtils.trackEventAsync("paymentChooserPage", new ArrayMap<String, Object>() {
            {
                put("pressed", "nb_layout");
                put("item", viewModel.getProductId());
                put("amount", String.valueOf(viewModel.getFinalAmount()));
                put("amountWithTax", String.valueOf(viewModel.getFinalAmountWithTax()));
            }
        }, true);
        AppUtils.playSound(R.raw.button);

        Bundle bundle = new Bundle();
        bundle.putSerializable("get_payment_method_response_data", paymentMethods);
        bundle.putBoolean("is_type_nb", true);
        showFragment(PaymentOptionsFragment.newInstance(bundle, new PaymentSelectionCallbacks.SelectionListener() {
            @Override
            public void onWalletSelected(WalletData walletData) {

            }

            @Override
            public void onNetBankingSelected(NetBankingData netBankingData) {
                // Hides the keyboard, then removes the fragment now in payment_container, which is
                // the options list placed there by showFragment, before the handoff.
                AppUtils.hideKeyboard(getActivity(PaymentChooseFragment.this));
                Fragment currentFragment = getActivity(PaymentChooseFragment.this).getSupportFragmentManager().findFragmentById(R.id.payment_container);
                if (currentFragment != null) {
                    getActivity(PaymentChooseFragment.this).getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                }
                AppUtils.playSound(R.raw.button);

                // Net banking is always method "NB" on gateway "dortarix". Both saved lists lose
                // their highlight (-1) because this choice is neither a saved card nor a saved
                // UPI.
                getViewModel(PaymentChooseFragment.this).setPaymentMethod("NB");
                getViewModel(PaymentChooseFragment.this).setGateway("dortarix");
                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                // resetAdapters only calls logPaymentEvent, so this step logs the method just set
                // together with the amounts.
                resetAdapters(PaymentChooseFragment.this);
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, null, null, netBankingData, null);
            }
        }));
    }

    /**
     * Mirrors onNetBankingClicked with is_type_nb false. Here only onWalletSelected has a body,
     * and the chosen WalletData is passed on unchanged as the fifth handoff argument.
     */
    private void onWalletsClicked(View view) {
        AppUtils.trackEventAsync("paymentChooserPage", new ArrayMap<String, Object>() {
            {
                put("pressed", "wallets_layout");
                put("item", viewModel.getProductId());
                put("amount", String.valueOf(viewModel.getFinalAmount()));
                put("amountWithTax", String.valueOf(viewModel.getFinalAmountWithTax()));
            }
        }, true);
        AppUtils.playSound(R.raw.button);
        Bundle bundle = new Bundle();
        bundle.putSerializable("get_payment_method_response_data", paymentMethods);
        bundle.putBoolean("is_type_nb", false);
        showFragment(PaymentOptionsFragment.newInstance(bundle, new PaymentSelectionCallbacks.SelectionListener() {
            @Override
            public void onWalletSelected(WalletData walletData) {
                AppUtils.hideKeyboard(getActivity(PaymentChooseFragment.this));
                Fragment currentFragment = getActivity(PaymentChooseFragment.this).getSupportFragmentManager().findFragmentById(R.id.payment_container);
                if (currentFragment != null) {
                    getActivity(PaymentChooseFragment.this).getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                }
                AppUtils.playSound(R.raw.button);
                // Only the exact names "Paytm" and "Razorpay" get their own method and gateway.
                // Any other name, null included, falls through to the dortarix wallet.
                if (TextUtils.equals(walletData.getWalletName(), "Paytm")) {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("PAYTM_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("paytm");
                } else if (TextUtils.equals(walletData.getWalletName(), "Razorpay")) {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("RAZORPAY_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("razorpay");
                } else {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("DORTARIX_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("dortarix");
                }
                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                resetAdapters(PaymentChooseFragment.this);
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, null, null, null, walletData);
            }

            @Override
            public void onNetBankingSelected(NetBankingData netBankingData) {

            }
        }));
    }

    /**
     * Logs the tap and opens the same add-card screen as onAddCardClicked.
     */
    private void onCardsClicked(View view) {
        AppUtils.trackEventAsync("paymentChooserPage", new ArrayMap<String, Object>() {
            {
                put("pressed", "cards_layout");
                put("item", viewModel.getProductId());
                put("amount", String.valueOf(viewModel.getFinalAmount()));
                put("amountWithTax", String.valueOf(viewModel.getFinalAmountWithTax()));
            }
        }, true);
        AppUtils.playSound(R.raw.button);
        Bundle bundle = new Bundle();
        bundle.putString("view_type", "add_new_card");
        showFragment(CardCvvFragment.newInstance(bundle));
    }

    /**
     * Null values from the LiveData are skipped, so the lists bound last stay on screen.
     */
    private void onPaymentMethodsChanged(PaymentMethodsResponse resource) {
        if (resource != null) {
            setPaymentMethods(resource);
        }
    }

    /**
     * Rebuilds the horizontal UPI apps row from the cart-items LiveData when no price is available
     * and the list is non-empty. The items replace the response's UPI apps, and onSelected later
     * indexes into that list. If there is no response or no UPI data, the row is hidden but the
     * loading view keeps its state. If a price is available, or the list is null or empty, only
     * the loading view is hidden.
     */
    private void onSavedItemsChanged(ArrayList items) {
        if (!viewModel.isPriceAvailable() && items != null && items.size() > 0) {
            if (paymentMethods != null && paymentMethods.getUpiData() != null) {
                paymentMethods.getUpiData().setUpiApps(items);
                getBinding().upiSection.appsList.setVisibility(View.VISIBLE);
                getBinding().upiSection.loadingView.setVisibility(View.GONE);
                // Each update creates a new NetBankingAdapter over the UPI apps, wired to the
                // shared paymentMethodListener.
                NetBankingAdapter adapter = new NetBankingAdapter(paymentMethods.getUpiData().getUpiApps(), paymentMethodListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                getBinding().upiSection.appsList.setLayoutManager(layoutManager);
                getBinding().upiSection.appsList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                getBinding().upiSection.appsList.setVisibility(View.GONE);
            }
        } else {
            getBinding().upiSection.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the payment note and coupon code from the view model. scheduleBack calls it before
     * leaving, so the view model holds neither after the screen closes.
     */
    public void refreshPaymentState() {
        viewModel.clearPaymentNote();
        viewModel.clearCouponCode();
    }

    @Override
    public CheckoutViewModel createViewModel() {
        // The provider is scoped to requireActivity(), which throws when the fragment is not
        // attached. Fragments of the same activity that ask for CheckoutViewModel get this same
        // instance.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CheckoutViewModel.class);
        return viewModel;
    }

    /**
     * Clears the coupon and note at once, then runs goBack 1000 ms later through a Handler on the
     * calling thread's looper. Each call posts its own delayed back, so two presses within that
     * second queue two goBack runs.
     */
    public final void scheduleBack() {
        if (activity != null) {
            refreshPaymentState();
            Handler delayedBack = new Handler();
            delayedBack.postDelayed(this::goBack, 1000);
        }
    }

    /**
     * Called from onViewCreated only when the network is up. Because it also starts observing, no
     * payment lists are bound without a network.
     */
    public final void setupViews() {
        getBinding().paymentOptionsLayout.setVisibility(View.VISIBLE);
        observeData();

        // When a price is available, the UPI title and loader are hidden and the net-banking row
        // gives way to the "paypal and more" title. Otherwise the UPI title and loader show until
        // onSavedItemsChanged fills or hides the row.
        if (viewModel.isPriceAvailable()) {
            getBinding().upiSection.title.setVisibility(View.GONE);
            getBinding().upiSection.loadingView.setVisibility(View.GONE);
            getBinding().moreOptionsLayout.setVisibility(View.VISIBLE);
            getBinding().netBankingLayout.setVisibility(View.GONE);
            getBinding().moreOptionsTitle.setText(R.string.paypal_and_more);
        } else {
            getBinding().upiSection.title.setVisibility(View.VISIBLE);
            getBinding().upiSection.loadingView.setVisibility(View.VISIBLE);
            getBinding().moreOptionsLayout.setVisibility(View.VISIBLE);
        }

        // Product details need only a non-null selected id, while the name below also needs it to
        // be non-empty. An empty id therefore shows the details layout with an invisible name.
        if (viewModel.getSelectedProductId() != null) {
            getBinding().productDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().productDetailsLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(viewModel.getSelectedProductId())) {
            getBinding().productNameText.setVisibility(View.VISIBLE);
            getBinding().productNameText.setText(viewModel.getSelectedProductId());
        } else {
            // INVISIBLE rather than GONE keeps the name's space in the layout.
            getBinding().productNameText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(viewModel.getProductType())) {
            getBinding().productTypeText.setVisibility(View.VISIBLE);
            getBinding().productTypeText.setText(viewModel.getProductType());
        } else {
            getBinding().productTypeText.setVisibility(View.GONE);
        }

        // Amounts are filled last. updateAmounts can hide paymentOptionsLayout again for a zero
        // total, even though it was made visible above.
        updateAmounts();
    }

    /**
     * Only back and proceed are wired here. The section buttons get their listeners in
     * bindPaymentMethods, which runs only once a payment-methods response has arrived.
     */
    public final void setupClickListeners() {
        getBinding().backButton.setOnClickListener(this::onBackClicked);
        getBinding().proceedButton.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Rebuilds every section from paymentMethods and does nothing while it is null. A section with
     * data shows its title and list with a new adapter, and one without data is hidden. Only
     * cardsAdapter and upiAdapter are kept in fields; the wallet and net-banking adapters are held
     * only by their RecyclerViews.
     */
    public final void bindPaymentMethods() {
        if (paymentMethods != null) {
            if (paymentMethods.getCardsData() != null) {
                getBinding().cardsSection.title.setVisibility(View.VISIBLE);
                getBinding().cardsSection.list.setVisibility(View.VISIBLE);
                // Cards show whenever cards data exists, even with an empty saved list. Wallets
                // and net banking also need a non-empty list.
                cardsAdapter = new CardsAdapter(paymentMethods.getCardsData().getSavedCards(), paymentMethodListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                getBinding().cardsSection.list.setLayoutManager(layoutManager);
                getBinding().cardsSection.list.setAdapter(cardsAdapter);
            } else {
                getBinding().cardsSection.list.setVisibility(View.GONE);
                getBinding().cardsSection.title.setVisibility(View.GONE);
            }

            if (paymentMethods.getWallets() != null && paymentMethods.getWallets().size() > 0) {
                getBinding().walletsSection.title.setVisibility(View.VISIBLE);
                getBinding().walletsSection.list.setVisibility(View.VISIBLE);
                WalletsAdapter adapter = new WalletsAdapter(paymentMethods.getWallets(), paymentMethodListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                getBinding().walletsSection.list.setLayoutManager(layoutManager);
                getBinding().walletsSection.list.setAdapter(adapter);
            } else {
                getBinding().walletsSection.title.setVisibility(View.GONE);
                getBinding().walletsSection.list.setVisibility(View.GONE);
            }

            // Saved UPIs show only when no price is available and the list is non-empty. In the
            // other case the list is hidden, but any upiAdapter from an earlier bind stays in the
            // field.
            if (!viewModel.isPriceAvailable() && paymentMethods.getUpiData() != null && paymentMethods.getUpiData().getSavedUpis() != null && paymentMethods.getUpiData().getSavedUpis().size() > 0) {
                getBinding().upiSection.savedList.setVisibility(View.VISIBLE);
                upiAdapter = new UpiAdapter(paymentMethods.getUpiData().getSavedUpis(), paymentMethodListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                getBinding().upiSection.savedList.setLayoutManager(layoutManager);
                getBinding().upiSection.savedList.setAdapter(upiAdapter);
            } else {
                getBinding().upiSection.savedList.setVisibility(View.GONE);
            }

            // A null or empty net-banking list hides both the title and the list.
            if (paymentMethods.getNetBankingList() == null || paymentMethods.getNetBankingList().size() <= 0) {
                getBinding().netBankingSection.title.setVisibility(View.GONE);
                getBinding().netBankingSection.list.setVisibility(View.GONE);
            } else {
                getBinding().netBankingSection.title.setVisibility(View.VISIBLE);
                getBinding().netBankingSection.list.setVisibility(View.VISIBLE);
                ExtraPaymentsAdapter adapter = new ExtraPaymentsAdapter(paymentMethods.getNetBankingList(), paymentMethodListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                getBinding().netBankingSection.list.setLayoutManager(layoutManager);
                getBinding().netBankingSection.list.setAdapter(adapter);
            }

            // These listeners are set again on every bind and replace the earlier ones.
            getBinding().cardsSection.addButton.setOnClickListener(this::onAddCardClicked);
            getBinding().upiSection.addButton.setOnClickListener(this::onAddUpiClicked);
            getBinding().netBankingLayout.setOnClickListener(this::onNetBankingClicked);
            getBinding().walletsLayout.setOnClickListener(this::onWalletsClicked);
            getBinding().cardsLayout.setOnClickListener(this::onCardsClicked);
        }
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * LiveData hands an observer its current value once the owner is started, so a response that
     * is already loaded binds right away.
     */
    public final void observeData() {
        viewModel.getProductLiveData().observe(getViewLifecycleOwner(), this::onPaymentMethodsChanged);
        viewModel.getCartItems().observe(getViewLifecycleOwner(), this::onSavedItemsChanged);
    }

    /**
     * Replaces the content of payment_container without adding a back-stack entry.
     * commitAllowingStateLoss lets the change run even after state is saved, but such a change can
     * be lost on restore. Nothing happens without an activity, for a null fragment, or for a
     * detached one.
     */
    public final void showFragment(Fragment fragment) {
        if (activity != null && fragment != null && !fragment.isDetached()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.payment_container, fragment);
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs the payment event, then hands off with all five data arguments null. Any exception,
     * including a ClassCastException when the host is not PaymentActivity, is printed and
     * swallowed.
     */
    public final void closePaymentScreen() {
        try {
            logPaymentEvent();
            ((PaymentActivity) activity).showHandlerFragment(null, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each resume the root view is made focusable and focused so that it receives key events,
     * which onBackKey needs in order to see the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    private boolean onBackKey(View v, int keyCode, android.view.KeyEvent event) {
        // Only ACTION_UP counts, so one press schedules a single delayed back instead of one for
        // down and one for up. Back key events are consumed so the activity does not also go back.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                scheduleBack();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


    /**
     * Captures the activity and store details before anything reads them, logs the page view, and
     * builds the views only when there is a network. Click listeners are set in both cases, so
     * back and proceed work offline.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        storeDetails = StoreRetrieveDetails.getInstance();
        activity = new WeakReference<>(getActivity()).get();
        FirebaseCrashlytics.getInstance().c("Payment Choose Fragment");
        if (getArguments() != null) {
            if (getArguments().containsKey("fromCertificates")) {
                boolean fromCertificates = getArguments().getBoolean("fromCertificates", false);
            }
            if (getArguments().containsKey("isVoicePayment")) {
                boolean isVoicePayment = getArguments().getBoolean("isVoicePayment", false);
            }
        }
        AppUtils.trackEventAsync("PaymentChoosePage", new ArrayMap<String, Object>() {
            {
                // Null or empty product id and name are sent as empty strings.
                put("product_id", !TextUtils.isEmpty(viewModel.getProductId()) ? viewModel.getProductId() : "");
                put("product_name", !TextUtils.isEmpty(viewModel.getSelectedProductId()) ? viewModel.getSelectedProductId() : "");
                put("amount", String.valueOf(viewModel.getFinalAmount()));
            }
        }, false);

        if (AppUtils.isNetworkConnected()) {
            setupViews();
        } else {
            // Offline, only a toast is shown. No observers are registered, so the lists stay empty
            // until the view is created again.
            ToastCompat.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

        setupClickListeners();
    }

    /**
     * Tax is taxPercent of priceAmount. Example: price 500 at 18 percent gives tax 90 and total
     * 590, shown as "+ ₹ 90" and "₹ 590" when the store has no country code, or as "+ $ 90.00"
     * with the display price otherwise. The %d path casts to int and truncates, so 99.9 shows as
     * 99.
     */
    public final void updateAmounts() {
        float priceAmount = viewModel.getPriceAmount();
        // Only a positive tax percent takes this branch; zero or negative shows no tax row.
        if (viewModel.getTaxPercent() > 0.0f) {
            float taxAmount = viewModel.getTaxPercent() * priceAmount / 100.0f;
            // The tax can still be 0 here when priceAmount is 0, and that hides the tax row.
            if (taxAmount == 0) {
                getBinding().taxLabelText.setVisibility(View.GONE);
                getBinding().taxAmountText.setVisibility(View.GONE);
            } else {
                getBinding().taxLabelText.setVisibility(View.VISIBLE);
                getBinding().taxAmountText.setVisibility(View.VISIBLE);
                getBinding().taxLabelText.setText(getString(R.string.taxes));
                if (storeDetails.hasNoCountryCode()) {
                    getBinding().taxAmountText.setText(String.format(Locale.getDefault(), "+ \u20B9 %d", (int)taxAmount));
                } else {
                    getBinding().taxAmountText.setText(String.format(Locale.getDefault(), "+ $ %.02f", taxAmount));
                }
            }
            float totalPrice = taxAmount + priceAmount;

            // A total of exactly 0 hides all payment options and shows proceed only when a product
            // is selected. Proceed then leads to onRetryClicked, which checks the view model's own
            // final amount with tax.
            if (totalPrice == 0) {
                getBinding().paymentOptionsLayout.setVisibility(View.GONE);
                if (viewModel.getSelectedProductId() != null) {
                    getBinding().proceedButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().proceedButton.setVisibility(View.GONE);
                }
            }

            if (storeDetails.hasNoCountryCode()) {
                // The price line adds the discount back. Example: price 400 with discount 100
                // reads "₹ 500", while the total reads "₹ 400" plus tax.
                getBinding().priceText.setText(String.format(Locale.getDefault(), "\u20B9 %d", (int)(priceAmount + viewModel.getDiscount())));
                getBinding().totalAmountText.setText(String.format(Locale.getDefault(), "\u20B9 %d", (int)totalPrice));
            } else {
                // With a country code, both lines show the same getDisplayPrice string, so tax and
                // discount make no difference to them.
                getBinding().priceText.setText(viewModel.getDisplayPrice());
                getBinding().totalAmountText.setText(viewModel.getDisplayPrice());
            }
        } else {
            getBinding().taxLabelText.setVisibility(View.GONE);
            getBinding().taxAmountText.setVisibility(View.GONE);
            // Same zero-amount handling as above, for the case without tax.
            if (priceAmount == 0) {
                getBinding().paymentOptionsLayout.setVisibility(View.GONE);
                if (viewModel.getSelectedProductId() != null) {
                    getBinding().proceedButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().proceedButton.setVisibility(View.GONE);
                }
            }

            if (storeDetails.hasNoCountryCode()) {
                getBinding().priceText.setText(String.format(Locale.getDefault(), "\u20B9 %d", (int)(priceAmount + viewModel.getDiscount())));
                getBinding().totalAmountText.setText(String.format(Locale.getDefault(), "\u20B9 %d", (int)priceAmount));
            } else {
                getBinding().priceText.setText(viewModel.getDisplayPrice());
                getBinding().totalAmountText.setText(viewModel.getDisplayPrice());
            }
        }
        // The coupon row shows whenever a payment note is set, labelled with that note and the
        // discount. Dollar discounts keep two decimals, and rupee discounts are truncated to whole
        // numbers.
        if (!TextUtils.isEmpty(viewModel.getPaymentNote())) {
            getBinding().couponLayout.setVisibility(View.VISIBLE);
            getBinding().couponText.setText(String.format("%s %s", getString(R.string.coupon_applied), viewModel.getPaymentNote()));
            if (storeDetails.hasNoCountryCode()) {
                getBinding().discountText.setText(String.format(Locale.getDefault(), "- \u20B9 %d", (int)viewModel.getDiscount()));
            } else {
                getBinding().discountText.setText(String.format(Locale.getDefault(), "- $ %.02f", viewModel.getDiscount()));
            }
        } else {
            getBinding().couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the response and rebinds at once, so it has to run while the view binding exists.
     */
    public void setPaymentMethods(PaymentMethodsResponse paymentMethodsResult) {
        this.paymentMethods = paymentMethodsResult;
        bindPaymentMethods();
    }

    /**
     * Shared by every adapter built in this class. Each callback reads its position from a
     * different list of paymentMethods: onSelected from UPI apps, onDeselected from net banking,
     * onHighlighted from saved cards, onDismissed from wallets and onExpanded from saved UPIs. The
     * position goes to get(), so it must lie inside that list. Without a network, each callback
     * only plays the sound and shows a toast.
     */
    public final SelectionListener paymentMethodListener = new SelectionListener() {
        @Override
        public void onSelected(int position) {
            AppUtils.playSound(R.raw.button);

            if (AppUtils.isNetworkConnected()) {
                // A UPI app choice is "DIRECT_UPI" on "dortarix". Only the app identifier is
                // passed on, as the second handoff argument.
                getViewModel(PaymentChooseFragment.this).setPaymentMethod("DIRECT_UPI");
                getViewModel(PaymentChooseFragment.this).setGateway("dortarix");
                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                resetAdapters(PaymentChooseFragment.this);
                DirectUpiData data = new DirectUpiData();
                data.setAppIdentifier(getPaymentMethods(PaymentChooseFragment.this).getUpiData().getUpiApps().get(position).getAppIdentifier());
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, data, null, null, null);
            } else {
                ToastCompat.makeText(getActivity(PaymentChooseFragment.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDeselected(int position) {
            AppUtils.playSound(R.raw.button);

            if (AppUtils.isNetworkConnected()) {
                // A bank from the net-banking row is "NB" on "dortarix". Only the bank code is
                // passed on, as the fourth handoff argument.
                getViewModel(PaymentChooseFragment.this).setPaymentMethod("NB");
                getViewModel(PaymentChooseFragment.this).setGateway("dortarix");

                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                resetAdapters(PaymentChooseFragment.this);
                NetBankingData data = new NetBankingData();
                data.setBankCode(getPaymentMethods(PaymentChooseFragment.this).getNetBankingList().get(position).getBankCode());
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, null, null, data, null);
            } else {
                ToastCompat.makeText(getActivity(PaymentChooseFragment.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onHighlighted(int position) {
            AppUtils.playSound(R.raw.button);

            if (AppUtils.isNetworkConnected()) {
                // A saved card is "CARD" on "dortarix". It moves the card highlight to this
                // position and clears the UPI one. Instead of handing off directly, it opens the
                // CVV screen with the card's number, expiry and method.
                final String GATEWAY = "dortarix";
                getViewModel(PaymentChooseFragment.this).setPaymentMethod("CARD");
                getViewModel(PaymentChooseFragment.this).setGateway(GATEWAY);
                CardDetails cardDetails = new CardDetails();
                cardDetails.setCardNumber(getPaymentMethods(PaymentChooseFragment.this).getCardsData().getSavedCards().get(position).getCardNumber());
                cardDetails.setExpMonth(getPaymentMethods(PaymentChooseFragment.this).getCardsData().getSavedCards().get(position).getExpMonth());
                cardDetails.setExpYear(getPaymentMethods(PaymentChooseFragment.this).getCardsData().getSavedCards().get(position).getExpYear());
                cardDetails.setPaymentMethod(getPaymentMethods(PaymentChooseFragment.this).getCardsData().getSavedCards().get(position).getPaymentMethod());
                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(position);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                resetAdapters(PaymentChooseFragment.this);

                Bundle bundle = new Bundle();
                bundle.putString("view_type", "enter_cvv");
                bundle.putSerializable("card_details_data", cardDetails);
                CardCvvFragment cvvFragment = CardCvvFragment.newInstance(bundle);
                // openFragment goes through showFragment, so the CVV screen replaces the content
                // of payment_container.
                openFragment(PaymentChooseFragment.this, cvvFragment);
            } else {
                ToastCompat.makeText(getActivity(PaymentChooseFragment.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDismissed(int position) {
            AppUtils.playSound(R.raw.button);

            if (AppUtils.isNetworkConnected()) {
                // Same name-to-gateway mapping as the wallet options list. Unmatched names go to
                // dortarix.
                if (TextUtils.equals(getPaymentMethods(PaymentChooseFragment.this).getWallets().get(position).getWalletName(), "Paytm")) {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("PAYTM_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("paytm");
                } else if (TextUtils.equals(getPaymentMethods(PaymentChooseFragment.this).getWallets().get(position).getWalletName(), "Razorpay")) {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("RAZORPAY_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("razorpay");
                } else {
                    getViewModel(PaymentChooseFragment.this).setPaymentMethod("DORTARIX_WALLET");
                    getViewModel(PaymentChooseFragment.this).setGateway("dortarix");
                }

                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                resetAdapters(PaymentChooseFragment.this);
                // Only the wallet name is copied into the handoff data, which is the fifth
                // argument.
                WalletData data = new WalletData();
                data.setWalletName(getPaymentMethods(PaymentChooseFragment.this).getWallets().get(position).getWalletName());
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, null, null, null, data);
            } else {
                ToastCompat.makeText(getActivity(PaymentChooseFragment.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onExpanded(int position) {
            AppUtils.playSound(R.raw.button);

            if (AppUtils.isNetworkConnected()) {
                // A saved UPI is "SAVED_UPI" on "dortarix". It highlights this row, clears the
                // card highlight, and passes the UPI id as the third handoff argument.
                getViewModel(PaymentChooseFragment.this).setPaymentMethod("SAVED_UPI");
                getViewModel(PaymentChooseFragment.this).setGateway("dortarix");
                SavedUpiData data = new SavedUpiData();
                data.setUpiId(getPaymentMethods(PaymentChooseFragment.this).getUpiData().getSavedUpis().get(position).getUpiId());
                if (getCardsAdapter(PaymentChooseFragment.this) != null) {
                    getCardsAdapter(PaymentChooseFragment.this).setSelectedPosition(-1);
                }
                if (getUpiAdapter(PaymentChooseFragment.this) != null) {
                    getUpiAdapter(PaymentChooseFragment.this).setSelectedPosition(position);
                }
                resetAdapters(PaymentChooseFragment.this);
                ((PaymentActivity) getActivity(PaymentChooseFragment.this)).showHandlerFragment(null, null, data, null, null);
            } else {
                ToastCompat.makeText(getActivity(PaymentChooseFragment.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The static accessors below let the listener and the option callbacks reach this fragment's
     * fields.
     */
    public static CheckoutViewModel getViewModel(PaymentChooseFragment fragment) {
        return fragment.viewModel;
    }

    public static PaymentMethodsResponse getPaymentMethods(PaymentChooseFragment fragment) {
        return fragment.paymentMethods;
    }

    public static CardsAdapter getCardsAdapter(PaymentChooseFragment fragment) {
        return fragment.cardsAdapter;
    }

    public static UpiAdapter getUpiAdapter(PaymentChooseFragment fragment) {
        return fragment.upiAdapter;
    }

    /**
     * Only logs the current payment method and amounts; the callers set the adapter highlights
     * themselves.
     */
    public static void resetAdapters(PaymentChooseFragment fragment) {
        fragment.logPaymentEvent();
    }

    public static void openFragment(PaymentChooseFragment fragment, Fragment cvvFragment) {
        fragment.showFragment(cvvFragment);
    }

    /**
     * Returns the field set in onViewCreated, which is null before then.
     */
    public static FragmentActivity getActivity(PaymentChooseFragment fragment) {
        return fragment.activity;
    }

    /**
     * Sends the same four values twice: once as the paymentChooserPage event and once as the
     * standard fb_mobile_add_payment_info event with value 0.0. Exceptions, such as one from a
     * null viewModel, are printed and swallowed, so a logging failure does not stop the caller's
     * handoff.
     */
    public final void logPaymentEvent() {
        try {
            AppUtils.trackEventAsync("paymentChooserPage", new ArrayMap<String, Object>() {
                {
                    put("pressed", viewModel.getPaymentMethod());
                    put("item", viewModel.getProductId());
                    put("amount", String.valueOf(viewModel.getFinalAmount()));
                    put("amountWithTax", String.valueOf(viewModel.getFinalAmountWithTax()));
                }
            }, true);

            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("pressed", viewModel.getPaymentMethod());
            map.put("item", viewModel.getProductId());
            map.put("amount", String.valueOf(viewModel.getFinalAmount()));
            map.put("amountWithTax", String.valueOf(viewModel.getFinalAmountWithTax()));
            AppUtils.trackStandardEventAsync("fb_mobile_add_payment_info", 0.0, map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_choose;
    }
}
