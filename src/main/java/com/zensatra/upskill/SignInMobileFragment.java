/*
 * Signs a user in by mobile number: the number typed on the phone-entry panel is checked, an OTP
 * is requested through UserManager, and the four one-digit boxes on the OTP panel are joined into
 * a code and verified. Digits can come from typing (OtpDigitWatcher), from the SMS retriever
 * broadcast, or from the verify button, and the shared verifying flag keeps these from verifying
 * the same code twice. A verified code leads to signIn, which saves the number, then checks the
 * user and loads details through the view model before opening home. A Truecaller profile share
 * joins the same chain at checkUserExists. onViewCreated must run first, because it sets activity,
 * handler, preferences and countryCodePicker, which every other method reads.
 */
package com.zensatra.upskill;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.google.android.gms.tasks.Task;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;
import unnamed.AnalyticsTracker;
import unnamed.AppSignatureHelper;
import unnamed.ScreenViewHitBuilder;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.Logger3;
import unnamed.ViewModelFactory;
import unnamed.UserDetailsViewModel;
import unnamed.BaseFragment;
import unnamed.LoadingDialogFragment;
import unnamed.PhoneEntryBinding;

/**
 * Sign-in page where the user enters a mobile number and verifies it with an OTP.
 * Truecaller profile sharing is offered as an alternative sign-in.
 */
