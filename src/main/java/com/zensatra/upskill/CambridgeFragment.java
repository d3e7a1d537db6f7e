/*
 * Drives the screen for buying, starting and tracking a proctored English test, with links to
 * practice, videos, reports and coupons. onCreateView binds the layout, takes the activity-scoped
 * CambridgeTestViewModel and calls loadContent, which gets a numeric user status from the
 * arguments or from LiveData. handleUserState stores that status and observes canAccess, and a
 * true result runs refreshUi (showLoading, then updateTestStateViews, then setupViews). The buy
 * path goes through the agreement dialog to startPayment, which launches PaymentActivity with
 * request code 1000; onActivityResult then sets status 1. The status in the view model,
 * discountMap and the host HomePageActivity's coupon bar are shared across the handlers.
 */
package com.zensatra.upskill;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.pojo.Price;
import com.zensatra.upskill.proctored.CambridgeProctoredTestActivity;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AboutUpskillFragment;
import unnamed.CambridgeAgreementDialog;
import unnamed.CambridgeTestViewModel;
import unnamed.CertificateReportsFragment;
import unnamed.CouponInfo;
import unnamed.FullScreenVideoFragment;
import unnamed.HomeBinding;
import unnamed.InstructionsFragment;
import unnamed.LayoutBindingBase;
import unnamed.Logger3;
import unnamed.PaymentCompletedDialog;
import unnamed.PracticeReportFragment;
import unnamed.PracticeTestFragment;
import unnamed.SkillSelectionFragment;
import unnamed.QuestionResponse;

/**
 * Fragment to buy and take the Cambridge English test.
 */


public class CambridgeFragment extends Fragment {

    /**
     * Shown in the info value field when updateTestStateViews handles status 4; nothing in this
     * class assigns it.
     */
    public String resultText;

    /**
     * Singleton key/value store read for flags such as upskill_practice_started and written for
     * event and report-ready flags.
     */
    public StoreRetrieveDetails details;

    /**
     * Generated binding for R.layout.activity_cambridge, assigned in onCreateView; the view
     * methods below dereference it, so none of them may run before onCreateView.
     */
    public LayoutBindingBase binding;

    /**
     * Taken from a ViewModelProvider keyed on the host activity, so any other fragment of that
     * activity that asks for CambridgeTestViewModel gets this same instance, including its user
     * status.
     */
    public CambridgeTestViewModel viewModel;
    /**
     * Coupons delivered by the coupon dialog through applyCoupon; null until a coupon is applied,
     * and then used to decide whether the payment intent carries the discounted price.
     */
    public HashMap<String, CouponInfo> discountMap;

    /**
     * One listener instance reused whenever updateTestStateViews wires the action button, so
     * re-wiring on each refresh does not allocate a new lambda.
     */
    public final View.OnClickListener startTestClickListener =
            this::onStartTestClick;
    /**
     * Host activity captured in onCreateView; several methods cast it to HomePageActivity to reach
     * the coupon bar, so this fragment only works inside that activity.
     */
    public FragmentActivity activity;
    /**
     * Display height in pixels, stored by setupViews and read by the layout listener through
     * getScreenHeight.
     */
    public int screenHeight;

    /**
     * Handles the result of PaymentActivity, which both startPayment and onStartTestClick launch
     * with request code 1000; any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Logger3.d("onActivityResult");

            // A null intent or a result other than RESULT_OK (for example a cancelled payment)
            // shows nothing at all.
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing transactionState extra yields 0, which falls into the failure
                    // branch; only 200 counts as success.
                    int status = data.getIntExtra("transactionState", 0);
                    Logger3.d("setting payment status");
                    if (status == 200) {
                        // SUCCESS
                        showPaymentCompleted();
                    } else {
                        // FAILURE
                        me.drakeet.support.toast.ToastCompat.makeText(activity, "Payment failed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }



    /**
     * Shows a non-cancelable confirmation dialog and marks the purchase in the view model. It sets
     * status 1 but does not call refreshUi itself, so the screen reflects the new status only on
     * the next refresh.
     */
    public final void showPaymentCompleted() {
        DialogFragment resultDialog = PaymentCompletedDialog.newInstance();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Not cancelable, so a tap outside or the back key cannot dismiss it.
        resultDialog.setCancelable(false);
        resultDialog.show(fm, "paymentCompletedDialog");
        // Status 1 routes the next action-button tap in onStartTestClick to the proctored test
        // screen instead of payment.
        viewModel.setUserStatus(1);
        viewModel.onPurchaseSuccess();
    }

