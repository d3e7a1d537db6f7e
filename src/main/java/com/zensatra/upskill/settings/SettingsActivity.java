/*
 * Settings screen that shows the current user's profile details and sends taps to sub-screens
 * hosted in fragment containers. onCreate looks up the singletons and views, records the display
 * size, wires the click handlers, and then fills the profile section through updateProfileViews,
 * which reads from StoreRetrieveDetails. Game settings, reports and the profile editor replace the
 * content of container_layout while settingsMainLayout is hidden. Terms and conditions are added
 * into a separate container_current. The logout button deletes cached images, clears stored
 * details and restarts at SplashScreen, and back navigation always starts HomePageActivity.
 */
package com.zensatra.upskill.settings;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.SplashScreen;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;
import unnamed.ActivitySettingsBinding;
import unnamed.ApiResponse2;
import unnamed.AppInitializer;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import unnamed.DialogHelper;
import unnamed.GameSettingsFragment;
import com.squareup.picasso.Transformation;
import unnamed.Logger3;
import unnamed.PolicyFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.ReportsFragment;
import unnamed.ResponseData;
import unnamed.SettingsViewModel;
import unnamed.TermsConditionsFragment;
import unnamed.ViewModelFactory;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsViewModel>
        implements HasAndroidInjector {

    /**
     * Assigned as a side effect of createViewModel, which also returns the same instance to
     * BaseActivity.
     */
    public SettingsViewModel viewModel4;
    /**
     * These singletons are fetched in onCreate, so they are null before it runs;
     * updateProfileViews reads storeDetails and userSession.
     */
    public StoreRetrieveDetails storeDetails;
    public UserManager userSession;
    public DialogHelper dataManager;
    public ImageView profileImageView;
    public TextView userNameView, privacyPolicyView, termsConditionsView;
    /**
     * Analytics label of the last tapped item, set in onSettingsItemClick; it keeps its previous
     * value, null at first, when the tapped view matches neither case.
     */
    public String clickedButton;
    /**
     * Pixel size of the default display, captured once in onCreate and used to size the offline
     * profile image in updateProfileViews.
     */
    public int screenWidth, screenHeight;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups and getBinding calls below run without any setContentView here, so the
        // layout must already be in place after this call.
        super.onCreate(savedInstanceState);
        AppUtils.logErrorMessage("settings activity page");
        storeDetails = StoreRetrieveDetails.getInstance();
        userSession = UserManager.getInstance();
        dataManager = DialogHelper.getInstance();
        profileImageView = findViewById(R.id.iv_profile_picture);
        userNameView = findViewById(R.id.user_profile_name);
        ImageView settingsImageView = findViewById(R.id.iv_setting);
        ImageView reportsImageView = findViewById(R.id.iv_reports);
        settingsImageView.setImageResource(R.drawable.settings);
        reportsImageView.setImageResource(R.drawable.my_reports_settings);
        ImageView backButton = findViewById(R.id.iv_back_button);
        Picasso.get().load(R.drawable.title_back_round).into(backButton);
        ImageView editButton = findViewById(R.id.edit_button_image);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Method references adapt each private handler to View.OnClickListener; the edit button
        // and the two item layouts use the listener fields declared below, which are already
        // initialised before onCreate runs.
        backButton.setOnClickListener(this::onBackClick);
        editButton.setOnClickListener(onFragmentClickListener);
        privacyPolicyView = findViewById(R.id.privacy_policy);
        termsConditionsView = findViewById(R.id.terms_conditions);
        LinearLayout settingsLayout = findViewById(R.id.settings_lay);
        LinearLayout reportsLayout = findViewById(R.id.reports_lay);
        // Both layouts share one listener that tells them apart by view id in onSettingsItemClick.
        settingsLayout.setOnClickListener(onSettingsItemClickListener);
        reportsLayout.setOnClickListener(onSettingsItemClickListener);
        privacyPolicyView.setOnClickListener(this::onPrivacyPolicyClick);
        termsConditionsView.setOnClickListener(this::onTermsConditionsClick);
        // The logout button goes through onClearCacheClick, which wipes the image cache and stored
        // details before restarting the app.
        getBinding().logoutButton.setOnClickListener(this::onClearCacheClick);

        // Runs last so that every view it fills has already been looked up.
        updateProfileViews();
    }

    public final View.OnClickListener onSettingsItemClickListener = (view) -> onSettingsItemClick(view);

    public final View.OnClickListener onFragmentClickListener = this::openPrimaryFragment;
    /** @noinspection unused*/
    private void openPrimaryFragment(View view) {
        AppUtils.playSound(R.raw.button);
        // Hides the main settings content, shows container_layout and replaces whatever it holds
        // with a new ProfileSettingsFragment; commitAllowingStateLoss lets the commit go through
        // even after state is saved, though the change may then be lost on restore.
        getBinding().settingsMainLayout.setVisibility(View.GONE);
        findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment primaryFragment = new ProfileSettingsFragment();
        mFragmentTransaction.replace(R.id.container_layout, primaryFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /** @noinspection unused*/
    private void onBackClick(View view) {
        AppUtils.playSound(R.raw.button);
        // onBackPressed is overridden below to start HomePageActivity, so the back icon and the
        // system back key lead to the same place.
        onBackPressed();
    }

    /** @noinspection unused*/
    private void onPrivacyPolicyClick(View view) {
        AppUtils.playSound(R.raw.button);
        openPrivacyWebsite();
    }

    /** @noinspection unused*/
    private void onTermsConditionsClick(View view) {
        AppUtils.playSound(R.raw.button);
        // Terms go through showCurrentFragment, which adds a fragment into container_current
        // without hiding the main layout.
        showCurrentFragment();
    }

    /** @noinspection unused*/
    private void onClearCacheClick(View view) {
        AppUtils.playSound(R.raw.button);
        // Deleting the image cache is best effort: any exception is logged and the logout carries
        // on.
        try {
            // The image cache is an imgs folder in the app's private data directory; the cached
            // profile image is removed only when that folder exists.
            String strDirectory = getApplicationInfo().dataDir + "/imgs";
            File imgsDirectory = new File(strDirectory);
            if (imgsDirectory.exists()) {
                AppUtils.deleteRecursively(imgsDirectory);
                AppUtils.deleteCachedProfileImage();
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }

        AppInitializer appInitializer = AppInitializer.getInstance();
        ApiResponse2 apiResponse = new ApiResponse2();
        ResponseData registrationRequest = new ResponseData();
        registrationRequest.setUpdatedAt(appInitializer.getValue("updatedAt"));
        apiResponse.setData(registrationRequest);

        // Everything held by StoreRetrieveDetails is cleared before SplashScreen starts.
        StoreRetrieveDetails.getInstance().clearAll();
        Intent intent = new Intent(this, SplashScreen.class);
        // startActivity still works after finish, because finishing does not tear down the
        // activity at once.
        finish();
        startActivity(intent);
    }

    public void updateProfileViews() {
        // The name comes from the user model and falls back to the stored userName value, whose
        // default is an empty string.
        String userName = storeDetails.getUserModel().getName();
        int placeHolderImageRes;
        userName = userName == null ? storeDetails.getDetailString("userName", "") : userName;
        userNameView.setText(userName);
        String gender = storeDetails.getUserModel().getGender();
        // If neither source gives a gender, an empty value is used and the gender text stays empty.
        gender = gender != null && !gender.equals("") ? gender : storeDetails.getGender();
        // Any gender other than female, compared without case, picks the male placeholder.
        placeHolderImageRes = !gender.equalsIgnoreCase("female") ? R.drawable.default_image_male : R.drawable.default_image_female;
        // Capitalises the first letter and lowercases the rest: FEMALE becomes Female, and m
        // becomes M.
        getBinding().genderText.setText(gender.isEmpty() ? "" : String.format("%s%s", gender.substring(0, 1).toUpperCase(Locale.ENGLISH), gender.substring(1).toLowerCase()));

        // Each optional field below shows its row only when the value is non-null and non-empty,
        // and hides the row otherwise.
        String email = storeDetails.getUserModel().getEmail();
        if (email != null && !email.equals("")) {
            getBinding().emailLayout.setVisibility(View.VISIBLE);
            getBinding().emailText.setText(email);
        } else {
            getBinding().emailLayout.setVisibility(View.GONE);
        }

        String dateOfBirth = storeDetails.getDateOfBirth();
        if (dateOfBirth != null && !dateOfBirth.equals("")) {
            getBinding().dateOfBirthLayout.setVisibility(View.VISIBLE);
            getBinding().dateOfBirthText.setText(dateOfBirth);
        } else {
            getBinding().dateOfBirthLayout.setVisibility(View.GONE);
        }

        String mobileNumber = storeDetails.getUserModel().getMobileNumber();
        if (mobileNumber != null && !mobileNumber.equals("")) {
            // Unlike the other fields, the mobile number toggles the text view itself rather than
            // a surrounding layout.
            getBinding().mobileNumberText.setVisibility(View.VISIBLE);
            getBinding().mobileNumberText.setText(mobileNumber);
        } else {
            getBinding().mobileNumberText.setVisibility(View.GONE);
        }

        String language = storeDetails.getLanguage();
        if (language != null && !language.equals("")) {
          getBinding().languageLayout.setVisibility(View.VISIBLE);
          getBinding().languageText.setText(language);
        } else {
         getBinding().languageLayout.setVisibility(View.GONE);
        }

        String nativeLanguage = storeDetails.getUserModel().getNativeLanguage();
        if (nativeLanguage != null && !nativeLanguage.equals("")) {
            getBinding().nativeLanguageLayout.setVisibility(View.VISIBLE);
            getBinding().nativeLanguageText.setText(nativeLanguage);
        } else {
            getBinding().nativeLanguageLayout.setVisibility(View.GONE);
        }

        // The additional-details section appears when at least one of email, language or native
        // language is present; date of birth and mobile number do not count toward it.
        if ((email != null && !email.equals("")) || (language != null && !language.equals("")) || (nativeLanguage != null && !nativeLanguage.equals(""))) {
            getBinding().additionalDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().additionalDetailsLayout.setVisibility(View.GONE);
        }

        // Online, the placeholder is shown at once and is then replaced by the S3 download when a
        // profile picture path exists. Offline, the cached PNG named after the user id is used
        // instead.
        if (AppUtils.isNetworkConnected()) {
            profileImageView.setImageDrawable(ContextCompat.getDrawable(this, placeHolderImageRes));
            if (storeDetails.getUserModel().getProfilePic() != null) {
                AppUtils.loadImageFromS3(storeDetails.getUserModel().getProfilePic(), "profilePic",
                        profileImageView, SettingsActivity.this, userSession.getUserId(), placeHolderImageRes);
            } else {
                Picasso.get().load(placeHolderImageRes).error(placeHolderImageRes).into(profileImageView);
            }
        } else {
            // Offline: fall back to the locally cached profile picture
            String strDirectory = getApplicationInfo().dataDir + "/imgs/" + userSession.getUserId() + ".png";
            File file = new File(strDirectory);
            if (file.exists()) {
                Transformation circleTransformSettings = new RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidth(0.0F).cornerRadius((int) (screenHeight * 23.7f / 100)).oval(false).build();
                // On a 1080 by 2400 display the file is resized to 255 by 255 pixels (1080 × 23.7
                // / 100 = 255.96, truncated), while the corner radius from screen height comes to
                // 568.
                Picasso.get().load(file).resize((int)(screenWidth * 23.7f / 100), (int) (screenWidth * 23.7f / 100)).transform(circleTransformSettings).error(placeHolderImageRes).into(profileImageView);
            } else {
                Picasso.get().load(placeHolderImageRes).error(placeHolderImageRes).into(profileImageView);
            }
        }
    }

    public final void onSettingsItemClick(View mView) {
        // clickedButton is set before tracking, so the event carries this tap's label; note that
        // the reports item is labelled Switch_profile.
        switch (mView.getId()) {
            case R.id.settings_lay:
                clickedButton = "settings_game";
                AppUtils.playSound(R.raw.button);
                showFragment(new GameSettingsFragment());
                // The main layout is hidden after the transaction is queued;
                // commitAllowingStateLoss runs the transaction asynchronously.
                getBinding().settingsMainLayout.setVisibility(View.GONE);
                break;
            case R.id.reports_lay:
                clickedButton = "Switch_profile";
                AppUtils.playSound(R.raw.button);
                showFragment(new ReportsFragment(false));
                getBinding().settingsMainLayout.setVisibility(View.GONE);
                break;
        }
        // The event is sent for every tap that reaches this method, using a per-call anonymous
        // HashMap subclass; if no case matched, the earlier label or null is sent.
        AppUtils.trackEventAsync("Settings_click", new HashMap<String, Object>(){
            {
                put("button", clickedButton);
            }
        }, false);
    }

    public final void openPrivacyWebsite() {
        String url = "https://www.cambridgeenglish.org/footer/data-protection/candidates";
        // ACTION_VIEW with the page address hands it to whichever app handles it, and
        // startActivity throws ActivityNotFoundException if none can.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void showCurrentFragment() {
        // Uses add with a plain commit, so each tap stacks another TermsConditionsFragment in
        // container_current, and commit throws if state has already been saved.
        findViewById(R.id.container_current).setVisibility(View.VISIBLE);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment policyFragment = new TermsConditionsFragment();
        mFragmentTransaction.add(R.id.container_current, policyFragment);
        mFragmentTransaction.commit();
    }

    // Opens the policy page matching the clicked view; not attached to any view
    private final View.OnClickListener onPolicyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.playSound(R.raw.button);
            String policyName;
            // Views are matched by reference against the stored fields, and any other view falls
            // through to apiPolicy.
            if (v == privacyPolicyView) {
                policyName = "privacyPolicy";
            } else if (v == termsConditionsView) {
                policyName = "termsConditionsPolicy";
            } else {
                policyName = "apiPolicy";
            }
            getBinding().settingsMainLayout.setVisibility(View.GONE);
            findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = ft.beginTransaction();
            Fragment policyFragment = new PolicyFragment();
            mFragmentTransaction.replace(R.id.container_layout, policyFragment);
            // Arguments set after replace but before commit still arrive, because the fragment is
            // only attached when the transaction runs.
            Bundle bundle = new Bundle();
            bundle.putString("policyName", policyName);
            policyFragment.setArguments(bundle);
            mFragmentTransaction.commitAllowingStateLoss();
        }
    };

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Filled by Dagger member injection and handed out through androidInjector(), so the fragments
     * this activity hosts can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Must be injected before createViewModel runs, or the provider would receive a null factory.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    @Override
    public SettingsViewModel createViewModel() {
        // The provider hands back the existing SettingsViewModel when the activity is recreated,
        // for example on rotation.
        return viewModel4 = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
    }

    public final void showFragment(Fragment fragment) {
        // Shows container_layout and replaces its content; callers hide settingsMainLayout
        // themselves.
        findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.container_layout, fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Neither super nor finish is called, so this activity stays in the task beneath the new
        // HomePageActivity.
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