public class SignInMobileFragment extends BaseFragment<PhoneEntryBinding, UserDetailsViewModel>
        implements ITrueCallback {
    /**
     * Number the OTP was sent for, set by onContinueClick from the input or by
     * onSuccessProfileShared from the parsed national number; resend, verifyOtp, the OTP subtitle
     * and checkUserExists read this field rather than their parameters.
     */
    public String phoneNumber;
    public ViewModelFactory viewModelFactory;
    public PhoneEntryBinding binding;
    /**
     * Set to true by verifyOtp before the request goes out and reset only by clearOtpFields and
     * onSignInFailed, so a code that verifies successfully leaves it true and later digit events
     * cannot verify again.
     */
    public boolean verifying;
    public LoadingDialogFragment loadingDialog;
    public UserDetailsViewModel viewModel;

    /**
     * Counts resend taps; the resend timer's onFinish compares it with 2 to decide whether another
     * resend is offered.
     */
    public int resendCount = 0;

    /**
     * Result of UserManager.verifyOtp as (success, message); a null pair (no value yet) is
     * ignored, success starts sign-in and failure empties the boxes, and the message is shown in
     * either case.
     */
    private void handleVerifyResult(Pair<Boolean, String> result) {
        if (result != null) {
            boolean success = result.first;
            String message = result.second;

            if (success) {
                AppUtils.trackEventAsync(
                        "OTPPage",
                        new java.util.HashMap<String, Object>() {
                            {
                                put("pressed", "OTP entered");
                            }
                        },
                        true
                );

                // The loader shown here is closed and replaced when signIn reaches
                // checkUserExists, because showLoading closes any existing dialog first.
                binding.headerContainer.setVisibility(View.VISIBLE);
                loadingDialog = LoadingDialogFragment.show(
                        getChildFragmentManager(),
                        R.id.loading_login
                );
                verifying = true;
                signIn(phoneNumber);
            } else {
                // Also resets verifying, so the user can type a new code.
                clearOtpFields();
            }

            if (message != null) {
                ToastCompat.makeText(
                        ApplicationClass.getInstance(),
                        result.second,
                        Toast.LENGTH_LONG
                ).show();

                // A message containing "limit" disables the verify button until onResendClick
                // enables it again.
                if (message.contains("limit")) {
                    disableContinue();
                }
            }
        }
    }


    /**
     * Only the ACTION_UP of the back key is handled and consumed; the ACTION_DOWN returns false.
     * Inside SplashScreen, back walks the panels: from phone entry it opens LoginFragment, from
     * the OTP panel it returns to phone entry, otherwise the activity handles it.
     */
    private boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(activity instanceof SplashScreen)) {
                activity.onBackPressed();
            } else if (binding.countryContainer.getVisibility() == View.VISIBLE) {
                openFallbackFragment();
            } else if (binding.formContainer.getVisibility() == View.VISIBLE) {
                binding.contentFrame.setVisibility(View.VISIBLE);
                binding.footerRight.setVisibility(View.GONE);
                binding.countryContainer.setVisibility(View.VISIBLE);
                binding.formContainer.setVisibility(View.GONE);
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        return false;
    }



    /**
     * The number is read from emailInput; optOut is the inverse of the terms checkbox, so an
     * unchecked box saves optOut = true.
     */
    private void onContinueClick(View v) {
        AppUtils.playSound(R.raw.button);
        phoneNumber = binding.emailInput.getText().toString();
        optOut = !binding.termsCheckBox.isChecked();
        validateAndSendOtp(phoneNumber);
    }

    /**
     * Undoes the state validateAndSendOtp sets: shows contentFrame, hides footerRight and swaps
     * the OTP panel back for phone entry.
     */
    private void onEditNumberClick(View v) {
        AppUtils.playSound(R.raw.button);
        try {
            binding.contentFrame.setVisibility(View.VISIBLE);
            binding.footerRight.setVisibility(View.GONE);
            binding.countryContainer.setVisibility(View.VISIBLE);
            binding.formContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the verify button in case a "limit" message disabled it, resends to the stored
     * phoneNumber and keeps the footer label grey and unclickable until resendTimer finishes.
     */
    private void onResendClick(View v) {
        AppUtils.playSound(R.raw.button);
        enableContinue();
        resendCount++;

        AppUtils.trackEventAsync(
                "OTPPage",
                new java.util.HashMap<String, Object>() {
                    {
                        put("pressed", "resendOTP");
                        put("count", String.valueOf(resendCount));
                    }
                },
                true
        );

        requestOtp(phoneNumber);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.footerLabel.setTextColor(
                ContextCompat.getColor(activity, R.color.dark_grey_primary_text)
        );
        binding.footerLabel.setClickable(false);
        resendTimer.start();
    }

    private void onVerifyClick(View v) {
        verifyEnteredOtp();
    }

    private void onManualVerifyClick(View v) {
        verifyEnteredOtp();
    }


    /**
     * Only Enter or the IME Done action are handled; any other action returns false so the default
     * handling still happens.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        // Clicking contentFrame runs onContinueClick, so pressing Enter submits the number just as
        // the button does.
        binding.contentFrame.performClick();
        hideKeyboard();

        return true;
    }


    public static void onHintSuccess(Void v) {
    }

    public static void onHintFailure(Exception e) {
    }

    /**
     * Order matters: the number must be saved into the user models before checkUserExists starts
     * the server check.
     */
    public void signIn(String phoneNumber) {
        hideKeyboard();
        saveAndTrackDetails(phoneNumber);
        checkUserExists();
    }

    /**
     * Opens HomePageActivity on tab 0 and finishes the host activity so back does not return to
     * sign-in.
     */
    public final void openHome() {
        Intent intent = new Intent(activity, HomePageActivity.class);
        intent.putExtra("tabSelected", 0);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Country code, phone and optOut are written to both getUserModelUpdate and getUserModel so
     * they stay equal; onSignInFailed clears the same three values in both.
     */
    public final void saveAndTrackDetails(String _phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "submit");
        map.put("phone", _phone);
        map.put("parent", "SignInUsingMobile");

        preferences.getUserModelUpdate().setCountryCode(countryCodePicker.getSelectedCountryCode());
        preferences.getUserModel().setCountryCode(countryCodePicker.getSelectedCountryCode());

        preferences.getUserModelUpdate().setPhone(_phone);
        preferences.getUserModel().setPhone(_phone);

        preferences.getUserModelUpdate().setOptOut(optOut);
        preferences.getUserModel().setOptOut(optOut);

        AppUtils.logAnalyticsEvent("button", map);
    }

    /**
     * Passes this fragment so UserManager can call back onOtpSendFailed and showMessage.
     */
    public final void requestOtp(String phoneNumber) {
        UserManager userManager = UserManager.getInstance();
        userManager.sendOtp(phoneNumber, countryCodePicker.getSelectedCountryCode(), this);
    }

    /**
     * Shows nothing when offline. An existing dialog is closed before the new one is shown, so
     * loadingDialog only ever refers to the latest one.
     */
    public final void showLoading() {
        if (!AppUtils.isNetworkConnected()) {
            return;
        }

        try {
            if (loadingDialog != null) {
                loadingDialog.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.headerContainer.setVisibility(View.VISIBLE);
        loadingDialog = LoadingDialogFragment.show(getChildFragmentManager(), R.id.loading_login);
    }

    public final void startSignIn() {
        showLoading();
        viewModel.signIn().observe(getViewLifecycleOwner(), this::onSignInResult);
    }

    /**
     * Starts the toolbar 65% of its height lower (a 200 px toolbar starts 130 px down) and slides
     * it up over 300 ms while it fades in over 200 ms.
     */
    public final void animateIn() {
        binding.toolbar.setTranslationY(65 * binding.toolbar.getHeight() / 100.0f);
        binding.toolbar.animate().translationY(0.0f)
                .withLayer()
                .setInterpolator(new LinearInterpolator())
                .setDuration(300L)
                .start();
        binding.toolbar.setAlpha(0.0f);
        binding.toolbar.animate().alpha(1.0f)
                .withLayer()
                .setDuration(200L)
                .start();
    }

    /**
     * Makes the activity's fragment_container visible and replaces its content with LoginFragment;
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state.
     */
    public final void openFallbackFragment() {
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        fragmentTransaction.replace(
                R.id.fragment_container,
                new LoginFragment()
        );
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts the Play services SMS retriever; both listeners only forward to the empty
     * onHintSuccess and onHintFailure, and the SMS itself arrives through smsReceiver registered
     * in onViewCreated.
     */
    public final void requestPhoneHint() {
        Task pendingIntentTask = SmsRetriever.getClient(activity).startSmsRetriever();
        pendingIntentTask.addOnSuccessListener((OnSuccessListener<Void>) result -> onHintSuccess(result));
        pendingIntentTask.addOnFailureListener(exception -> onHintFailure(exception));
    }

    /**
     * The four boxes are read in this fixed order to form the code.
     */
    public final void verifyEnteredOtp() {
        verifyOtp(
                binding.codeInput.getText().toString(),
                binding.otpInput.getText().toString(),
                binding.nameInput.getText().toString(),
                binding.phoneInput.getText().toString()
        );
    }

    /**
     * The digits are formatted into one string and only a 4-character result is sent:
     * "1","2","3","4" gives "1234", an empty box gives 3 characters and a null digit turns into
     * "null", so both are dropped silently. verifying is set before the request so the watcher,
     * the SMS listener and the buttons cannot start a second one.
     */
    public final void verifyOtp(String d1, String d2, String d3, String d4) {
        String code = String.format("%s%s%s%s", d1, d2, d3, d4);
        if (code.length() != 4 || verifying) {
            return;
        }
        verifying = true;
        UserManager.getInstance()
                .verifyOtp(phoneNumber, countryCodePicker.getSelectedCountryCode(), code, this)
                .observe(getViewLifecycleOwner(), result -> handleVerifyResult(result));
    }

    /**
     * Errors from closing an already dismissed dialog are caught and only printed.
     */
    public final void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Undoes saveAndTrackDetails in both user models (optOut goes back to false) and clears
     * verifying, then runs the UI part through runOnUiThread so it works whichever thread calls
     * it.
     */
    public void onSignInFailed(String message) {
        verifying = false;
        preferences.getUserModelUpdate().setCountryCode(null);
        preferences.getUserModel().setCountryCode(null);
        preferences.getUserModelUpdate().setPhone(null);
        preferences.getUserModel().setPhone(null);
        preferences.getUserModelUpdate().setOptOut(false);
        preferences.getUserModel().setOptOut(false);

        if (activity != null) {
            activity.runOnUiThread(() -> showErrorAndRestore(message));
        }
    }

    /**
     * Returns to the phone-entry panel with contentFrame shown, so the user can submit the number
     * again.
     */
    private void showErrorAndRestore(String message) {
        try {
            ToastCompat.makeText(
                    ApplicationClass.getInstance(),
                    message,
                    Toast.LENGTH_SHORT
            ).show();

            binding.countryContainer.setVisibility(View.VISIBLE);
            binding.formContainer.setVisibility(View.GONE);
            binding.contentFrame.setVisibility(View.VISIBLE);
            binding.footerRight.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing verifying is what allows the next complete code to be verified; focus goes back to
     * the first box.
     */
    public final void clearOtpFields() {
        verifying = false;
        binding.codeInput.getText().clear();
        binding.otpInput.getText().clear();
        binding.nameInput.getText().clear();
        binding.phoneInput.getText().clear();
        binding.codeInput.requestFocus();
    }

    /**
     * Called by UserManager.sendOtp when the OTP could not be sent; its toast already told the
     * user why. Goes back to the phone entry so the number can be sent again.
     */
    public void onOtpSendFailed() {
        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.footerRight.setVisibility(View.GONE);
        binding.countryContainer.setVisibility(View.VISIBLE);
        binding.formContainer.setVisibility(View.GONE);
    }

    /**
     * Shows a message that UserManager sends about the sign-in.
     */
    public void showMessage(String message) {
        ToastCompat.makeText(ApplicationClass.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Posted by showOtpScreen to appear 15 seconds after the OTP panel opens.
     */
    private void showResendLabel() {
        binding.resendPrompt.setVisibility(View.VISIBLE);
    }

    public void hideResendOption() {
        binding.resendPrompt.setVisibility(View.INVISIBLE);
        binding.titleView.setVisibility(View.GONE);
        binding.footerLabel.setVisibility(View.GONE);
    }

    /**
     * Checks the phoneNumber field, not a parameter, so callers must set it first; the result goes
     * to onCheckUserResult.
     */
    public final void checkUserExists() {
        showLoading();
        viewModel.checkUserExists(phoneNumber).observe(getViewLifecycleOwner(), this::onCheckUserResult);
    }

    /**
     * The click listener is removed as well as the view being disabled, so taps do nothing until
     * enableContinue puts a listener back.
     */
    public final void disableContinue() {
        binding.sendContainer.setClickable(false);
        binding.sendContainer.setOnClickListener(null);
        binding.sendContainer.setEnabled(false);
        binding.sendContainer.setAlpha(0.5f);
    }

    /**
     * Puts back onVerifyClick, which, like onManualVerifyClick set in onViewCreated, runs
     * verifyEnteredOtp.
     */
    public final void enableContinue() {
        binding.sendContainer.setClickable(true);
        binding.sendContainer.setOnClickListener(v -> onVerifyClick(v));
        binding.sendContainer.setEnabled(true);
        binding.sendContainer.setAlpha(1.0f);
    }

    /**
     * Result goes to onDetailsLoaded, which decides where the user goes next.
     */
    public final void fetchDetails() {
        ToastCompat.makeText(ApplicationClass.getInstance(),
                ApplicationClass.getInstance().getString(R.string.retrieving_details),
                Toast.LENGTH_SHORT).show();
        viewModel.fetchDetails().observe(getViewLifecycleOwner(), this::onDetailsLoaded);
    }

    /**
     * viewModelFactory must be set before this runs, since it builds the ViewModelProvider;
     * setFragment gives the view model a reference back to this fragment.
     */
    @Override
    public UserDetailsViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserDetailsViewModel.class);
        viewModel.setFragment(this);
        return viewModel;
    }

    /**
     * null means no result yet and is ignored; false ends in onSignInFailed, true moves on to
     * fetchDetails.
     */
    private void onCheckUserResult(Boolean success) {
        if (success == null) {
            return;
        }
        if (!success) {
            hideLoading();
            onSignInFailed("Error signing in");
            return;
        }
        fetchDetails();
    }

    /**
     * Any non-null value, true or false, hides the loader; the stored profile then decides:
     * complete goes home, otherwise a SplashScreen host shows enterprise login and any other host
     * stays here.
     */
    private void onDetailsLoaded(Boolean success) {
        if (success == null) {
            return;
        }
        hideLoading();
        if (StoreRetrieveDetails.getInstance().isProfileComplete()) {
            openHome();
        } else if (activity instanceof SplashScreen) {
            ((SplashScreen) activity).showEnterpriseLogin();
        }
    }

    /**
     * Same handling as onCheckUserResult, for the view model's signIn result.
     */
    private void onSignInResult(Boolean success) {
        if (success == null) {
            return;
        }
        if (!success) {
            hideLoading();
            onSignInFailed("Error signing in");
        } else {
            fetchDetails();
        }
    }

    /**
     * The OTP panel is shown before the network check, so offline the user sees it with a toast
     * but no OTP is requested and no watchers or labels are set up.
     */
    public final void showOtpScreen(String phoneNumber) {
        binding.formContainer.setVisibility(View.VISIBLE);
        binding.countryContainer.setVisibility(View.GONE);
        enableContinue();

        if (!AppUtils.isNetworkConnected()) {
            ToastCompat.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        binding.codeInput.addTextChangedListener(new OtpDigitWatcher());
        binding.otpInput.addTextChangedListener(new OtpDigitWatcher());
        binding.nameInput.addTextChangedListener(new OtpDigitWatcher());
        binding.phoneInput.addTextChangedListener(new OtpDigitWatcher());

        requestOtp(phoneNumber);

        try {
            // Built from the phoneNumber field, not the parameter, e.g. "+91 9876543210".
            String fullPhone =
                    String.format(
                            "%s %s",
                            countryCodePicker.getSelectedCountryCodeWithPlus(),
                            this.phoneNumber
                    );

            SpannableStringBuilder otpSentText =
                    new SpannableStringBuilder(activity.getText(R.string.otp_sent));

            otpSentText.setSpan(
                    new ForegroundColorSpan(
                            activity.getResources().getColor(R.color.light_grey_primary_text)
                    ),
                    0,
                    otpSentText.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            SpannableStringBuilder phoneText =
                    new SpannableStringBuilder(fullPhone);

            phoneText.setSpan(
                    new ForegroundColorSpan(
                            activity.getResources().getColor(R.color.dark_grey_primary_text)
                    ),
                    0,
                    phoneText.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            // Gives the otp_sent text in light grey, a space, then the full number in dark grey; a
            // missing resource only skips the subtitle.
            Spanned wholeText =
                    (Spanned) TextUtils.concat(otpSentText, " ", phoneText);

            SpannableStringBuilder combined =
                    new SpannableStringBuilder(wholeText);

            binding.subtitleView.setText(
                    combined,
                    TextView.BufferType.SPANNABLE
            );
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The resend prompt appears after 15 seconds; onDestroy removes the post if the fragment
        // goes first.
        handler.postDelayed(
                () -> showResendLabel(),
                15000L
        );

        // primaryLabel returns to number entry and footerLabel resends; resendTimer controls when
        // footerLabel is clickable.
        binding.primaryLabel.setOnClickListener(
                view -> onEditNumberClick(view)
        );

        binding.footerLabel.setOnClickListener(
                view -> onResendClick(view)
        );
    }

    /**
     * For country code 91 the number must pass AppUtils.isValidPhoneNumber, and the OTP panel
     * opens 300 ms later through the handler. For other codes it must be digits only and 6 to 12
     * long: "12345" and a 13-digit number are rejected, "123456" is accepted. Any exception, such
     * as a null country code, is caught and only printed.
     */
    public final void validateAndSendOtp(String phoneNumber) {
        try {
            if (countryCodePicker.getSelectedCountryCode().equals("91")) {
                if (AppUtils.isValidPhoneNumber(phoneNumber)) {
                    binding.contentFrame.setVisibility(View.GONE);
                    binding.footerRight.setVisibility(View.VISIBLE);
                    handler.postDelayed(
                            () -> sendOtpDelayed(phoneNumber),
                            300L
                    );
                } else {
                    binding.contentFrame.setVisibility(View.VISIBLE);
                    binding.footerRight.setVisibility(View.GONE);
                    ToastCompat.makeText(
                            ApplicationClass.getInstance(),
                            R.string.enter_valid_phone,
                            Toast.LENGTH_LONG
                    ).show();
                }
            } else if (TextUtils.isDigitsOnly(phoneNumber) &&
                    phoneNumber.length() < 13 &&
                    phoneNumber.length() > 5) {
                // Numbers outside India are checked by an OTP too, only their length rule differs
                hideKeyboard();
                showOtpScreen(phoneNumber);
            } else {
                binding.contentFrame.setVisibility(View.VISIBLE);
                binding.footerRight.setVisibility(View.GONE);
                ToastCompat.makeText(
                        ApplicationClass.getInstance(),
                        R.string.enter_valid_phone,
                        Toast.LENGTH_LONG
                ).show();
            }
        } catch (Exception sendOtpException) {
            sendOtpException.printStackTrace();
        }
    }


    private void sendOtpDelayed(String phoneNumber) {
        showOtpScreen(phoneNumber);
    }


    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; nothing happens when no view
     * has focus.
     */
    public final void hideKeyboard() {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        currentFocus.getWindowToken(),
                        0
                );
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.sign_in_using_mobile_page;
    }

    /**
     * Passes the result code and data to the Truecaller SDK, which then reports the outcome
     * through onSuccessProfileShared or onFailureProfileShared.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (TruecallerSDK.getInstance().isUsable()) {
            TruecallerSDK.getInstance().onActivityResultObtained(activity, i2, intent);
        }
    }

    /**
     * Removes the pending 15 s and 300 ms posts, stops the countdown and unregisters the SMS
     * receiver so none of them touch the binding after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        if (smsReceiver != null) {
            activity.unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Only logs; the user can still sign in by typing the number.
     */
    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        Logger3.d("onFailureProfileShared: %s", trueError.getErrorType());
    }

    /**
     * The root view has to be focusable and focused for its key listener to receive the back key
     * that onKeyBack handles.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker tracker = ((ApplicationClass) activity.getApplication()).getTracker();
        tracker.setScreenName("SignInMobilePage Fragment");
        tracker.send(new ScreenViewHitBuilder().build());

        try {
            if (getView() != null) {
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener((v, keyCode, event) -> onKeyBack(v, keyCode, event));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsing with an empty region only works for numbers in international form: "+919876543210"
     * gives country code 91 and national number 9876543210, while a number without a country
     * prefix throws NumberParseException and shows the Truecaller error toast. Name and gender are
     * saved only when present, and only "M" and "F" are mapped. The existence check runs only when
     * online; optOut is not set on this path.
     */
    @Override
    public void onSuccessProfileShared(@NonNull TrueProfile profile) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            if (!TextUtils.isEmpty(profile.phoneNumber)) {
                Phonenumber.PhoneNumber parsed = phoneUtil.parse(profile.phoneNumber, "");
                preferences.getUserModelUpdate().setCountryCode(String.valueOf(parsed.getCountryCode()));
                preferences.getUserModel().setCountryCode(String.valueOf(parsed.getCountryCode()));
                preferences.getUserModelUpdate().setPhone(String.valueOf(parsed.getNationalNumber()));
                preferences.getUserModel().setPhone(String.valueOf(parsed.getNationalNumber()));

                if (!TextUtils.isEmpty(profile.firstName)) {
                    preferences.getUserModel().setName(profile.firstName);
                    preferences.getUserModelUpdate().setName(profile.firstName);
                    preferences.saveDetailString("userName", profile.firstName);
                }

                if (!TextUtils.isEmpty(profile.gender)) {
                    String gender = null;
                    if (TextUtils.equals(profile.gender, "M")) {
                        gender = "male";
                    } else if (TextUtils.equals(profile.gender, "F")) {
                        gender = "female";
                    }
                    if (!TextUtils.isEmpty(gender)) {
                        preferences.getUserModelUpdate().setGender(gender);
                        preferences.getUserModel().setGender(gender);
                        preferences.saveDetailString("gender", gender);
                    }
                }

                if (AppUtils.isNetworkConnected()) {
                    phoneNumber = String.valueOf(parsed.getNationalNumber());
                    checkUserExists();
                }
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e);
            ToastCompat.makeText(
                    ApplicationClass.getInstance(),
                    R.string.error_msg_truecaller,
                    Toast.LENGTH_LONG
            ).show();
        }
    }


    /**
     * Only logs; this sign-in path does no further verification.
     */
    @Override
    public void onVerificationRequired() {
        Logger3.d("onFailureProfileShared: %s", "trueError.getErrorType()");
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        binding = getBinding();
        AppUtils.logErrorMessage("sign in using mobile fragment");
        // activity is assigned first because the Truecaller builder and every later call use it.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();

        TruecallerSDK.init(
                new TruecallerSdkScope.Builder(activity, this)
                        .consentMode(4)
                        .consentTitleOption(3)
                        .footerType(1)
                        .sdkOptions(16)
                        .build()
        );

        if (TruecallerSDK.getInstance().isUsable() && activity != null) {
            TruecallerSDK.getInstance().getUserProfile(activity);
        }

        // handler, preferences and countryCodePicker are set here before any listener that uses
        // them can fire.
        handler = new Handler();
        preferences = StoreRetrieveDetails.getInstance();
        countryCodePicker = binding.countryCodePicker;

        binding.emailInput.setOnEditorActionListener(this::onEditorAction);

        countryCodePicker.showNameCode(false);
        countryCodePicker.showArrow(false);
        // Uses the stored country code as the picker's default when one was saved.
        if (preferences.getCommonString("ipAddressCountryCode") != null) {
            countryCodePicker.setCountryForNameCode(
                    preferences.getCommonString("ipAddressCountryCode")
            );
        }
        binding.countryContainer.setVisibility(View.VISIBLE);
        binding.formContainer.setVisibility(View.GONE);

        binding.contentFrame.setOnClickListener(this::onContinueClick);
        binding.sendContainer.setOnClickListener(this::onManualVerifyClick);

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "submit");
        map.put("phone", phoneNumber);
        map.put("parent", "SignInUsingMobile");
        AppUtils.logAnalyticsEvent("button", map);

        animateIn();

        // The first app signature is saved as "smsKey" in "commonValues".
        AppSignatureHelper smsHelper = new AppSignatureHelper(activity);
        smsHelper.getAppSignatures();

        StoreRetrieveDetails.getInstance().saveStringToPrefs(
                "commonValues",
                "smsKey",
                (String) smsHelper.getAppSignatures().get(0)
        );

        requestPhoneHint();

        smsReceiver = new MySMSBroadcastReceiver();
        // Receives the SMS_RETRIEVED broadcast that the SMS retriever started in requestPhoneHint
        // delivers.
        activity.registerReceiver(
                smsReceiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                Context.RECEIVER_EXPORTED
        );

        // Fills the four OTP fields from the retrieved SMS and verifies it
        smsReceiver.setOtpListener(new MySMSBroadcastReceiver.OtpListener() {
            @Override
            public void onOtpReceived(String otp) {
                // Each of the first four characters goes into its box. Once the OTP watchers are
                // attached, setting the fourth box can itself trigger verifyOtp, which sets
                // verifying, so the check below then skips a second request.
                char[] digits = otp.toCharArray();
                binding.codeInput.setText(String.valueOf(digits[0]));
                binding.otpInput.setText(String.valueOf(digits[1]));
                binding.nameInput.setText(String.valueOf(digits[2]));
                binding.phoneInput.setText(String.valueOf(digits[3]));

                if (!verifying) {
                    verifyOtp(
                            String.valueOf(digits[0]),
                            String.valueOf(digits[1]),
                            String.valueOf(digits[2]),
                            String.valueOf(digits[3])
                    );
                }
            }

            @Override
            public void onTimeout() {
            }
        });
    }

    /**
     * Moves focus along the four OTP fields and verifies once all of them hold a digit.
     */
    public class OtpDigitWatcher implements TextWatcher {
        public String digit1;
        public String digit2;
        public String digit3;
        public String digit4;


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Focus moves forward from each filled box: with the first three filled it ends on
            // phoneInput.
            if (editable.length() == 1) {
                if (binding.codeInput.length() == 1) {
                    binding.otpInput.requestFocus();
                    digit1 = binding.codeInput.getText().toString();
                }
                if (binding.otpInput.length() == 1) {
                    binding.nameInput.requestFocus();
                    digit2 = binding.otpInput.getText().toString();
                }
                if (binding.nameInput.length() == 1) {
                    binding.phoneInput.requestFocus();
                    digit3 = binding.nameInput.getText().toString();
                }
                if (binding.phoneInput.length() == 1) {
                    digit4 = binding.phoneInput.getText().toString();

                    // Lets the keyboard's Done key on the last box submit the code.
                    binding.phoneInput.setOnEditorActionListener(
                            (v, actionId, event) -> onDigitEditorAction(v, actionId, event)
                    );
                }
            }
            // Verifies automatically once all four boxes hold one character and no verification is
            // in progress.
            if (binding.codeInput.length() == 1 &&
                    binding.otpInput.length() == 1 &&
                    binding.nameInput.length() == 1 &&
                    binding.phoneInput.length() == 1) {
                if (!verifying) {
                    verifyOtp(digit1, digit2, digit3, digit4);
                }
            }
        }

        /**
         * Enter or Done verify with the stored digits; verifyOtp's own length and verifying checks
         * stop a repeat or incomplete code.
         */
        private boolean onDigitEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((event == null ||
                    event.getKeyCode() != KeyEvent.KEYCODE_ENTER) &&
                            actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            verifyOtp(digit1, digit2, digit3, digit4);
            return true;
        }

    }

    public Handler handler;

    public FragmentActivity activity;

    public CountryCodePicker countryCodePicker;

    public StoreRetrieveDetails preferences;

    public MySMSBroadcastReceiver smsReceiver;

    /**
     * 30-second countdown started only by onResendClick, updating the label each second: 29999 ms
     * left shows "Wait 00:29".
     */
    public CountDownTimer resendTimer =
            new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.footerLabel.setText(
                            java.lang.String.format(
                                    Locale.ENGLISH,
                                    "Wait 00:%02d",
                                    millisUntilFinished / 1000L
                            )
                    );
                }

                @Override
                public void onFinish() {
                    resendTimer.cancel();
                    // After the second resend the label stays unclickable and shows the limit
                    // message; before that it becomes a blue, clickable resend label again.
                    if (resendCount == 2) {
                        binding.footerLabel.setClickable(false);
                        binding.footerLabel.setTextColor(
                                ContextCompat.getColor(
                                        activity,
                                        R.color.dark_grey_primary_text
                                )
                        );
                        binding.titleView.setVisibility(View.GONE);
                        binding.footerLabel.setText(
                                R.string.resend_limit_exceeded
                        );
                    } else {
                        binding.footerLabel.setText(R.string.resend);
                        binding.footerLabel.setClickable(true);
                        binding.titleView.setTextColor(
                                ContextCompat.getColor(
                                        activity,
                                        R.color.light_grey_primary_text
                                )
                        );
                        binding.titleView.setVisibility(View.VISIBLE);
                        binding.footerLabel.setTextColor(
                                ContextCompat.getColor(
                                        activity,
                                        R.color.blue
                                )
                        );
                    }
                }
            };
    /**
     * true when the terms checkbox was unchecked at submit; saved by saveAndTrackDetails and reset
     * by onSignInFailed.
     */
    public boolean optOut;
}
