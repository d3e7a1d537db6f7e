/*
 * Drives the app's sign-in, onboarding and account screens under Robolectric. It launches through
 * AppStart, taps real views and moves the main looper clock by hand with idle. Each test finds the
 * current screen by the fragment in a container id, while AppStart.server records OTPs and users
 * that the tests read back, partly through reflection in serverUser. Helpers build on each other:
 * enterNumber reaches the OTP form, onboard carries on through the onboarding form to home, and
 * openMenu opens the side menu of the home page the launcher started. AppStart.reset runs after
 * every test, and some tests also call it mid-test to imitate a restart.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.zensatra.upskill.settings.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FullScreenVideoFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.UserDetailsFormFragment;

/**
 * Sign-in jobs from the launcher: intro slides, phone and OTP sign-in, other countries, edit number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /**
     * Runs after every test, pass or fail, so the next test's AppStart.launch does not see the
     * user, server data or screens this one left behind.
     */
    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /**
     * Returns whatever fragment currently sits in the container id, or null when it is empty;
     * callers cast it, so a wrong screen fails with a ClassCastException rather than an assertion.
     */
    private static Fragment shown(SplashScreen splash, int id) {
        return splash.getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Robolectric's main looper is paused, so posted work and delayed runnables only run when the
     * test moves its clock; idleFor runs every task due within the given span, for example 400 ms
     * for the number check below.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches, taps "Sign in", picks the named country in the country picker and types the number. */
    private static SignInMobileFragment enterNumber(SplashScreen splash, String country, String phone) throws Exception {
        // Assumes the launcher still shows LoginFragment in fragment_container, so it must be the
        // first step after AppStart.launch.
        AppStart.tap(((LoginFragment) shown(splash, R.id.fragment_container)).binding.signInButton);
        idle(100);
        SignInMobileFragment signIn = (SignInMobileFragment) shown(splash, R.id.fragment_container);
        // A null country keeps the picker's default, which the tests that pass null treat as +91.
        if (country != null) {
            AppStart.pickCountry(signIn.binding.countryCodePicker, country);
        }
        signIn.binding.emailInput.setText(phone);
        // The tap on the content frame followed by 400 ms of idle is what the tests rely on to get
        // from typed number to the OTP form; callers check formContainer or countryContainer
        // afterwards to see which screen it ended on.
        AppStart.tap(signIn.binding.contentFrame);
        idle(400);
        return signIn;
    }

    @Test
    public void introSlidesLearnMoreOpensTheVideoAndSignInOpensPhoneEntry() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        LoginFragment login = (LoginFragment) shown(splash, R.id.fragment_container);
        // Two dots in the indicator means the pager holds two slides.
        assertEquals(2, login.binding.getRoot().<android.view.ViewGroup>findViewById(R.id.intro_slide_dots_layout).getChildCount());
        View learnMore = null;
        int slide = 0;
        android.view.ViewGroup pager = login.rootView.findViewById(R.id.vp_intro_slides);
        // each slide's picture is 55 % of the 1080 px screen width high
        assertEquals(1080 * 55 / 100, pager.getChildAt(0).findViewById(R.id.iv_intro_slide).getHeight());
        // Only a slide whose learn-more link is visible and has a click listener counts. If
        // several qualify, the last one in child order wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View link = pager.getChildAt(i).findViewById(R.id.ll_learn_more);
            if (link != null && link.getVisibility() == View.VISIBLE && link.hasOnClickListeners()) {
                learnMore = link;
                // The pager lays slides side by side, each one page wide, so the left edge divided
                // by the width gives the page index: a left of 1080 on a 1080 px pager is page 1.
                slide = pager.getChildAt(i).getLeft() / pager.getWidth();
            }
        }
        ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(slide, false); // swiped to the slide that offers it
        // The link is taken from the slide found above; if no slide offered one, learnMore stays
        // null and the tap fails.
        AppStart.tap(learnMore);
        idle(100);
        // the video id comes from the Remote Config values that the start fetched
        assertFalse(android.text.TextUtils.isEmpty(((FullScreenVideoFragment) shown(splash, R.id.container)).source));

        // The login fragment is still in fragment_container under the video, which is shown in a
        // different container, so its sign-in button can be tapped directly.
        AppStart.tap(login.binding.signInButton);
        idle(100);
        assertTrue(shown(splash, R.id.fragment_container) instanceof SignInMobileFragment);
    }

    // The Truecaller stand-in is unusable, so the phone path shows; OTP sign-in of a new user
    @Test
    public void phoneAndOtpSignInOfANewUserOpensOnboardingAfterAWrongCodeIsCleared() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        AppStart.tap(((LoginFragment) shown(splash, R.id.fragment_container)).binding.signInButton);
        idle(100);
        SignInMobileFragment phoneEntry = (SignInMobileFragment) shown(splash, R.id.fragment_container);
        // A visible country container means the phone entry step is shown, not the OTP form.
        assertEquals(View.VISIBLE, phoneEntry.binding.countryContainer.getVisibility());

        SignInMobileFragment signIn = enterNumberOn(phoneEntry, "9876543210");
        // The server records each OTP it sends per number, so waiting for it guarantees the OTP
        // form has been reached before codes are typed.
        AppStart.await(() -> AppStart.server.lastOtp("9876543210") != null);
        assertEquals(View.VISIBLE, signIn.binding.formContainer.getVisibility());
        String otp = AppStart.server.lastOtp("9876543210");

        // Picks a code that is always wrong: if the real OTP is 0000 it types 1111, otherwise
        // 0000.
        AppStart.typeOtp(signIn, otp.equals("0000") ? "1111" : "0000");
        // A wrong code empties the code boxes; the check on phoneInput shows the last box is
        // emptied too.
        AppStart.await(() -> signIn.binding.codeInput.length() == 0);
        assertEquals("", signIn.binding.phoneInput.getText().toString());

        AppStart.typeOtp(signIn, otp);
        AppStart.await(() -> shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        assertTrue(shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        // The signed-in user model keeps the number as typed, without the country code.
        assertEquals("9876543210", StoreRetrieveDetails.getInstance().getUserModel().getPhone());
    }

    /**
     * Does the second half of enterNumber for a phone entry fragment that is already showing,
     * skipping the sign-in tap and country pick.
     */
    private static SignInMobileFragment enterNumberOn(SignInMobileFragment signIn, String phone) {
        signIn.binding.emailInput.setText(phone);
        AppStart.tap(signIn.binding.contentFrame);
        idle(400);
        return signIn;
    }

    // A short +91 number is refused and stays on phone entry
    @Test
    public void shortIndianNumberIsRefused() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, null, "98765");
        assertEquals(View.VISIBLE, signIn.binding.countryContainer.getVisibility());
        // The refused number is never sent on, so the server holds no OTP for it.
        assertEquals(null, AppStart.server.lastOtp("98765"));
    }

    @Test
    public void numberOutsideIndiaSignsInWithAnOtp() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, "Singapore", "81234567");
        AppStart.show(splash, "otp-outside-india");
        assertEquals(View.VISIBLE, signIn.binding.formContainer.getVisibility());
        assertFalse(StoreRetrieveDetails.getInstance().isUserLoggedIn());
        AppStart.enterOtp(signIn, "81234567");
        AppStart.await(() -> shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        assertTrue(shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        // The country picked in the picker is stored as its calling code, 65 for Singapore, not as
        // the country name.
        assertEquals("65", StoreRetrieveDetails.getInstance().getUserModel().getCountryCode());
    }

    @Test
    public void editNumberReturnsToPhoneEntryAndBackReturnsToTheSlides() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, null, "9876543211");
        assertEquals(View.VISIBLE, signIn.binding.formContainer.getVisibility());
        // A tap on the primary label over the OTP form goes back to number entry; both container
        // visibilities are checked because the two steps share one fragment.
        AppStart.tap(signIn.binding.primaryLabel);
        assertEquals(View.VISIBLE, signIn.binding.countryContainer.getVisibility());
        assertFalse(signIn.binding.formContainer.getVisibility() == View.VISIBLE);

        View root = signIn.getView();
        // The back key is sent to the fragment's root view; one back from phone entry returns to
        // the intro slides.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertTrue(shown(splash, R.id.fragment_container) instanceof LoginFragment);
    }

    /** Signs up from the launcher with a number outside +91 and fills the onboarding form; home opens. Gives the first language picked. */
    private static String onboard(String phone) throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        AppStart.enterOtp(enterNumber(splash, "United Kingdom", phone), phone);
        AppStart.await(() -> shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        UserDetailsFormFragment form = (UserDetailsFormFragment) shown(splash, R.id.fragment_container);

        form.binding.nameInput.setText("Asha");
        // Each continue tap moves the form one step; the step counter is 6 when the language step
        // is reached and 7 after it, so adding or removing a step shifts these taps and both
        // assertions.
        AppStart.tap(form.binding.continueButton);
        AppStart.tap(form.binding.continueButton);
        AppStart.tap(form.binding.continueButton);
        AppStart.tap(form.binding.femaleGender);
        AppStart.tap(form.binding.continueButton);
        AppStart.tap(form.binding.dobInput);
        // The date field opens the platform DatePickerDialog, which Robolectric keeps as the
        // latest dialog; its month index starts at zero.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(2000, 0, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); // the platform's own dialog
        idle(100);
        AppStart.tap(form.binding.continueButton);
        // the first-language step lists the languages of the Remote Config value
        assertEquals(6, form.currentStep);
        assertTrue(form.binding.languageRadioGroup.getChildCount() > 1);
        // The add-language button has to be tapped before the radio group choice counts; the
        // second button is chosen so that a real choice, not the first entry, is tested.
        AppStart.tap(form.binding.addLanguageButton);
        android.widget.RadioButton language = (android.widget.RadioButton) form.binding.languageRadioGroup.getChildAt(1);
        AppStart.tap(language);
        AppStart.show(splash, "onboarding-first-language");
        assertEquals(language.getText().toString(), form.binding.selectedLanguageText.getText().toString());
        AppStart.tap(form.binding.continueButton);
        assertEquals(7, form.currentStep);
        AppStart.tap(form.binding.continueButton);

        // Finishing the form starts the home activity from the launcher; peek does not consume the
        // intent, while getNextStartedActivity on the next line does.
        AppStart.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Returns the language text so callers can compare it with what the server and settings
        // show.
        return language.getText().toString();
    }

    // After logout, signing in again restores the profile and goes home
    @Test
    public void onboardingFinishSavesTheProfileOnTheServerAndASecondSignInGoesHome() throws Exception {
        // The returned language is checked on the server, in settings after onboarding and again
        // after logout and a fresh sign-in, which proves it is synced back.
        String language = onboard("2025550199");
        assertTrue(StoreRetrieveDetails.getInstance().isProfileComplete());
        java.util.Map<?, ?> onServer = serverUser(UserManager.getCurrentInstance().getUserId());
        assertEquals(Arrays.asList("Asha", "female", language), Arrays.asList(onServer.get("name"), onServer.get("gender"), onServer.get("nativeLanguage")));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.show(settings, "settings-after-onboarding");
        assertTrue(settings.getBinding().nativeLanguageLayout.isShown());
        assertEquals(language, settings.getBinding().nativeLanguageText.getText().toString());
        // the phone signed in with fills the mobile number row, also after a restart
        assertEquals("2025550199", settings.getBinding().mobileNumberText.getText().toString());
        // After the reset the launcher skips the login screens because the user is still signed
        // in, and starts home straight away.
        AppStart.reset();
        assertEquals(HomePageActivity.class.getName(), shadowOf(AppStart.launch()).getNextStartedActivity().getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.show(settings, "settings-after-restart");
        assertTrue(settings.getBinding().mobileNumberText.isShown());
        assertEquals("2025550199", settings.getBinding().mobileNumberText.getText().toString());
        // Logout goes back to the launcher; the second launch then has no user, so the same number
        // signs in through OTP again.
        AppStart.tap(settings.getBinding().logoutButton);
        assertEquals(SplashScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        SplashScreen splash = (SplashScreen) AppStart.launch();
        AppStart.enterOtp(enterNumber(splash, "United Kingdom", "2025550199"), "2025550199");
        AppStart.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The second sign-in of a known number goes straight home, with the name restored from the
        // server instead of the onboarding form.
        assertEquals("Asha", StoreRetrieveDetails.getInstance().getUserName());
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.show(settings, "settings-after-second-sign-in");
        // the sign-in's sync brings the first language back to this cleared device
        assertEquals(language, StoreRetrieveDetails.getInstance().getLanguage());
        assertEquals(language, settings.getBinding().languageText.getText().toString());
    }

    // A name changed in profile settings is saved on the server and shown in the side menu, also after a restart
    @Test
    public void profileNameEditIsSavedOnTheServerAndShownInTheMenu() throws Exception {
        onboard("2025550198");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The edit image in settings opens ProfileSettingsFragment in container_layout after 100
        // ms of idle.
        AppStart.tap(settings.findViewById(R.id.edit_button_image));
        idle(100);
        ProfileSettingsFragment profile = (ProfileSettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        AppStart.show(settings, "profile");
        // the edit and photo controls show their art; the phone and date of birth are drawn readable, not in the disabled grey
        assertTrue(profile.getBinding().editNameButton.getDrawable() != null && profile.editPicButton.getDrawable() != null);
        // Both the phone and the date-of-birth views must use the same readable colour resource.
        int readable = settings.getColor(R.color.dark_grey_primary_text);
        assertEquals(Arrays.asList(readable, readable), Arrays.asList(profile.getBinding().phoneTextView.getCurrentTextColor(), profile.getBinding().locationTextView.getCurrentTextColor()));
        AppStart.tap(profile.getBinding().editNameButton);
        profile.nameEdit.setText("Asha Rao");
        // The save overlay commits the edited name; the server is updated asynchronously, hence
        // the await below.
        AppStart.tap(profile.saveOverlay);

        java.util.Map<?, ?> onServer = serverUser(UserManager.getCurrentInstance().getUserId());
        // The await reads the same user map each time, so it sees the new name only once the
        // server has written it into that entry.
        AppStart.await(() -> "Asha Rao".equals(onServer.get("name")));
        assertEquals("Asha Rao", onServer.get("name"));

        // The restart proves the menu name comes back from stored state, not from the edit screen.
        AppStart.reset();
        android.app.Activity splash = AppStart.launch();
        SlidingMenuFragment menu = openMenu(splash, "menu-after-name-change");
        assertEquals("Asha Rao", menu.binding.userNameText.getText().toString());
        assertTrue(String.valueOf(menu.binding.profileImage.getDrawable()).contains("PicassoDrawable")); // the default photo
    }

    /** Opens the side menu of the home page that the launcher started, once Picasso has shown its photo. */
    private static SlidingMenuFragment openMenu(android.app.Activity splash, String picture) throws Exception {
        // Builds home from the launcher's next started intent, which this call consumes; the
        // caller must have just launched and not yet read that intent.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppStart.tap(home.getBinding().menuButton);
        idle(100);
        SlidingMenuFragment menu = (SlidingMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // Picasso hands its results over in 200 ms batches on its own looper, so the clock moves on while waiting.
        AppStart.await(() -> {
            // Each try moves the clock 250 ms, just over one 200 ms batch, before checking the
            // drawable again.
            idle(250);
            return String.valueOf(menu.binding.profileImage.getDrawable()).contains("PicassoDrawable");
        });
        AppStart.show(home, picture);
        return menu;
    }

    private static int photoWidth(SlidingMenuFragment menu) {
        // Reads the pixel width of the bitmap behind the menu photo, so the test can tell the
        // loaded photo from the smaller default.
        return ((android.graphics.drawable.BitmapDrawable) menu.binding.profileImage.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void companyCodeFromTheSideMenuIsCheckedOnTheServer() throws Exception {
        AppStart.signIn();
        android.app.Activity splash = AppStart.launch();
        // Waits for the signed-in user id before home is built, so the company code is checked
        // against the right user on the server.
        AppStart.awaitUserId();
        HomePageActivity home = Robolectric
                .buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        AppStart.tap(home.getBinding().menuButton);
        idle(100);
        AppStart.tap(home.findViewById(R.id.fl_comp_code));
        idle(100);
        unnamed.CompanyCodeFragment codeScreen = (unnamed.CompanyCodeFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.container_without_tab);

        codeScreen.binding.codeInput.setText("WRONG1");
        AppStart.tap(codeScreen.binding.applyButton);
        // After the server's reply to a wrong code the apply button is clickable again and the
        // screen stays open.
        AppStart.await(() -> codeScreen.binding.applyButton.isClickable());
        assertTrue(codeScreen.isAdded());

        codeScreen.binding.codeInput.setText("ACME2024");
        AppStart.tap(codeScreen.binding.applyButton);
        // A code the server accepts closes the screen and is stored on the user under companyCode.
        AppStart.await(() -> !codeScreen.isAdded());
        assertFalse(codeScreen.isAdded());
        assertEquals("ACME2024", serverUser(UserManager.getCurrentInstance().getUserId()).get("companyCode"));

        // the menu no longer offers the company code
        AppStart.tap(home.getBinding().menuButton);
        idle(100);
        AppStart.show(home, "menu-after-company-code");
        assertEquals(View.GONE, home.findViewById(R.id.fl_comp_code).getVisibility());
    }

    @Test
    public void resendIsOfferedAfter15sCountsDown30sAndStopsAfterTwo() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, null, "9876543212");
        AppStart.await(() -> AppStart.server.lastOtp("9876543212") != null);
        // Right after the OTP is sent no resend is offered; it appears only once 15 s of looper
        // time have passed.
        assertFalse(signIn.binding.resendPrompt.getVisibility() == View.VISIBLE);
        idle(15000);
        assertEquals(View.VISIBLE, signIn.binding.resendPrompt.getVisibility());

        // The footer label is the resend control. After a tap it shows a countdown starting with
        // "Wait 00:", which 30 s of idle finishes before the second resend.
        AppStart.tap(signIn.binding.footerLabel);
        idle(1000);
        assertTrue(signIn.binding.footerLabel.getText().toString().startsWith("Wait 00:"));
        idle(30000);
        AppStart.tap(signIn.binding.footerLabel);
        // 31 s covers the whole second countdown. After two resends the label shows the limit text
        // and stops being clickable.
        idle(31000);
        assertEquals(splash.getString(R.string.resend_limit_exceeded), signIn.binding.footerLabel.getText().toString());
        assertFalse(signIn.binding.footerLabel.isClickable());
        // The server writes each code it sends to a file in AppStart.dataDir. Deleting it and
        // checking it stays absent shows that no further code goes out.
        java.io.File sent = new java.io.File(AppStart.dataDir, "otp-9876543212.txt");
        assertTrue(sent.delete());
        AppStart.tap(signIn.binding.footerLabel);
        // A real second of sleep plus looper idle leaves time for any send made off the main
        // looper before the file is checked.
        Thread.sleep(1000);
        idle(1000);
        assertFalse("a tap past the limit sends no code", sent.exists());
    }

    /** Sends the SMS retriever's broadcast as Play services does when the OTP message arrives. */
    private static void smsArrives(android.app.Activity activity, String message) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        idle(10);
    }

    // The OTP taken from the SMS receiver fills the four fields and signs in
    @Test
    public void otpFromTheSmsReceiverFillsTheCodeAndSignsIn() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, null, "9876543213");
        AppStart.await(() -> AppStart.server.lastOtp("9876543213") != null);
        String otp = AppStart.server.lastOtp("9876543213");
        // The message text around the code follows the SMS Retriever format the app's receiver is
        // given.
        smsArrives(splash, "<#> Your code is " + otp + ". FA+9qCX9VSu");
        // phoneInput is the last of the four code boxes, so it should hold the OTP from its fourth
        // character on: for a code 4821 that is "1".
        assertEquals(otp.substring(3), signIn.binding.phoneInput.getText().toString());
        AppStart.await(() -> shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
        assertTrue(shown(splash, R.id.fragment_container) instanceof UserDetailsFormFragment);
    }

    // After the allowed wrong codes the server's "limit" reply disables Continue
    @Test
    public void limitReplyFromTheServerDisablesContinue() throws Exception {
        SplashScreen splash = (SplashScreen) AppStart.launch();
        SignInMobileFragment signIn = enterNumber(splash, null, "9876543214");
        AppStart.await(() -> AppStart.server.lastOtp("9876543214") != null);
        String wrong = AppStart.server.lastOtp("9876543214").equals("0000") ? "1111" : "0000";
        // Uses up every wrong try the server allows, OTP_TRIES of them, each one clearing the
        // boxes before the next.
        for (int i = 0; i < stub.server.StubServer.OTP_TRIES; i++) {
            AppStart.typeOtp(signIn, wrong);
            AppStart.await(() -> signIn.binding.codeInput.length() == 0);
        }
        assertTrue(signIn.binding.sendContainer.isEnabled());
        // After the allowed tries even the correct code gets the limit reply, which disables
        // Continue and clears the boxes.
        AppStart.typeOtp(signIn, AppStart.server.lastOtp("9876543214"));
        AppStart.await(() -> !signIn.binding.sendContainer.isEnabled());
        assertFalse(signIn.binding.sendContainer.isEnabled());
        assertEquals(0, signIn.binding.codeInput.length());
    }

    // A new photo from the gallery is uploaded, saved on the server and shown again
    @Test
    public void newProfilePhotoIsSavedOnTheServerAndShownAgain() throws Exception {
        AppStart.signIn();
        android.app.Activity splash = AppStart.launch();
        AppStart.awaitUserId();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.tap(settings.findViewById(R.id.edit_button_image));
        idle(100);
        ProfileSettingsFragment profile = (ProfileSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The write-storage permission is granted up front so the photo button goes straight to
        // the picker instead of a permission request.
        shadowOf(settings.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(profile.editPicButton);
        // The picker is started for a result; its intent is kept so the fake result below is
        // routed back to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 40 x 40 PNG is written to the cache directory for the app to load and upload.
        File photo = new File(settings.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            image.eraseColor(0xFF00897B); // a photo that the pictures show
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery query is answered by a one-row cursor whose DATA column holds the file path,
        // registered for the content Uri returned as the picked image.
        RoboCursor gallery = new RoboCursor();
        gallery.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media.DATA));
        gallery.setResults(new Object[][]{{photo.getPath()}});
        Uri picked = Uri.parse("content://gallery/images/7");
        shadowOf(settings.getContentResolver()).setCursor(picked, gallery);
        shadowOf(settings).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));

        // Picasso hands its results over in 200 ms batches on its own looper, so the clock moves on while waiting.
        AppStart.await(() -> {
            idle(250);
            return String.valueOf(profile.profileImage.getDrawable()).contains("PicassoDrawable");
        });
        assertTrue(String.valueOf(profile.profileImage.getDrawable()).contains("PicassoDrawable"));
        // The server's profilePic must equal the URL stored locally on the user model.
        Object url = serverUser(UserManager.getCurrentInstance().getUserId()).get("profilePic");
        assertEquals(StoreRetrieveDetails.getInstance().getUserModel().getProfilePicUrl(), url);
        // the side menu shows the cached photo, at the size loadProfilePicture gives it on a 1080 px wide screen (the default is 64 px)
        int side = (int) (23.7f * 1080 / 100f);
        assertEquals(side, photoWidth(openMenu(splash, "menu-with-new-photo")));

        // After a restart the profile shows the saved photo again.
        AppStart.reset();
        splash = AppStart.launch();
        assertEquals(side, photoWidth(openMenu(splash, "menu-after-photo-restart")));
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.tap(settings.findViewById(R.id.edit_button_image));
        idle(100);
        ProfileSettingsFragment again = (ProfileSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        AppStart.await(() -> {
            idle(250);
            return String.valueOf(again.profileImage.getDrawable()).contains("PicassoDrawable");
        });
        assertEquals(url, StoreRetrieveDetails.getInstance().getUserModel().getProfilePicUrl());
        assertTrue(String.valueOf(again.profileImage.getDrawable()).contains("PicassoDrawable"));
    }

    /**
     * Reads the server's private users field by reflection. It returns that user's stored map, or
     * null when the id is unknown. The map is the one the server holds, so later reads see later
     * writes.
     */
    private static java.util.Map<?, ?> serverUser(String userId) throws Exception {
        java.lang.reflect.Field users = stub.server.StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        return (java.util.Map<?, ?>) ((java.util.Map<?, ?>) users.get(AppStart.server)).get(userId);
    }

    // "Recognition" on the home page lists the recognition logos; back hides it again
    @Test
    public void recognitionLogosAreListedAndBackHidesThem() throws Exception {
        AppStart.signIn();
        android.app.Activity splash = AppStart.launch();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View recognition = home.findViewById(R.id.about_companies_button);
        // The recognition button gets its click listener only after loading, so the tap waits
        // until a listener is set.
        AppStart.await(recognition::hasOnClickListeners);
        AppStart.tap(recognition);
        idle(100);
        AboutCompaniesFragment about = (AboutCompaniesFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        // The grid adapter holds three logos.
        assertEquals(3, about.binding.itemGrid.getAdapter().getCount());
        AppStart.show(home, "recognition");

        // The back button in the included header hides the recognition container instead of
        // popping the activity.
        AppStart.tap(about.binding.includedLayout.backButton);
        idle(100);
        assertEquals(View.GONE, home.findViewById(R.id.cambridge_container).getVisibility());
    }
}
