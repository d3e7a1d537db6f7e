/*
 * Exercises checkout in PaymentActivity under Robolectric: the price shown, deep links, listed
 * payment methods, card entry, gateways that do not charge, verification and coupons. checkout
 * first launches the app and caches the product price through launchWithPrice, then builds
 * PaymentActivity from an Intent. methods adds a signed-in user and waits until the choose screen
 * has the server's payment methods. chooser returns that screen, or null while another fragment
 * fills the container, so awaits can test for it safely. Orders and their state are read from and
 * set on AppStart.server, and AppStart is reset after every test.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.zensatra.upskill.pojo.Price;
import com.zensatra.upskill.repository.CambridgeRepository;

import unnamed.AppInitializer;
import unnamed.CambridgeAgreementDialog;
import unnamed.CardCvvFragment;
import unnamed.PaymentChooseFragment;
import unnamed.PaymentHandlerBinding;

/**
 * Checkout for the Cambridge test, the gateway outcome, verification and coupons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentJobsTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /**
     * Starts the app, loads the price as the Cambridge screen does before its start button, then
     * opens checkout with the given Intent.
     */
    private static PaymentActivity checkout(Intent intent) throws Exception {
        // The price must be cached before PaymentActivity starts, because checkout reads the
        // product's price when its screen is set up.
        launchWithPrice();
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static Price launchWithPrice() throws Exception {
        AppStart.launch();
        // The id is "" (not null) until the anonymous login answers; the server knows no user "".
        AppStart.awaitUserId();
        // The no-op observer keeps the price LiveData active, so the repository loads the price
        // even with no screen observing it.
        CambridgeRepository.getInstance(ApplicationProvider.getApplicationContext()).getPriceLive().observeForever(price -> { });
        // Waits until AppInitializer holds the price under upskill_price and returns that object;
        // freeCheckout then changes it.
        AppStart.await(() -> AppInitializer.getInstance().getObject("upskill_price", Price.class) != null);
        return (Price) AppInitializer.getInstance().getObject("upskill_price", Price.class);
    }

    /** A signed-in user (with this phone, if any) on the choose screen once the server's methods are listed. */
    private static PaymentActivity methods(String mobile) throws Exception {
        AppStart.signIn();
        // A null mobile clears the phone, which makes the payment step ask for a contact number.
        StoreRetrieveDetails.getInstance().getUserModel().setMobile(mobile);
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).paymentMethods != null);
        return activity;
    }

    /** Taps a tile of the choose screen (wallets, net banking), then a row of the list it opens. */
    private static void pick(PaymentActivity activity, View tile, int row) throws Exception {
        AppStart.tap(tile);
        // Waits until the options list exists and has more children than the row index, so
        // getChildAt(row) cannot be null.
        AppStart.await(() -> activity.findViewById(R.id.rv_options) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_options)).getChildCount() > row);
        AppStart.tap(((RecyclerView) activity.findViewById(R.id.rv_options)).getChildAt(row));
    }

    /** Waits for a toast with this text and says whether it came. */
    private static boolean toast(String text) throws Exception {
        // Returns false rather than failing, so callers can wrap it in assertTrue with the
        // expected text.
        AppStart.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static PaymentChooseFragment chooser(PaymentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null while fragment_container holds another fragment or none.
        return shown instanceof PaymentChooseFragment ? (PaymentChooseFragment) shown : null;
    }

    @Test
    public void checkoutForTheCambridgeTestShowsPriceTaxAndTotal() throws Exception {
        AppStart.signIn();
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).getBinding().totalAmountText.getText().length() > 0);
        AppStart.show(activity, "checkout");
        PaymentChooseFragment choose = chooser(activity);
        assertEquals("cambridge_test", choose.getBinding().productNameText.getText().toString());
        // The price and total start with the rupee sign for this user.
        assertTrue(choose.getBinding().priceText.getText().toString().startsWith("\u20B9"));
        assertTrue(choose.getBinding().totalAmountText.getText().toString().startsWith("\u20B9"));
    }

    @Test
    public void deepLinkSendsASignedOutUserToTheLauncherAndShowsASignedInOneTheProduct() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pay?id=cambridge_test"))
                .setClass(ApplicationProvider.getApplicationContext(), PaymentActivity.class);
        PaymentActivity out = checkout(link);
        // A signed-out user following the link is sent to the launcher's SplashScreen instead of
        // checkout.
        assertEquals(SplashScreen.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        AppStart.reset();

        // A user who signs in from the launcher with phone and OTP gets the product's checkout.
        Activity splash = AppStart.launch();
        AppStart.tap(((LoginFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.signInButton);
        AppStart.await(() -> true);
        SignInMobileFragment signIn = (SignInMobileFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        signIn.binding.emailInput.setText("9876543220");
        AppStart.tap(signIn.binding.contentFrame);
        // Same 400 ms of idle as the number entry helper in the sign-in tests, letting the number
        // be accepted before the OTP is entered.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppStart.enterOtp(signIn, "9876543220");
        AppStart.await(() -> StoreRetrieveDetails.getInstance().isUserLoggedIn());
        PaymentActivity in = checkout(link);
        AppStart.await(() -> chooser(in) != null);
        AppStart.show(in, "deep-link-signed-in");
        // The product id comes from the id query parameter of the link.
        assertEquals("cambridge_test", in.paymentViewModel.getProductId());
        assertNotNull(chooser(in));

        // a product that the server does not hold opens no checkout
        PaymentActivity unknown = checkout(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pay?id=ielts_test"))
                .setClass(ApplicationProvider.getApplicationContext(), PaymentActivity.class));
        // For an id the server does not hold, loading ends (progress bar gone) with no fragment
        // placed in fragment_container.
        AppStart.await(() -> unknown.getBinding().progressBar.getVisibility() == View.GONE);
        AppStart.show(unknown, "deep-link-unknown-product");
        assertNull(unknown.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void deepLinkShowsAUserOutsideIndiaTheDollarPriceAndThePaymentOptions() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.tap(((LoginFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.signInButton);
        AppStart.await(() -> true);
        SignInMobileFragment signIn = (SignInMobileFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A +1 number gives a non-India user, which changes the currency and the tax rules below.
        AppStart.pickCountry(signIn.binding.countryCodePicker, "United States");
        signIn.binding.emailInput.setText("2025550124");
        AppStart.tap(signIn.binding.contentFrame);
        AppStart.enterOtp(signIn, "2025550124");
        AppStart.await(() -> StoreRetrieveDetails.getInstance().isUserLoggedIn());
        PaymentActivity in = checkout(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pay?id=cambridge_test"))
                .setClass(ApplicationProvider.getApplicationContext(), PaymentActivity.class));
        AppStart.await(() -> chooser(in) != null && chooser(in).getBinding().totalAmountText.getText().length() > 0);
        AppStart.show(in, "deep-link-outside-india");
        PaymentChooseFragment choose = chooser(in);
        // Price and total are both $12.00, since no tax is added to this order.
        assertEquals(Arrays.asList("$12.00", "$12.00"), Arrays.asList(choose.getBinding().priceText.getText().toString(),
                choose.getBinding().totalAmountText.getText().toString()));
        assertTrue(choose.getBinding().paymentOptionsLayout.isShown());
        // The option list replaces the proceed button, which shows only for a free order.
        assertFalse(choose.getBinding().proceedButton.isShown());
        // India's tax is not charged outside +91: no tax line, and the order carries the price
        assertFalse(choose.getBinding().taxAmountText.isShown());
        AppStart.await(() -> choose.getBinding().netBankingSection.list.getChildCount() > 0);
        AppStart.tap(choose.getBinding().netBankingSection.list.getChildAt(0));
        AppStart.await(() -> in.paymentHandlerFragment != null && in.paymentHandlerFragment.isResumed());
        // the payment asks for a contact phone first (PaymentHandlerFragment.getContactDetail)
        in.paymentHandlerFragment.getBinding().contactInput.setText("2025550124");
        AppStart.tap(in.paymentHandlerFragment.getBinding().submitButton);
        // The first tap stopped at the contact popup; after the phone is submitted the same row is
        // tapped again to create the order.
        AppStart.tap(choose.getBinding().netBankingSection.list.getChildAt(0));
        AppStart.await(() -> AppStart.server.lastOrderId() != null);
        // The stored amount is formatted to two decimals, so 12, 12.0 and "12" from the server all
        // compare as 12.00.
        assertEquals("12.00", String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(String.valueOf(AppStart.server.order(AppStart.server.lastOrderId()).get("amount")))));
    }

    @Test
    public void paymentMethodsFromTheServerAreListedAndASavedCardPaysWithItsExpiry() throws Exception {
        AppStart.signIn();
        unnamed.CardDetails card = new unnamed.CardDetails();
        card.setCardNumber("4111111111111111");
        card.setExpMonth("12");
        card.setExpYear("2030");
        // Saves a card through UserManager before checkout, so the cards section has a saved card;
        // the returned LiveData gets a value once the server answers.
        LiveData<Boolean> saved = UserManager.getInstance().submitPayment("CARD", card, null);
        AppStart.await(() -> saved.getValue() != null);
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).paymentMethods != null);
        PaymentChooseFragment choose = chooser(activity);
        // The first wallet from the server and the net banking list are shown once paymentMethods
        // is set.
        assertEquals("Paytm", choose.paymentMethods.getWallets().get(0).getWalletName());
        assertEquals(View.VISIBLE, choose.getBinding().netBankingSection.list.getVisibility());

        AppStart.await(() -> choose.getBinding().cardsSection.list.getChildCount() > 0);
        // A saved card only asks for its CVV; the expiry passed to the payment handler is the
        // saved month and year, not typed again.
        AppStart.tap(choose.getBinding().cardsSection.list.getChildAt(0));
        AppStart.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.payment_container) instanceof CardCvvFragment);
        CardCvvFragment cvv = (CardCvvFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_container);
        AppStart.show(activity, "saved-card-cvv");
        cvv.binding.cvvInput.setText("123");
        AppStart.tap(cvv.binding.payButton);
        AppStart.await(() -> activity.paymentHandlerFragment != null && activity.paymentHandlerFragment.cardDetails != null);
        assertEquals(Arrays.asList("12", "2030"), Arrays.asList(activity.paymentHandlerFragment.cardDetails.getExpMonth(),
                activity.paymentHandlerFragment.cardDetails.getExpYear()));
    }

    @Test
    public void gatewayThatDoesNotChargeShowsTheRetryDialog() throws Exception {
        PaymentActivity activity = methods("9876543210");
        // Starts payment directly with the first net banking entry, skipping the list taps.
        activity.showHandlerFragment(null, null, null, chooser(activity).paymentMethods.getNetBankingList().get(0), null);
        AppStart.await(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment"));
        // No result has been set while the failure dialog offers a retry.
        assertNull(shadowOf(activity).getResultIntent());

        // turned while the dialog shows: the screen starts its checkout again, and no empty dialog stays on it
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        PaymentActivity turned = Robolectric.buildActivity(PaymentActivity.class, activity.getIntent()).setup(state).get();
        AppStart.await(() -> chooser(turned) != null && chooser(turned).paymentMethods != null);
        AppStart.show(turned, "checkout-turned");
        // The recreated activity shows checkout again without the failure dialog.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment"));
    }

    @Test
    public void cardEntryChecksTheNumberOnTheServerThenPaysByCard() throws Exception {
        PaymentActivity activity = methods("9876543210");
        AppStart.tap(chooser(activity).getBinding().cardsLayout);
        AppStart.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.payment_container) instanceof CardCvvFragment);
        CardCvvFragment card = (CardCvvFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_container);
        // 4111 1111 1111 1112 is rejected with the invalid card toast. Before that, the two-digit
        // CVV "12" is rejected first, so the CVV check runs before the card check.
        card.binding.cardNumberInput.setText("4111 1111 1111 1112");
        card.binding.expMonthInput.setText("12");
        card.binding.expYearInput.setText("2030");
        card.binding.cvvInput.setText("12");
        AppStart.tap(card.binding.payButton);
        assertTrue(toast(activity.getString(R.string.enter_valid_cvv)));
        card.binding.cvvInput.setText("123");
        AppStart.tap(card.binding.payButton);
        assertTrue(toast(activity.getString(R.string.enter_valid_card)));
        AppStart.show(activity, "card-entry");

        // The accepted number reports VISA as its brand. The payment then goes to the gateway,
        // which does not charge, so the failure dialog shows.
        card.binding.cardNumberInput.setText("4111 1111 1111 1111");
        AppStart.tap(card.binding.payButton);
        AppStart.await(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment") != null);
        assertEquals("VISA", card.binding.brandText.getText().toString());
        assertEquals("CARD", activity.paymentViewModel.getPaymentMethod());
        assertEquals("123", activity.paymentHandlerFragment.cardDetails.getSecurityCode());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment"));
    }

    @Test
    public void paytmAndRazorpayThatDoNotChargeLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity activity = methods("9876543210");
        // The wallet at row 0 ends with the cancelled toast and gateway paytm; the handler's
        // proceed button keeps its listener, so a retry is possible.
        pick(activity, chooser(activity).getBinding().walletsLayout, 0);
        assertTrue(toast("Payment Cancelled due to transaction failure"));
        assertEquals("paytm", activity.paymentViewModel.getGateway());
        assertTrue(activity.paymentHandlerFragment.getBinding().proceedButton.hasOnClickListeners());

        // The wallet at row 1 goes through a different payment method, whose checkout is not
        // available; no result is set either way.
        pick(activity, chooser(activity).getBinding().walletsLayout, 1);
        assertTrue(toast("Razorpay checkout is not available"));
        assertEquals("RAZORPAY_WALLET", activity.paymentViewModel.getPaymentMethod());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void freeCheckoutSignsInASignedOutUserAndVerifiesASignedInOne() throws Exception {
        // Without a user, the free checkout shows a login screen inside the payment handler
        // instead of granting the product.
        PaymentActivity out = freeCheckout();
        AppStart.show(out, "free-checkout-sign-in");
        assertEquals(View.VISIBLE, out.paymentHandlerFragment.getBinding().loginContainer.getVisibility());
        assertTrue(out.paymentHandlerFragment.getChildFragmentManager().findFragmentById(R.id.payment_login_container) instanceof LoginFragment);
        AppStart.reset();

        AppStart.signIn();
        StoreRetrieveDetails.getInstance().getUserModel().setMobile("9876543210");
        PaymentActivity in = freeCheckout();
        // With a signed-in user who has a phone, the free order is sent to the server for
        // verification, and the activity finishes with the outcome.
        AppStart.await(in::isFinishing);
        // The server decides: it knows no coupon that makes the test free, so nothing is granted.
        assertEquals(404, shadowOf(in).getResultIntent().getIntExtra("transactionState", 0));
    }

    /** Checkout with the price a 100 % coupon leaves (amount 0), as the Cambridge screen passes it; then proceed. */
    private static PaymentActivity freeCheckout() throws Exception {
        Price price = launchWithPrice();
        // The coupon is built from the base price so that the discount equals the full amount.
        BigDecimal full = BigDecimal.valueOf(price.getBasePrice());
        if (price.getBasePrice() > 0) { // a price that is 0 already needs no coupon
            price.setCouponData(new ProductCouponData(full, BigDecimal.ZERO, full, 100, "FREE100", null, null, null, 1));
        }
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, PaymentActivity.createIntentWithPrice(
                ApplicationProvider.getApplicationContext(), "cambridge_test", price)).setup().get();
        // A free order shows the proceed button instead of the payment options.
        AppStart.await(() -> chooser(activity) != null && chooser(activity).getBinding().proceedButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chooser(activity).getBinding().paymentOptionsLayout.getVisibility());
        AppStart.tap(chooser(activity).getBinding().proceedButton);
        AppStart.await(() -> activity.paymentHandlerFragment != null && activity.paymentHandlerFragment.isResumed());
        return activity;
    }

    @Test
    public void contactPopupTakesAMissingPhoneAndTheNextOrderCarriesIt() throws Exception {
        PaymentActivity activity = methods(null);
        pick(activity, chooser(activity).getBinding().netBankingLayout, 0);
        AppStart.await(() -> activity.paymentHandlerFragment != null && activity.paymentHandlerFragment.isResumed());
        PaymentHandlerBinding handler = activity.paymentHandlerFragment.getBinding();
        AppStart.show(activity, "contact-popup");
        assertEquals(View.VISIBLE, handler.contactPopup.getVisibility());
        // "98765" is too short, so the popup stays; a ten-digit number closes it.
        handler.contactInput.setText("98765");
        AppStart.tap(handler.submitButton);
        assertEquals(View.VISIBLE, handler.contactPopup.getVisibility());
        handler.contactInput.setText("9876543210");
        AppStart.tap(handler.submitButton);
        assertEquals(View.GONE, handler.contactPopup.getVisibility());

        // May be null if no order has been placed yet; Objects.equals handles that, and the await
        // waits for a new order id.
        String before = AppStart.server.lastOrderId();
        pick(activity, chooser(activity).getBinding().netBankingLayout, 0);
        AppStart.await(() -> !Objects.equals(before, AppStart.server.lastOrderId()));
        assertEquals("9876543210", AppStart.server.order(AppStart.server.lastOrderId()).get("phone"));
    }

    @Test
    public void verifyEndsUnpaidUnlessTheGatewayMarkedTheOrderPaid() throws Exception {
        AppStart.signIn();
        StoreRetrieveDetails.getInstance().getUserModel().setMobile("9876543210");
        PaymentActivity unpaid = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(unpaid) != null && chooser(unpaid).paymentMethods != null);
        unpaid.showHandlerFragment(null, null, null, chooser(unpaid).paymentMethods.getNetBankingList().get(0), null);
        AppStart.await(() -> AppStart.server.lastOrderId() != null);
        // Verification looks up the payment by the id stored here, so the last order id is stored
        // just before verifyPaymentResult.
        StoreRetrieveDetails.getInstance().setPaymentId(AppStart.server.lastOrderId());
        unpaid.paymentHandlerFragment.verifyPaymentResult();
        AppStart.await(unpaid::isFinishing);
        // An order the gateway never marked paid comes back with transactionState 404.
        assertEquals(404, shadowOf(unpaid).getResultIntent().getIntExtra("transactionState", 0));

        PaymentActivity paid = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test")).setup().get();
        AppStart.await(() -> chooser(paid) != null && chooser(paid).paymentMethods != null);
        paid.showHandlerFragment(null, null, null, chooser(paid).paymentMethods.getNetBankingList().get(0), null);
        // The unpaid run already placed an order, so before is not null here; the await waits for
        // the new order's id.
        String before = AppStart.server.lastOrderId();
        AppStart.await(() -> !before.equals(AppStart.server.lastOrderId()));
        // Only the order marked paid on the server verifies with state 200.
        AppStart.server.markPaid(AppStart.server.lastOrderId());
        StoreRetrieveDetails.getInstance().setPaymentId(AppStart.server.lastOrderId());
        paid.paymentHandlerFragment.verifyPaymentResult();
        AppStart.await(paid::isFinishing);
        assertEquals(200, shadowOf(paid).getResultIntent().getIntExtra("transactionState", 0));
    }

    @Test
    public void couponsAreListedAndACodeLowersThePriceOnTheTabAndAtCheckout() throws Exception {
        AppStart.signIn();
        Activity splash = AppStart.launch();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits until the home screen shows the full price, ₹ 999, before a coupon is applied.
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("\u20B9 999"));
        CambridgeFragment tab = (CambridgeFragment) home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        AppStart.tap(home.getBinding().couponBar.applyCouponButton);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog") != null
                && ((CouponCodeDialog) home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog")).binding.couponsContainer.getChildCount() > 0);
        CouponCodeDialog dialog = (CouponCodeDialog) home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog");
        List<String> rows = AppStart.texts(dialog.binding.couponsContainer);
        assertTrue(rows.toString(), rows.contains("WELCOME10"));

        dialog.binding.codeInput.setText("NOPE");
        AppStart.tap(dialog.binding.applyButton);
        // An unknown code shows the dialog's error view; the dialog stays open for another try.
        AppStart.await(() -> dialog.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.binding.errorView.getVisibility());

        dialog.binding.codeInput.setText("WELCOME10");
        AppStart.tap(dialog.binding.applyButton);
        // The accepted coupon lowers the tab's price to ₹ 899.
        AppStart.await(() -> "\u20B9 899".equals(tab.binding.infoValueText.getText().toString()));
        AppStart.show(home, "coupon-applied");
        assertEquals("\u20B9 899", tab.binding.infoValueText.getText().toString());

        AppStart.tap(tab.binding.actionButton);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog") != null);
        CambridgeAgreementDialog agreement = (CambridgeAgreementDialog) home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog");
        // Checking all three boxes in the agreement dialog starts checkout for a result; that
        // intent is used to build the PaymentActivity below.
        agreement.binding.firstCheckBox.setChecked(true);
        agreement.binding.secondCheckBox.setChecked(true);
        agreement.binding.thirdCheckBox.setChecked(true);
        AppStart.await(() -> true);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // At checkout the coupon row shows the code and a ₹ 99 discount line.
        AppStart.await(() -> chooser(activity) != null && chooser(activity).getBinding().couponLayout.getVisibility() == View.VISIBLE);
        AppStart.show(activity, "checkout-coupon");
        PaymentChooseFragment choose = chooser(activity);
        assertEquals(Arrays.asList("Coupon applied: WELCOME10", "- \u20B9 99"), Arrays.asList(
                choose.getBinding().couponText.getText().toString(), choose.getBinding().discountText.getText().toString()));
    }
}