    /**
     * Order matters here: binding, activity, viewModel and details must be set before loadContent,
     * because loadContent and everything it triggers read all four.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_cambridge, container, false);
        View v = binding.getRoot();
        // The host activity must already be attached; a null result would fail on the next line.
        activity = new WeakReference<>(getActivity()).get();
        // Hides the host's page title while this screen is shown; nothing in this class makes it
        // visible again.
        activity.findViewById(R.id.tv_page_title).setVisibility(View.GONE);
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        details = StoreRetrieveDetails.getInstance();
        viewModel.logTestEvent("get_cert_camb");
        // Written on every view creation, not only the first one.
        details.saveProgressBoolean("cambridge_event_triggered", true);
        // Starts the load; the content stays hidden behind the loading layout until onLoadResult
        // runs refreshUi.
        loadContent();
        return v;
    }

    /**
     * Looks only at the first requested permission. On API 23 and above, if it is still not
     * granted and was denied, a permission dialog is shown; if it was granted, or was already
     * granted when checked, a dismiss listener is installed on the session dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Runtime permissions and checkSelfPermission on the context exist only from API 23, so
        // older devices skip all handling.
        if(Build.VERSION.SDK_INT>=23) {
            // An empty permissions array or a null first entry also falls to the else branch at
            // the end.
            if (permissions.length > 0 && (permissions[0]!=null) && (ApplicationClass.getInstance().checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED)) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // shouldShowRequestPermissionRationale returns false once the user has
                        // blocked further prompts, so the second branch passes the
                        // required-permission text and true instead of an empty message and false.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            viewModel.session.showPermissionDialog("", activity, permissions[0], false);
                        } else {
                            viewModel.session.showPermissionDialog(getResources().getText(R.string.this_permission_is_required).toString(), activity, permissions[0], true);
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The grant arrived in this callback, so the session dialog is set to
                        // dismiss itself through closePermissionDialog.
                        viewModel.session.setDismissListener(this::closePermissionDialog);
                    }
                }
            } else {
                // Reached when the permission is already granted, or the array is empty; the
                // session dialog then closes through closePermissionDialogOnResult.
                viewModel.session.setDismissListener(this::closePermissionDialogOnResult);
            }
        }
    }

    /**
     * Dismiss listener installed when the grant arrives in this callback; it closes the session's
     * permission dialog.
     */
    private void  closePermissionDialog(DialogInterface di) {
        viewModel.session.dismiss();
    }

    /**
     * Same body as closePermissionDialog; installed when the permission was already granted at
     * check time.
     */
    private void  closePermissionDialogOnResult(DialogInterface di) {
        viewModel.session.dismiss();
    }

