package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.zensatra.upskill.pojo.Price;
import com.zensatra.upskill.repository.CambridgeRepository;

import unnamed.AppInitializer;
import unnamed.CouponInfo;
import unnamed.PaymentChooseFragment;
import unnamed.PaymentHandlerFragment;
import unnamed.UserModel;

/**
 * Checkout for the Cambridge test, the gateway outcome, verification and coupons (issue 8).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentJobsTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    private static void signIn() {
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        UserModel user = store.getUserModel();
        user.setLoggedIn(true);
        user.setName("Asha");
        user.setGender("female");
        store.setUserModel(user);
        store.setDateOfBirth("01-01-2000");
    }

    /**
     * Starts the app, loads the price as the Cambridge screen does before its start button, then
     * opens checkout with the given Intent.
     */
    private static PaymentActivity checkout(Intent intent) throws Exception {
        AppStart.launch();
        AppStart.await(() -> UserManager.getCurrentInstance() != null && UserManager.getCurrentInstance().getUserId() != null);
        CambridgeRepository.getInstance(ApplicationProvider.getApplicationContext()).getPriceLive().observeForever(price -> { });
        AppStart.await(() -> AppInitializer.getInstance().getObject("upskill_price", Price.class) != null);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static PaymentChooseFragment chooser(PaymentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return shown instanceof PaymentChooseFragment ? (PaymentChooseFragment) shown : null;
    }

    @Test
    public void job1_checkoutForTheCambridgeTestShowsPriceTaxAndTotal() throws Exception {
        signIn();
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).getBinding().totalAmountText.getText().length() > 0);
        AppStart.show(activity, "checkout");
        PaymentChooseFragment choose = chooser(activity);
        assertEquals("cambridge_test", choose.getBinding().productNameText.getText().toString());
        assertTrue(choose.getBinding().priceText.getText().toString().startsWith("\u20B9"));
        assertTrue(choose.getBinding().totalAmountText.getText().toString().startsWith("\u20B9"));
    }

    @Test
    public void job2_deepLinkSendsASignedOutUserToTheLauncherAndShowsASignedInOneTheProduct() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pay?id=cambridge_test"))
                .setClass(ApplicationProvider.getApplicationContext(), PaymentActivity.class);
        PaymentActivity out = checkout(link);
        assertEquals(SplashScreen.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        AppStart.reset();

        signIn();
        PaymentActivity in = checkout(link);
        AppStart.await(() -> in.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SignInMobileFragment);
        assertEquals("cambridge_test", in.paymentViewModel.getProductId());
        assertTrue(in.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SignInMobileFragment);
    }

    @Test
    public void job3_paymentMethodsFromTheServerAreListed() throws Exception {
        signIn();
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).paymentMethods != null);
        PaymentChooseFragment choose = chooser(activity);
        assertEquals("Paytm", choose.paymentMethods.getWallets().get(0).getWalletName());
        assertEquals(View.VISIBLE, choose.getBinding().netBankingSection.list.getVisibility());
    }

    @Test
    public void job5_gatewayThatDoesNotChargeShowsTheRetryDialog() throws Exception {
        signIn();
        StoreRetrieveDetails.getInstance().getUserModel().setMobile("9876543210");
        PaymentActivity activity = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(activity) != null && chooser(activity).paymentMethods != null);
        activity.showHandlerFragment(null, null, null, chooser(activity).paymentMethods.getNetBankingList().get(0), null);
        AppStart.await(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("paymentFailureDialogFragment"));
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void job8_verifyEndsUnpaidUnlessTheGatewayMarkedTheOrderPaid() throws Exception {
        signIn();
        StoreRetrieveDetails.getInstance().getUserModel().setMobile("9876543210");
        PaymentActivity unpaid = checkout(PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test"));
        AppStart.await(() -> chooser(unpaid) != null && chooser(unpaid).paymentMethods != null);
        unpaid.showHandlerFragment(null, null, null, chooser(unpaid).paymentMethods.getNetBankingList().get(0), null);
        AppStart.await(() -> AppStart.server.lastOrderId() != null);
        StoreRetrieveDetails.getInstance().setPaymentId(AppStart.server.lastOrderId());
        unpaid.paymentHandlerFragment.verifyPaymentResult();
        AppStart.await(unpaid::isFinishing);
        assertEquals(404, shadowOf(unpaid).getResultIntent().getIntExtra("transactionState", 0));

        PaymentActivity paid = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "cambridge_test")).setup().get();
        AppStart.await(() -> chooser(paid) != null && chooser(paid).paymentMethods != null);
        paid.showHandlerFragment(null, null, null, chooser(paid).paymentMethods.getNetBankingList().get(0), null);
        String before = AppStart.server.lastOrderId();
        AppStart.await(() -> !before.equals(AppStart.server.lastOrderId()));
        AppStart.server.markPaid(AppStart.server.lastOrderId());
        StoreRetrieveDetails.getInstance().setPaymentId(AppStart.server.lastOrderId());
        paid.paymentHandlerFragment.verifyPaymentResult();
        AppStart.await(paid::isFinishing);
        assertEquals(200, shadowOf(paid).getResultIntent().getIntExtra("transactionState", 0));
    }

    @Test
    public void job9_couponsAreListedAndACodeGivesTheDiscountedPriceOrItsError() throws Exception {
        AppStart.launch();
        AppStart.await(() -> UserManager.getCurrentInstance() != null && UserManager.getCurrentInstance().getUserId() != null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, Float> prices = new HashMap<>();
        prices.put("cambridge_test", 2000f);
        AtomicReference<HashMap<String, CouponInfo>> checked = new AtomicReference<>();
        CouponCodeDialog dialog = CouponCodeDialog.newInstance(prices, checked::set);
        dialog.show(host.getSupportFragmentManager(), "couponCodeDialog");
        AppStart.await(() -> dialog.binding != null && dialog.binding.couponsContainer.getChildCount() > 0);
        List<String> rows = AppStart.texts(dialog.binding.couponsContainer);
        assertTrue(rows.toString(), rows.contains("WELCOME10"));

        dialog.binding.codeInput.setText("NOPE");
        dialog.binding.applyButton.performClick();
        AppStart.await(() -> dialog.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.binding.errorView.getVisibility());

        dialog.binding.codeInput.setText("WELCOME10");
        dialog.binding.applyButton.performClick();
        AppStart.await(() -> checked.get() != null);
        CouponInfo info = checked.get().get("cambridge_test");
        assertEquals(info.getData().getAmount() - info.getData().getDiscount(), info.getData().getFinalAmount(), 0.001);
        assertTrue(info.getData().getDiscount() > 0);
    }
}
