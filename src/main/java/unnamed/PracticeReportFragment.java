/*
 * Builds a practice-test report screen showing the user's name, the score as a count plus
 * "/total", and a prompt chosen by that score. For user statuses 0 and 4 it also shows a purchase
 * section with price, coupon entry and a buy button. Score, status, prices, applied coupons and
 * the terms flag all live in the activity-scoped CambridgeTestViewModel. Buying goes through the
 * agreement dialog until terms are accepted, then starts PaymentActivity with request code 1000,
 * whose result onActivityResult turns into a completion dialog or a failure toast. The back button
 * and back key both hide cambridge_container and remove the fragment in view_report_page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CouponCodeDialog;
import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.pojo.Price;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

public class PracticeReportFragment extends Fragment {

    /**
     * Reassigned on every onCreateView, including when refreshPage detaches and reattaches the
     * fragment.
     */
    public ReadingCorrectAnswerBinding binding;
    /**
     * Set in onCreateView; the dialogs, transactions, intents and container lookups below all go
     * through it, so they need onCreateView to have run first.
     */
    public FragmentActivity activity;
    public StoreRetrieveDetails userDetails;
    /**
     * Obtained with ViewModelProvider(activity), so any fragment of the same activity asking for
     * this class gets the same instance and state.
     */
    public CambridgeTestViewModel viewModel;
    /**
     * first is the user's score and second the total; e.g. (7, 20) shows "7" and "/20".
     */
    public Pair<Integer, Integer> progressCounts;
    /**
     * Null until applyCoupons runs; both buy paths read it to choose between the plain payment
     * intent and the one carrying the current price.
     */
    public HashMap<String, CouponInfo> coupons;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_practice_report, container, false);
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        userDetails = StoreRetrieveDetails.getInstance();

        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("view_practice_report_page");

        binding.infoLayout.backButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.title_back_round));

        binding.infoLayout.titleText.setText(getString(R.string.practice_test_report));

        binding.infoLayout.backButton.setOnClickListener(this::onBackClicked);

        String name = userDetails.getUserModel().getName();

        // Falls back to the stored "userName" detail when the user model has no name.
        name = name == null ? userDetails.getDetailString("userName", "") : name;
        binding.actualAnswerText.setText(name);

        binding.titleText.setOnClickListener(this::openAppPage);
        observeStatus();

        // Only statuses 0 and 4 show the purchase section; any other status hides it together with
        // the no-country-code notice.
        if (viewModel.getUserStatus() == 0 || viewModel.getUserStatus() == 4) {
            if (userDetails.hasNoCountryCode()) {
                binding.headerLayout.noCountryCodeView.setVisibility(View.VISIBLE);

            }
            binding.answersContainer.setVisibility(View.VISIBLE);

            // answerText is shown only for a positive price amount; zero or negative hides it.
            if (viewModel.getPriceAmount() > 0) {
                binding.answerText.setVisibility(View.VISIBLE);

            } else {
                binding.answerText.setVisibility(View.GONE);
            }

            binding.frameContainer.setOnClickListener(this::onBuyTestClicked);

            // The coupon dialog receives the effective price under "cambridge_test"; when there is
            // no current price or effective price, couponLayout gets no click listener.
            HashMap couponInfoHashMap = new HashMap<String, Float>();

            if (viewModel.getCurrentPrice() != null && viewModel.getCurrentPrice().getEffectivePrice() != null) {
                couponInfoHashMap.put("cambridge_test", viewModel.getCurrentPrice().getEffectivePrice());
                binding.headerLayout.couponLayout.setOnClickListener(v -> showCouponDialog(couponInfoHashMap, v));
            }
            binding.headerLayout.refreshButton.setOnClickListener(this::refreshPage);

        } else {
            binding.headerLayout.noCountryCodeView.setVisibility(View.GONE);
            binding.answersContainer.setVisibility(View.GONE);
        }

        // Locale.ENGLISH keeps the "/total" digits in ASCII whatever the device locale.
        if (viewModel != null && viewModel.getScorePair() != null) {
            progressCounts = viewModel.getScorePair();

            binding.yourAnswerText.setText(String.valueOf(progressCounts.first));
            binding.correctAnswerText.setText(String.format(Locale.ENGLISH, "/%d", progressCounts.second));
        }

        // A score below 10, e.g. 7, shows the live-session prompt and the titleText link to
        // openAppPage; 10 or more, or no score pair at all, shows the report prompt and hides the
        // link.
        if (progressCounts != null && progressCounts.first != null && progressCounts.first < 10) {
            binding.promptText.setText(R.string.upskill_desc_for_showing_live);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.promptText.setText(R.string.upskill_desc_for_test_report);
            binding.titleText.setVisibility(View.GONE);
        }

        binding.subtitleText.setOnClickListener(this::showNextFragment);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) {
            return;
        }

        // The root view must be focusable and focused for handleKey to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::handleKey);
    }

    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);

        AppUtils.trackEventAsync("view_practice_report_page", new HashMap<String, Object>() {
            {
                put("pressed", "back");
            }
        }, false);

        hideCambridgeContainer();
    }

    private void openAppPage(View view) {
        AppUtils.playSound(R.raw.button);

        // When the retail app is installed its launch intent is started, and any exception from
        // resolving or starting it is printed and swallowed; otherwise the store details page for
        // that package opens in a viewer.
        if (PdfFileSaver.isAppInstalled(activity, AppUtils.retailAppPackage)) {
            Intent launchIntent = null;
            try {
                // Get the launch intent for the app package
                launchIntent = activity.getPackageManager().getLaunchIntentForPackage(AppUtils.retailAppPackage);
                // Start the activity
                startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.retailAppPackage)));
        }

    }

    private void onBuyTestClicked(View view) {
        AppUtils.playSound(R.raw.button);

        // Until terms are accepted the agreement dialog is shown instead, and its callback buyNow
        // runs the same payment launch.
        if (viewModel.hasAcceptedTerms()) {

            if (coupons != null && coupons.size() > 0) {
                Iterator<Map.Entry<String, CouponInfo>> iterator = coupons.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, CouponInfo> entry = iterator.next();
                    // An entry holding a coupon sends the discounted current price to
                    // PaymentActivity; an entry without one uses the plain intent.
                    if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                        startActivityForResult(PaymentActivity.createIntentWithPrice(activity,
                                "cambridge_test", viewModel.getCurrentPrice()), 1000);
                    } else {
                        startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test"), 1000);
                    }
                }
            } else {
                startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test"), 1000);

            }
            viewModel.logTestEvent("buy_now_test_report");
        } else {
            showAgreementDialog();
        }
    }

    /**
     * Callback from CouponCodeDialog. Each entry with a coupon is applied to the view model and
     * triggers observePrices; when several have one, the title, percent and scope shown come from
     * the last one iterated.
     */
    private void applyCoupons(HashMap<String, CouponInfo> coupons) {
        this.coupons = coupons;
        String title = "";
        int percentage = 0;
        String scope = "all";

        for (Map.Entry<String, CouponInfo> entry : coupons.entrySet()) {
            if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                // Scope comparison ignores case, so "ALL" and "all" both give "all", and any other
                // value gives "some".
                scope = entry.getValue().getCoupon().getScope().equalsIgnoreCase("all") ?
                        "all"
                        : "some";
                title = entry.getValue().getCoupon().getTitle();
                percentage = entry.getValue().getCoupon().getPercent();

                viewModel.applyCoupon(entry.getValue().getCoupon());
                observePrices();
            }
        }

        // The coupon entry is replaced by the discount summary and a refresh button that undoes
        // the coupon through refreshPage.
        binding.headerLayout.couponLayout.setVisibility(View.GONE);

        binding.headerLayout.discountLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.couponCodeText.setText(title);
        binding.headerLayout.refreshButton.setVisibility(View.VISIBLE);
        binding.headerLayout.emptyDiscountText.setVisibility(View.GONE);

        // E.g. percent 20 with scope "all" gives "20% discount on all plans"; with no
        // coupon-bearing entry the defaults give an empty title and "0% discount on all plans".
        binding.headerLayout.discountText.setText(String.format(Locale.getDefault(), "%d%% discount on %s plans", percentage, scope));
    }

    private void showCouponDialog(HashMap<String, Float> productPrice, View view) {
        // applyCoupons is passed as the callback that receives the chosen coupons.
        DialogFragment cancellationDialog = CouponCodeDialog.newInstance(productPrice, this::applyCoupons);
        FragmentManager fm = activity.getSupportFragmentManager();
        cancellationDialog.setCancelable(true);
        cancellationDialog.show(fm, "couponCodeDialog");

    }

    /**
     * Clears the view-model price, then detaches and reattaches the fragment so its view is
     * destroyed and onCreateView rebuilds it from the cleared state.
     */
    private void refreshPage(View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.clearPrice();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.getSupportFragmentManager().beginTransaction().detach(PracticeReportFragment.this).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(PracticeReportFragment.this).commitNow();
        } else {
            activity.getSupportFragmentManager().beginTransaction().detach(PracticeReportFragment.this).attach(PracticeReportFragment.this).commit();
        }
    }

    private void showNextFragment(View view) {
        AppUtils.playSound(R.raw.button);
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.cambridge_container, new SkillSelectionFragment());
        viewModel.setPracticeMode(true);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only the key-up of BACK is consumed and hides the container; its key-down and all other keys
     * return false and pass on.
     */
    private boolean handleKey(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            if (activity == null) {
                return true;
            } else {
                hideCambridgeContainer();
            }
            return true;
        }
        return false;
    }

    public final void observeStatus() {
        // Each change of the price title leads to observePrices, which feeds the live price into
        // showPrice.
        viewModel.getPriceTitle().observe(getViewLifecycleOwner(), this::onStatusChanged);
    }

    private void onStatusChanged(String title) {
        observePrices();
    }

    public final void showAgreementDialog() {
        DialogFragment couponCodeDialog = CambridgeAgreementDialog.newInstance(this::buyNow);
        FragmentManager fm = activity.getSupportFragmentManager();
        couponCodeDialog.setCancelable(true);
        couponCodeDialog.show(fm, "cambridgeAgreementDialog");
    }

    /**
     * Records acceptance first, so later taps on the buy button skip the agreement dialog; the
     * payment launch matches onBuyTestClicked but logs "buy_now".
     */
    private void buyNow() {
        viewModel.setAcceptedTerms(true);

        if (coupons != null && coupons.size() > 0) {

            Iterator<Map.Entry<String, CouponInfo>> iterator = coupons.entrySet().iterator();
            while (iterator.hasNext()) {

                Map.Entry<String, CouponInfo> entry = iterator.next();

                if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                    startActivityForResult(PaymentActivity.createIntentWithPrice(activity,
                            "cambridge_test", viewModel.getCurrentPrice()), 1000);
                } else {

                    startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test"), 1000);
                }
            }
        } else {

            startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test"), 1000);
        }

        viewModel.logTestEvent("buy_now");
    }

    public final void observePrices() {
        // Observing with the view lifecycle owner stops updates when this fragment's view is
        // destroyed.
        viewModel.getPriceLive().observe(getViewLifecycleOwner(), this::showPrice);
    }

    private void showPrice(Price price) {
        String priceText = price.getDisplayPrice();
        String headerText = price.getFormattedPrice();
        boolean shouldShowStrike = false;

        // The strike-through is always set on questionText, which is shown only as the old price
        // next to a different current price.
        binding.questionText.setPaintFlags(binding.questionText.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        // E.g. display "500" and formatted "400" differ, so "500" shows struck through beside
        // "400"; equal or null display text hides questionText.
        if (priceText != null && !priceText.equals(headerText)) {
            shouldShowStrike = true;
        }

        if (shouldShowStrike) {
            binding.questionText.setVisibility(View.VISIBLE);
        } else {
            binding.questionText.setVisibility(View.GONE);
        }

        binding.questionText.setText(priceText);
        binding.skillHeaderText.setText(headerText);
    }

    public final void showPaymentCompleted() {
        DialogFragment cancellationDialog = PaymentCompletedDialog.newInstance();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Not cancelable, so the user must dismiss the completion dialog through its own controls.
        cancellationDialog.setCancelable(false);
        cancellationDialog.show(fm, "paymentCompletedDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used for every PaymentActivity launch in this fragment.
        if (requestCode == 1000) {

            Logger3.log("onActivityResult");
            if (data != null && resultCode == Activity.RESULT_OK) {
                // A missing transactionState defaults to 0, which, like any value but 200, shows
                // the failure toast; a canceled result or null data shows nothing.
                int paymentStatus = data.getIntExtra("transactionState", 0);

                Logger3.log("setting payment status");
                if (paymentStatus == 200) {
                    showPaymentCompleted();
                } else {
                    ToastCompat.makeText(activity, "Payment failed.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void hideCambridgeContainer() {
        activity.findViewById(R.id.cambridge_container).setVisibility(View.GONE);

        // Removes whatever fragment occupies view_report_page, if any, after the container is
        // hidden.
        Fragment userTypeFragment = activity.getSupportFragmentManager().findFragmentById(R.id.view_report_page);
        if (userTypeFragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(userTypeFragment).commit();
        }
    }
}