    /**
     * Each resume makes the root view focusable and focused so it receives key events, then routes
     * them to onBackKey.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The view can be null when no view was created, so focus and the key listener are
        // skipped.
        if (getView() == null){
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    /**
     * Acts only on ACTION_UP of the back key, so one press calls goBack once; the up event is
     * consumed even when activity is null, and every other key event is passed on.
     */
    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
            if (activity != null) {
                goBack();
            }
            return true;
        }
        return false;
    }

    /**
     * Overlays the test-ended layout with the blocked texts, hides the coupon bar and freezes the
     * host's scroll view by consuming every touch. onTestBlockedClick undoes all three.
     */
    public final void showTestBlocked() {
        ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.GONE);
        // consumeTouch returns true, so the scroll view behind the overlay never handles touches
        // while it is shown.
        activity.findViewById(R.id.sv_home_scroll).setOnTouchListener(CambridgeFragment::consumeTouch);
        binding.testEndedLayout.setVisibility(View.VISIBLE);
        binding.testEndedImage.setImageResource(R.drawable.cambridge_test_ended_image);
        binding.testEndedTitle.setText(ApplicationClass.getInstance().getResources().getText(R.string.test_blocked));
        binding.testEndedMessage.setText(ApplicationClass.getInstance().getResources().getText(R.string.pause_limit_over));
        binding.testEndedMessage.setVisibility(View.VISIBLE);
        binding.testEndedButton.setOnClickListener(this::onTestBlockedClick);
    }
    /**
     * Touch listener that returns true, which marks each touch as handled and stops the scroll
     * view from scrolling.
     */
    public static boolean consumeTouch(View v, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Touch listener that returns false, which lets the scroll view handle touches again after the
     * overlay is closed.
     */
    public static boolean passTouch(View v, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Behaves like consumeTouch; installed by showTestExpired.
     */
    public static boolean consumeTouchExpired(View v, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Behaves like passTouch; installed by onTestExpiredClick.
     */
    public static boolean passTouchExpired(View v, MotionEvent motionEvent) {
        return false;
    }
    /**
     * Same overlay as showTestBlocked, plus a description, a go-back button label and the expired
     * info layout. It runs only through onExpiredChanged, which is observed for status 2.
     */
    public final void showTestExpired() {
        ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.GONE);
        activity.findViewById(R.id.sv_home_scroll).setOnTouchListener(CambridgeFragment::consumeTouchExpired);
        binding.testEndedLayout.setVisibility(View.VISIBLE);
        binding.testEndedImage.setImageResource(R.drawable.cambridge_test_ended_image);
        binding.testEndedTitle.setText(ApplicationClass.getInstance().getResources().getText(R.string.test_expired));
        binding.testEndedButtonText.setText(ApplicationClass.getInstance().getResources().getText(R.string.go_back));
        binding.testEndedMessage.setVisibility(View.VISIBLE);
        binding.testEndedDescription.setVisibility(View.VISIBLE);
        binding.testEndedMessage.setText(ApplicationClass.getInstance().getResources().getText(R.string.days_over));
        binding.testEndedDescription.setText(ApplicationClass.getInstance().getResources().getText(R.string.days_over_desc));
        binding.expiredInfoLayout.setVisibility(View.VISIBLE);
        // The button resets the status to 0 and the session through onTestExpiredClick.
        binding.testEndedButton.setOnClickListener(this::onTestExpiredClick);
    }

    /**
     * Switches to the progress layout; showTestInProgress does the reverse, and after either call
     * exactly one of the two layouts is visible.
     */
    public final void showTestResults() {
        binding.testLayout.setVisibility(View.VISIBLE);
        binding.buyLayout.setVisibility(View.GONE);
    }


    /**
     * Dismiss listener of the sample report dialog. It hides the host's shade layer and re-enables
     * the button that onSampleReportClick disabled, so a second dialog cannot open while one is
     * showing; the dialog argument is not used.
     */
    private void hideCertificateView(@Nullable DialogInterface dialog) {
        activity.findViewById(R.id.fl_view_certificate).setVisibility(View.GONE);
        binding.viewSampleReportButton.setClickable(true);
    }

    /**
     * Shows the child container and puts SkillSelectionFragment in it in place of whatever was
     * there. Practice mode is set in the shared view model before the commit.
     */
    private void openPracticeFragment(View v) {
        AppUtils.playSound(R.raw.button);
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new SkillSelectionFragment());
        viewModel.setPracticeMode(true);
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // transaction may be lost if the activity is restored.
        testContent.commitAllowingStateLoss();

    }

    /**
     * Same flow as openPracticeFragment, but opens PracticeTestFragment.
     */
    private void openTestFragment(View v) {
        AppUtils.playSound(R.raw.button);
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new PracticeTestFragment());
        viewModel.setPracticeMode(true);
        testContent.commitAllowingStateLoss();

    }

    /**
     * Plays the video only with a network connection, on API above 19, and when the package named
     * in the check is installed; otherwise a toast explains why nothing opens.
     */
    private void openLearnMoreVideo(View v) {
        AppUtils.playSound(R.raw.button);
        if (!AppUtils.isNetworkConnected()) {
            me.drakeet.support.toast.ToastCompat.makeText(activity, getResources().getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.trackButtonClick("learn_more");
        if (Build.VERSION.SDK_INT > 19 && AppUtils.isPackageInstalled("com.google.android.youtube")) {
            // The video layout is shown and the child container hidden, so the two never overlap.
            activity.findViewById(R.id.cambridge_learn_more_video_youtube_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.cambridge_container).setVisibility(View.GONE);
            FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
            // The video reference comes from the details store with a null default, so an unset
            // key passes null to FullScreenVideoFragment.
            testContent.replace(R.id.cambridge_learn_more_video_youtube_layout, FullScreenVideoFragment.newInstance(details.getDetailString("learn_more_video", null), "cambridgeVideoPage"));
            testContent.commitAllowingStateLoss();

        } else {
            me.drakeet.support.toast.ToastCompat.makeText(activity, getResources().getText(R.string.cant_play_video), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Opens AboutUpskillFragment in the child container after logging the click.
     */
    private void openAboutUpskill(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("learn_more_about_upskill");
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new AboutUpskillFragment());
        testContent.commitAllowingStateLoss();
    }

    /**
     * Opens AboutCompaniesFragment; it logs the same event name as openAboutUpskill.
     */
    private void openUpskillInfo(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("learn_more_about_upskill");
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new AboutCompaniesFragment());
        testContent.commitAllowingStateLoss();
    }
    /**
     * Opens PracticeReportFragment in the child container after logging the click.
     */
    private void openPracticeReport(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("upskill_view_practice_report");
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new PracticeReportFragment());
        testContent.commitAllowingStateLoss();
    }

    /**
     * Disables the button before the dialog opens so rapid taps cannot open a second one;
     * hideCertificateView re-enables it on dismiss.
     */
    private void onSampleReportClick(View v) {
        binding.viewSampleReportButton.setClickable(false);
        showSampleReportDialog();
    }

    /**
     * Opens InstructionsFragment in the child container after logging the click.
     */
    private void openReadInstructions(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("read_instruction");
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.replace(R.id.cambridge_container, new InstructionsFragment());
        testContent.commitAllowingStateLoss();
    }

    /**
     * Only hides the banner view; nothing records the dismissal.
     */
    private void dismissBanner(View v) {
        AppUtils.playSound(R.raw.button);
        binding.bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Callback handed to CouponCodeDialog. It stores the map for the payment step, applies each
     * coupon to the view model and fills the coupon bar. When several entries carry coupons, the
     * text shows the last one visited, and HashMap iteration order is unspecified.
     */
    private void applyCoupon(HashMap<String, CouponInfo> map) {
        discountMap = map;
        int discount = 0;
        String context = "all";
        String couponCode = "";
        for (HashMap.Entry<String, CouponInfo> entry : map.entrySet()) {
            if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                // A case-insensitive match on all, for example ALL, gives all; any other value
                // gives some.
                if(entry.getValue().getCoupon().getApplicableTo().equalsIgnoreCase("all")) {
                    context = "all";
                } else {
                    context = "some";
                }
                couponCode = entry.getValue().getCoupon().getCode();
                discount = entry.getValue().getCoupon().getDiscountPercent();
                viewModel.applyCoupon(entry.getValue().getCoupon());
                viewModel.updateDiscountMessage(entry.getValue().getCoupon().getAmount().floatValue());
            }
        }

        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.applyCouponButton.setVisibility(View.GONE);
        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.appliedCouponLayout.setVisibility(View.VISIBLE);
        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.couponCodeText.setText(couponCode);
        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.removeCouponButton.setVisibility(View.VISIBLE);
        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.couponHint.setVisibility(View.GONE);
        ((HomeBinding) ((HomePageActivity)activity).getBinding()).couponBar.discountText.setText(String.format(Locale.getDefault(),"%d%% discount on %s plans", discount, context));
    }

    /**
     * Opens a cancelable coupon dialog for the given product prices; applyCoupon receives its
     * result. The view argument is not used.
     */
    private void showCouponDialog(HashMap<String, Float> prices, View v) {
        DialogFragment resultDialog = CouponCodeDialog.newInstance(prices, this::applyCoupon);
        FragmentManager fm = activity.getSupportFragmentManager();
        resultDialog.setCancelable(true);
        resultDialog.show(fm, "couponCodeDialog");
    }

    /**
     * Remove-coupon handler. The activity-scoped view model survives recreate, so its price is
     * cleared first; the recreated fragment starts with a null discountMap.
     */
    private void refreshActivity(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.clearPrice();
        activity.recreate();
    }

    /**
     * Takes the deadline from the view model. A positive count uses the plural resource, for
     * example 3 gives the three-days form; zero or a negative count shows TODAY with the take-test
     * label.
     */
    private void showDaysLeft(Integer expiryInDays) {
        if (expiryInDays > 0) {
            binding.takeTestLabel.setText(getResources().getText(R.string.take_test_within));
            binding.infoValueText.setText(getResources().getQuantityString(R.plurals.cambridge_days_left,
                    expiryInDays, expiryInDays));
        } else {
            binding.takeTestLabel.setText(getResources().getText(R.string.take_test));
            binding.infoValueText.setText("TODAY");
        }
    }

    /**
     * Counts finished exams against the number of exam types. Reaching the total switches the
     * status to 4 and redraws the whole screen; anything less updates the counter and bar.
     */
    private void updateProgress(Integer examsCompleted) {
        // With no exam types, 0 completed equals the size 0, so the status becomes 4 at once.
        if(examsCompleted == viewModel.getExamTypes().size()) {
            viewModel.setUserStatus(4);
            refreshUi();
        }else {
            binding.progressText.setText(String.format(Locale.ENGLISH, "%d/%d",
                    examsCompleted, viewModel.getExamTypes().size()));
            // Float division before scaling, then truncation: 1 of 3 gives 33, 2 of 4 gives 50.
            binding.testProgressBar.setProgress((int) (((float)examsCompleted/(float)viewModel.getExamTypes().size())*100));
        }
    }

    /**
     * Observed only for status 2 through isPurchased. True wires the deadline and completion
     * observers; false shows the plain take-test label and hides the value field.
     */
    private void onTestEnabledChanged(Boolean paid) {
        if (paid) {
            viewModel.getDeadlineDaysRemaining().observe(getViewLifecycleOwner(), this::showDaysLeft);
            viewModel.countCompletedTests().observe(getViewLifecycleOwner(), this::updateProgress);
        }else {
            binding.takeTestLabel.setText(getResources().getText(R.string.take_test));
            binding.infoValueText.setVisibility(View.GONE);
        }
        binding.takeTestLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Callback from the agreement dialog. It records acceptance so later taps skip the dialog,
     * then launches payment with request code 1000, the code onActivityResult checks.
     */
    private void startPayment() {
        viewModel.setAcceptedTerms(true);
        if(discountMap!=null && discountMap.size()>0) {
            for (HashMap.Entry<String, CouponInfo> entry : discountMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                    // An entry with a coupon sends the view model's current, discounted price
                    // along with the intent.
                    startActivityForResult(PaymentActivity.createIntentWithPrice(activity, "cambridge_test" ,viewModel.getCurrentPrice()), 1000);
                } else {
                    startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test" ), 1000);
                }
            }
        } else{
            // Without an applied coupon, PaymentActivity gets only the product key.
            startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test" ), 1000);
        }
        viewModel.logTestEvent("buy_now");
    }

    /**
     * Statuses 0, 3, 4 and 5 lead to payment, through the agreement dialog first if terms were not
     * accepted. Statuses 1 and 2 open the proctored test activity, and any other value does
     * nothing.
     */
    private void onStartTestClick(View v) {
        AppUtils.playSound(R.raw.button);
        switch (viewModel.getUserStatus()) {
            case 0:
            case 3:
            case 4:
            case 5:
                // the agreement has to be accepted once before paying
                if (viewModel.hasAcceptedTerms()) {
                    if(discountMap!=null && discountMap.size()>0) {
                        for (HashMap.Entry<String, CouponInfo> entry : discountMap.entrySet()) {
                            if (entry.getValue() != null && entry.getValue().getCoupon() != null) {
                                // Same intent choice as startPayment, so a coupon-bearing entry
                                // passes the current price.
                                startActivityForResult(PaymentActivity.createIntentWithPrice(activity, "cambridge_test" ,viewModel.getCurrentPrice()), 1000);
                            } else {
                                startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test" ), 1000);
                            }
                        }
                    } else{
                        startActivityForResult(PaymentActivity.createIntent(activity, "cambridge_test" ), 1000);
                    }
                    viewModel.logTestEvent("buy_now");
                } else {
                    showAgreementDialog();
                }
                break;
            case 1:
            case 2:
                // paid test: continue in the proctored test screen
                Intent proctorIntent = new Intent(activity, CambridgeProctoredTestActivity.class);
                Bundle myBundle = new Bundle();
                // The proctored activity receives the current status under the key status.
                myBundle.putInt("status", viewModel.getUserStatus());
                proctorIntent.putExtras(myBundle);
                startActivity(proctorIntent);
                break;
        }
    }

    /**
     * Retry after a failed load restarts the whole flow, loading layout included.
     */
    private void onRetryLoadClick(View v) {
        loadContent();
    }

    /**
     * Logs the event, then performClick runs practiceButton's own listener (openPracticeFragment
     * from setupViews), so the sound and practice mode come from that handler.
     */
    private void onPracticeForFreeClick(View v) {
        viewModel.logTestEvent("practise_for_free");
        binding.practiceButton.performClick();
    }


    /**
     * Shows the formatted price in the info value field, which also holds the days-left text, so
     * whichever writer runs last wins. The old price is struck through and shown only when it is
     * non-null and differs from the formatted price.
     */
    private void showPrice(Price priceInfo) {
        String oldPrice = priceInfo.getDisplayPrice();
        String price = priceInfo.getFormattedPrice();
        // OR-ing the flag keeps the paint flags already set on the text view.
        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(oldPrice!=null && !oldPrice.equals(price)){
            binding.oldPriceText.setVisibility(View.VISIBLE);
        } else {
            binding.oldPriceText.setVisibility(View.GONE);
        }
        binding.oldPriceText.setText(oldPrice);
        binding.infoValueText.setText(price);
        binding.priceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showTestBlocked. The status is set to 0 before refreshUi, because refreshUi with
     * status 3 would show the blocked overlay again.
     */
    private void onTestBlockedClick(View v) {
        AppUtils.playSound(R.raw.button);
        ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.sv_home_scroll).setOnTouchListener(CambridgeFragment::passTouch);
        viewModel.setUserStatus(0);
        refreshUi();
        binding.testEndedLayout.setVisibility(View.GONE);
    }

    /**
     * Undoes showTestExpired like onTestBlockedClick does, and also resets the session in the view
     * model before redrawing.
     */
    private void onTestExpiredClick(View v) {
        AppUtils.playSound(R.raw.button);
        ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.sv_home_scroll).setOnTouchListener(CambridgeFragment::passTouchExpired);
        viewModel.setUserStatus(0);
        viewModel.resetSession();
        refreshUi();
        binding.testEndedLayout.setVisibility(View.GONE);
    }

    /**
     * Only a true value acts; false leaves any expired overlay as it is.
     */
    private void onExpiredChanged(Boolean expired) {
        if (expired) {
            showTestExpired();
        }
    }

    /**
     * Result of canAccess. True redraws the screen and syncs any pending test; false shows the
     * retry message.
     */
    private void onLoadResult(Boolean result) {
        if (result) {
            refreshUi();
            viewModel.syncPendingTest();
        } else {
            showLoadError();
        }
    }

    /**
     * Fills the score only when both parts are non-null and the maximum is non-zero, for example 6
     * and 9 show 6 and /9. Unlike showWhyUpskill, a score of 0 is shown here.
     */
    private void updateScores(Boolean hasResult) {
        if (hasResult) {
            final Pair<Integer, Integer> scorePair = viewModel.getScorePair();
            if (scorePair.first != null && scorePair.second != null && scorePair.second != 0) {
                binding.scoreTitle.setVisibility(View.VISIBLE);
                binding.scoreLayout.setVisibility(View.VISIBLE);
                binding.scoreText.setText(String.valueOf(scorePair.first));
                binding.maxScoreText.setText(String.format(Locale.ENGLISH, "/%d", scorePair.second));
            }
        }

    }

    /**
     * A null filter registers nothing, so the score views stay invisible.
     */
    private void observeTestState(QuestionResponse filter) {
        if (filter != null) {
            viewModel.fetchTestsFor(filter).observe(getViewLifecycleOwner(), this::updateScores);
        }
    }

    /**
     * Logs the click and opens the reports screen.
     */
    private void onViewCertificateClick(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("view_certificate");
        openCertificateFragment();
    }

    /**
     * Uses add instead of replace, so the reports fragment stacks on top of what the container
     * holds. A plain commit throws if the activity state is already saved.
     */
    public final void openCertificateFragment() {
        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
        testContent.add(R.id.cambridge_container, new CertificateReportsFragment(true));
        testContent.commit();
    }

    /**
     * An empty or null list hides the reports button and divider, and shows the pending notice
     * only in status 4. A non-empty list wires the button, with the divider shown only while the
     * buy layout is visible.
     */
    private void updateReports(List<?> reports) {
        if (reports == null || reports.isEmpty()) {
            binding.myReportsButton.setVisibility(View.GONE);
            binding.reportsDivider.setVisibility(View.GONE);
            if(viewModel.getUserStatus() == 4){
                binding.reportPendingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Reads the buy layout's visibility at the moment the reports arrive, so the result
            // depends on whether updateTestStateViews has already run.
            if(binding.buyLayout.getVisibility() == View.VISIBLE){
                binding.reportsDivider.setVisibility(View.VISIBLE);
            } else{
                binding.reportsDivider.setVisibility(View.GONE);
            }
            binding.reportPendingLayout.setVisibility(View.GONE);
            binding.myReportsButton.setText(getResources().getString(R.string.my_test_reports));
            binding.myReportsButton.setVisibility(View.VISIBLE);
            binding.myReportsButton.setOnClickListener(this::onViewCertificateClick);
        }

    }

    /**
     * Dims the host with fl_view_certificate, then shows the sample report image in a dialog.
     * Picasso fills the ImageView asynchronously, so the dialog may appear before the image does.
     */
    public final void showSampleReportDialog() {
        activity.findViewById(R.id.fl_view_certificate).setVisibility(View.VISIBLE);
        ImageView image = new ImageView(activity);
        Picasso.get().load(R.drawable.upskill_sample_report).into(image);
        // Dismissing the dialog by any means runs hideCertificateView, which lifts the shade and
        // re-enables the button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.Theme_Design_BottomSheetDialog)
                .setOnDismissListener(this::hideCertificateView)
                .setView(image);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A null status from LiveData is treated as a failed load.
     */
    private void onUserStateLoaded(Integer status) {
        if (status != null) {
            handleUserState(status);
        } else {
            showLoadError();
        }
    }

    /**
     * Switches from the loading state to content: shows the content and hides the spinner and
     * status panel, reversing the first three lines of loadContent.
     */
    public final void showLoading() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.statusLayout.container.setVisibility(View.GONE);
    }

    /**
     * Sets up the views for the current status. The price area shows at once for 1 and 2; for
     * other statuses it is hidden until observePrice delivers. Statuses without a case get only
     * the shared steps before and after the switch.
     */
    public final void updateTestStateViews() {
        if(viewModel.getUserStatus() == 2 || viewModel.getUserStatus() == 1) {
            binding.priceLayout.setVisibility(View.VISIBLE);
        } else{
            binding.priceLayout.setVisibility(View.GONE);
            // showPrice makes the price area visible again once a price arrives.
            observePrice();
        }

        binding.actionButton.setOnClickListener(startTestClickListener);

        updatePracticeButtons();
        switch (viewModel.getUserStatus()) {
            case 0:
                binding.reportPendingLayout.setVisibility(View.GONE);
                binding.testInfoLayout.setVisibility(View.VISIBLE);
                showTestInProgress();
                updateCouponBanner();
                binding.actionButton.setText(getResources().getText(R.string.buy_now));
                // The price note appears only for a positive amount, so a free or unloaded price
                // hides it.
                if (viewModel.getPriceAmount() > 0) {
                    binding.priceNote.setVisibility(View.VISIBLE);
                } else {
                    binding.priceNote.setVisibility(View.GONE);
                }
                break;
            case 1:
                ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.GONE);
                binding.reportPendingLayout.setVisibility(View.GONE);
                binding.readInstructionsButton.setVisibility(View.VISIBLE);
                binding.takeTestLabel.setVisibility(View.VISIBLE);
                showTestResults();
                // Status 1 always starts the counter at 0 of the exam-type count.
                binding.progressText.setText(String.format(Locale.ENGLISH, "%d/%d",
                        0, viewModel.getExamTypes().size()));
                binding.testInfoLayout.setVisibility(View.VISIBLE);
                binding.infoValueText.setTextSize(18f);
                binding.takeTestLabel.setText(getResources().getText(R.string.take_test_within));
                // Status 1 shows a fixed five-day window from the plural resource rather than a
                // value from the view model.
                binding.infoValueText.setText(getResources().getQuantityString(R.plurals.cambridge_days_left, 5, 5));
                binding.actionButton.setText(getResources().getText(R.string.start_test));
                binding.priceNote.setVisibility(View.GONE);
                binding.takeTestLabel.setText(getResources().getText(R.string.take_test_within));
                binding.infoValueText.setText(getResources().getQuantityString(R.plurals.cambridge_days_left, 5, 5));
                binding.takeTestLabel.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.GONE);
                binding.reportPendingLayout.setVisibility(View.GONE);
                binding.readInstructionsButton.setVisibility(View.VISIBLE);
                binding.testInfoLayout.setVisibility(View.VISIBLE);
                showTestResults();
                binding.infoValueText.setTextSize(18f);
                binding.priceNote.setVisibility(View.GONE);
                // Labels for status 2 are filled asynchronously by onTestEnabledChanged once the
                // purchase state is known.
                viewModel.isPurchased().observe(getViewLifecycleOwner(), this::onTestEnabledChanged);
                binding.actionButton.setText(getResources().getText(R.string.continue_test));
                break;
            case 3:
                binding.reportPendingLayout.setVisibility(View.GONE);
                binding.testInfoLayout.setVisibility(View.VISIBLE);
                showTestInProgress();
                updateCouponBanner();
                binding.readInstructionsButton.setVisibility(View.VISIBLE);
                binding.actionButton.setText(getResources().getText(R.string.buy_now));
                if (viewModel.getPriceAmount() > 0) {
                    binding.priceNote.setVisibility(View.VISIBLE);
                } else {
                    binding.priceNote.setVisibility(View.GONE);
                }
                // An empty paper id asks the view model to refresh its data; setupViews shows the
                // blocked overlay for this status as well.
                if (CambridgeTestHelper.getTestPaperId(false).equals("")) {
                    viewModel.refreshData();
                }
                break;
            case 4:
                binding.reportPendingLayout.setVisibility(View.VISIBLE);
                showTestResults();
                binding.testStatusTitle.setText(getResources().getText(R.string.test_completed));
                // Status 4 shows N of N, for example 4/4 with four exam types, and a full bar.
                int completedTest2 = viewModel.getExamTypes().size();
                binding.progressText.setText(String.format(Locale.ENGLISH, "%d/%d",
                        completedTest2, completedTest2));
                binding.testProgressBar.setProgress(100);
                binding.testInfoLayout.setVisibility(View.VISIBLE);
                binding.readInstructionsButton.setVisibility(View.GONE);
                binding.takeTestLabel.setVisibility(View.GONE);
                binding.infoValueText.setText(resultText);
                if (viewModel.getPriceAmount() > 0) {
                    binding.priceNote.setVisibility(View.VISIBLE);
                } else {
                    binding.priceNote.setVisibility(View.GONE);
                }
                binding.actionButton.setText(getResources().getText(R.string.buy_now));

                updateCouponBanner();
                break;
        }
        // Same practice and why-upskill step that setupViews runs afterwards.
        if (isTestAvailable()) {
            showWhyUpskill();
        } else {
            if(details.getProgressBoolean("upskill_practice_started")) {
                binding.practiceButton.setVisibility(View.VISIBLE);
            }
            binding.whyUpskillLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coupon bar only when the store has no country code and a current price exists.
     * With a null price the bar's visibility is left unchanged; otherwise the bar is hidden.
     */
    public final void updateCouponBanner() {
        if(StoreRetrieveDetails.getInstance().hasNoCountryCode()) {
            HashMap<String, Float> prices = new HashMap<>();
            if(viewModel.getCurrentPrice() != null) {
                // The lambda below captures this one-entry map, so the dialog gets the effective
                // price as it was at this call.
                prices.put("cambridge_test", viewModel.getCurrentPrice().getEffectivePrice());
                ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.VISIBLE);
                ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.applyCouponButton.setOnClickListener(v -> showCouponDialog(prices, v));
                ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.removeCouponButton.setOnClickListener(this::refreshActivity);
            }
        } else {
            ((HomeBinding) ((HomePageActivity) activity).getBinding()).couponBar.couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Retry offered when loadContent found no network.
     */
    private void onRetryInitClick(View v) {
        loadContent();
    }

    /**
     * Each observe call is tied to the view lifecycle, so the observer is removed when the view is
     * destroyed; calling one again adds a second observer.
     */
    public final void observeTestEnabled() {
        // Each value, including repeats, runs onLoadResult and so a full refreshUi.
        viewModel.canAccess().observe(getViewLifecycleOwner(), this::onLoadResult);
    }

    public final void observeExpired() {
        // Registered only from setupViews for status 2.
        viewModel.getTimeUpLive().observe(getViewLifecycleOwner(), this::onExpiredChanged);
    }

    public final void observePrice() {
        // Registered from updateTestStateViews for every status other than 1 and 2.
        viewModel.getPriceLive().observe(getViewLifecycleOwner(), this::showPrice);
    }

    public final void observeCertificate() {
        // The test info from the view model is passed to observeTestState, which fetches scores
        // for it.
        viewModel.getTestInfo(true).observe(getViewLifecycleOwner(), this::observeTestState);
    }

    public final void observeReports() {
        // The report list decides whether the reports button and pending notice are shown.
        viewModel.getReports().observe(getViewLifecycleOwner(), this::updateReports);
    }

    /**
     * Cancelable agreement dialog given startPayment as its callback, so payment can start only
     * through the dialog.
     */
    public final void showAgreementDialog() {
        DialogFragment resultDialog = CambridgeAgreementDialog.newInstance(this::startPayment);
        FragmentManager fm = activity.getSupportFragmentManager();
        resultDialog.setCancelable(true);
        resultDialog.show(fm, "cambridgeAgreementDialog");
    }

    /**
     * Leaves practice mode, then stores the status. Status 5 also flags a new report and is stored
     * as 4; -1 keeps the status already in the view model. Afterwards it starts the access and
     * reports observers.
     */
    public final void handleUserState(Integer status) {
        viewModel.setPracticeMode(false);
        if (status == 5) {
            details.saveProgressBoolean("cambridge_new_test_report_ready", true);
            viewModel.setUserStatus(4);
        } else if(status != -1){
            viewModel.setUserStatus(status);
        }
        observeTestEnabled();
        observeReports();
    }

    /**
     * A usable upskillUserState argument, anything except -1, skips the network lookup; for
     * example 2 goes straight to handleUserState(2). A missing argument or -1 waits for the count
     * LiveData.
     */
    public final void loadUserState() {
        if (getArguments() != null && getArguments().containsKey("upskillUserState") && getArguments().getInt("upskillUserState" )!= -1) {
            handleUserState(getArguments().getInt("upskillUserState"));
        } else {
            viewModel.getCountLive().observe(getViewLifecycleOwner(), this::onUserStateLoaded);
        }
    }

    /**
     * Fills the fixed English texts and hides the practice button. Both score parts must be
     * non-zero to show them directly; otherwise the score views turn INVISIBLE, keeping their
     * space, until observeCertificate supplies them through updateScores.
     */
    public final void showWhyUpskill() {
        binding.whyTitle.setText("Why Upskill?");
        binding.whyPointOne.setText("Tests all 4 skills \u2013 speaking, listening, reading and writing.");
        binding.whyPointTwo.setText("Take it anytime, anywhere \u2013 in one go or in parts.");
        binding.whyPointThree.setText("Provides an official test report with photo ID in 30 minutes.");
        binding.recognitionTitle.setText("Who recognises Upskill?");
        binding.recognitionText.setText("Recognised by over 400 organisations including Acme, Globex and Initech, Upskill \nis a secure and trusted mobile English test.");
        binding.practiceButton.setVisibility(View.GONE);
        binding.whyUpskillLayout.setVisibility(View.VISIBLE);
        final Pair<Integer, Integer> scorePair = viewModel.getScorePair();
        // A stored 0 of 9 fails this test, is fetched again, and updateScores may then show 0 and
        // /9.
        if (scorePair.first != null && scorePair.second != null && scorePair.first != 0 && scorePair.second != 0) {
            binding.scoreText.setText(String.valueOf(scorePair.first));
            binding.maxScoreText.setText(String.format(Locale.ENGLISH, "/%d", scorePair.second));
        } else {
            // scores are not known yet, fetch them
            binding.scoreTitle.setVisibility(View.INVISIBLE);
            binding.scoreLayout.setVisibility(View.INVISIBLE);
            observeCertificate();
        }
    }

    /**
     * With the upskill_practice_started flag set, it offers to continue practice and shows
     * instructions. Without it, only the free-practice entry point is shown.
     */
    public final void updatePracticeButtons() {
        if(details.getProgressBoolean("upskill_practice_started")) {
            binding.practiceForFreeButton.setVisibility(View.GONE);
            binding.practiceButton.setVisibility(View.VISIBLE);
            binding.practiceButtonText.setText("Continue practice test");
            binding.readInstructionsButton.setVisibility(View.VISIBLE);
        }   else {
            binding.practiceForFreeButton.setVisibility(View.VISIBLE);
            binding.practiceForFreeButton.setOnClickListener(this::onPracticeForFreeClick);
            binding.readInstructionsButton.setVisibility(View.GONE);
            binding.practiceButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the view model for null first, so this can be called before onCreateView; a non-null
     * score pair lets showWhyUpskill read it.
     */
    public final boolean isTestAvailable() {
        return viewModel != null && viewModel.hasPaidTest() && viewModel.getScorePair() != null;
    }

    /**
     * The status panel is still visible from loadContent because showLoading has not run, so the
     * message and retry appear in place of the spinner.
     */
    public final void showLoadError() {
        binding.statusLayout.message.setText(R.string.could_not_fetch_upskill_try_again);
        binding.statusLayout.retryButton.setVisibility(View.VISIBLE);
        binding.statusLayout.retryButton.setOnClickListener(this::onRetryLoadClick);
    }

    /**
     * Shows the buy layout and hides the progress layout.
     */
    public final void showTestInProgress() {
        binding.buyLayout.setVisibility(View.VISIBLE);
        binding.testLayout.setVisibility(View.GONE);
    }


    /**
     * showLoading reveals the content, updateTestStateViews sets the per-status views, and
     * setupViews then adds the overlays and listeners.
     */
    public final void refreshUi() {
        showLoading();
        updateTestStateViews();
        setupViews();
    }

    /**
     * Adds status-specific extras: the expiry observer for status 2 and the blocked overlay for
     * status 3. It then wires every button and sizes the price area after the next layout pass.
     */
    public final void setupViews() {
        int userState = viewModel.getUserStatus();
        if (userState == 2) {
            observeExpired();
        }
        if (userState == 3) {
            showTestBlocked();
        }
        if (isTestAvailable()) {
            showWhyUpskill();
        } else {
            if(details.getProgressBoolean("upskill_practice_started")) {
                binding.practiceButton.setVisibility(View.VISIBLE);
            }
            binding.whyUpskillLayout.setVisibility(View.GONE);
        }

        binding.practiceButton.setOnClickListener(this::openPracticeFragment);
        binding.practiceTestButton.setOnClickListener(this::openTestFragment);
        binding.learnMoreVideoButton.setOnClickListener(this::openLearnMoreVideo);
        binding.aboutUpskillButton.setOnClickListener(this::openAboutUpskill);
        binding.aboutCompaniesButton.setOnClickListener(this::openUpskillInfo);
        binding.practiceReportButton.setOnClickListener(this::openPracticeReport);
        binding.viewSampleReportButton.setVisibility(View.VISIBLE);
        binding.viewSampleReportButton.setOnClickListener(this::onSampleReportClick);
        binding.readInstructionsButton.setOnClickListener(this::openReadInstructions);
        binding.closeBannerButton.setOnClickListener(this::dismissBanner);

        // Read again on each call, so the size follows the current display metrics.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so each setupViews call resizes the price area
                // only once.
                binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // price area takes 12% of the screen height
                binding.priceLayout.getLayoutParams().height = getScreenHeight(CambridgeFragment.this) * 12 / 100;
                binding.priceLayout.requestLayout();
                binding.priceLayout.invalidate();
            }
        });
    }

    /**
     * Shows the loading layout and status panel, then loads the user state only when a network is
     * available; offline it shows a retry message instead.
     */
    public final void loadContent() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.statusLayout.container.setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkConnected()) {
            loadUserState();
        } else {
            binding.statusLayout.message.setText(R.string.no_internet_try_again);
            binding.statusLayout.retryButton.setVisibility(View.VISIBLE);
            binding.statusLayout.retryButton.setOnClickListener(this::onRetryInitClick);
        }

        // Checked on every call, including retries, so a fragment created with openPracticeTest
        // opens the practice screen again each time. It goes into the host's
        // fl_fragment_container, not the child container.
        if (getArguments() != null && getArguments().containsKey("openPracticeTest")) {
            Fragment fragment = new SkillSelectionFragment();
            Bundle arguments = new Bundle();
            arguments.putString("openPracticeTest", "openPractice");
            fragment.setArguments(arguments);
            FragmentTransaction testContent = activity.getSupportFragmentManager().beginTransaction();
            testContent.replace(R.id.fl_fragment_container, fragment);
            viewModel.setPracticeMode(true);
            testContent.commitAllowingStateLoss();

        }

    }

    /**
     * Hands the back action to the host activity.
     */
    public final void goBack() {
        activity.onBackPressed();
    }

    /**
     * Static accessor the anonymous layout listener uses to read screenHeight from this fragment.
     */
    public static int getScreenHeight(CambridgeFragment fragment) {
        return fragment.screenHeight;
    }
}
