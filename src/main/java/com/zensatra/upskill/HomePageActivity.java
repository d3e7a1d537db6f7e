/*
 * Hosts the app's home screen: a bottom tab bar that swaps fragments into one shared container, a
 * sliding menu, a profile picture and a collapsing app bar. onCreate gathers the shared
 * singletons, sizes the views in setupViews, picks the starting tab from the launch intent and
 * then loads the profile image. Tab selection, the menu and the section container each set
 * visibility flags that onBackPressed reads to decide, in turn, whether to close the menu, leave a
 * section, return to the home tab or offer to exit. The profile picture shrinks as the app bar
 * collapses, and tapping it fades the screen out before Settings opens.
 */
package com.zensatra.upskill;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.commonClasses.BaseActivity;
import com.zensatra.upskill.settings.SettingsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import dagger.android.HasAndroidInjector;
import com.zensatra.upskill.AppLogger;
import unnamed.AppStartupManager;
import unnamed.CertificateReportsFragment;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import unnamed.CambridgeTestViewModel;
import unnamed.ConfirmationDialog;
import unnamed.DelayUtils;
import unnamed.DialogHelper;
import unnamed.FragmentSwitchCallbacks;
import unnamed.HomeBinding;
import unnamed.HomeViewModel;
import com.squareup.picasso.Transformation;
import unnamed.ListeningQuestionFragment;
import unnamed.PracticeSpeakingFragment;
import unnamed.ReadingFragment;
import unnamed.SecureTestFragment;
import unnamed.SkillSelectionFragment;
import unnamed.ViewModelFactory;
import unnamed.AppInitializer;

public class HomePageActivity extends BaseActivity<HomeBinding, HomeViewModel> implements HasAndroidInjector, AppBarLayout.OnOffsetChangedListener, FragmentSwitchCallbacks.OnSectionSelectedListener {
    /**
     * Used by createViewModel and must be non-null by the time that runs.
     */
    public ViewModelFactory viewModelFactory;
    public StoreRetrieveDetails storeDetails;
    public UserManager userSession;
    public HomeViewModel viewModel2;
    public CambridgeTestViewModel practiceViewModel;
    /**
     * Created in onCreate; null before then, so getHandler and the profile click depend on
     * onCreate having run.
     */
    public Handler handler;
    public DialogHelper dialogHelper;
    /**
     * Set by showMenu and cleared by onBackPressed; onTabSelected reads it to decide whether
     * dashboardFragment must be hidden.
     */
    public boolean menuOpen;
    /**
     * Null until the menu first opens, and replaced by a new instance each time it opens; it is
     * only used while menuOpen is true, which showMenu sets after creating it.
     */
    public SlidingMenuFragment dashboardFragment;
    public String userName;
    public String gender;
    /**
     * Both sizes are filled synchronously in setupViews and then used by the layout listener and
     * by loadUserProfile to size the avatar.
     */
    public int screenWidth;
    public int screenHeight;
    public FrameLayout overlayContainer;
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Stays 0 (home) unless the launch intent carries a "tabSelected" extra.
     */
    public int selectedTab = 0;

    public HomePageActivity() {
        new LongSparseArray<>();
    }

    /**
     * Populates the practice exams list.
     */
    private void applyPracticeTests(List list) {
        // Runs for each list that observeTestList receives and passes it back to the same view
        // model.
        practiceViewModel.postReports(list);
    }


    /**
     * Opens the sliding menu after logging a button event and playing the click sound.
     */
    public final View.OnClickListener menuClickListener = this::onMenuIconClick;

    private void onMenuIconClick(View v) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("name", "menu open icon");
        event.put("parent", "HomePageActivity");
        AppUtils.logAnalyticsEvent("button", event);
        AppUtils.playSound(R.raw.button);
        // Puts the bottom bar back at rest, undoing any downward slide left by fadeOutBottomBar.
        getBinding().bottomBar.setTranslationY(0);
        showMenu();
    }

    /**
     * Returns false so the touch is never consumed and the scroll view keeps handling its own
     * scrolling.
     */
    public static boolean onScrollTouch(View v, MotionEvent e) {
        return false;
    }


    /**
     * Cancel action of the exit dialog: it only closes the dialog, and the activity stays as it
     * is.
     */
    public static void dismissConfirmDialog(ConfirmationDialog d) {
        AppUtils.playSound(R.raw.button);
        d.hideWithAnimation();
    }

    /**
     * Confirm action of the exit dialog: it ends the tracked session for this screen and then
     * sends the user to the launcher.
     */
    private void exitToLauncher(ConfirmationDialog d) {
        AppUtils.playSound(R.raw.button);
        d.hideWithAnimation();
        SessionTracker.getInstance().endSession(HomePageActivity.this.getClass().getSimpleName());
        // ACTION_MAIN with CATEGORY_HOME opens the home screen; this activity is not finished, so
        // it stays in its task behind the launcher.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Both dismiss callbacks do nothing once the activity is finishing, so dialogHelper is not
     * touched while the screen is going away.
     */
    private void onRationaleDismissed(DialogInterface d) {
        if (isFinishing()) {
            return;
        }
        dialogHelper.dismiss();
    }

    private void onPermissionDialogDismissed(DialogInterface d) {
        if (isFinishing()) {
            return;
        }
        dialogHelper.dismiss();
    }

    /**
     * Represents onTabSelected() event.
     *
     * @param tabId current tab ID.
     */
    private void onTabSelected(int tabId) {

        // Hides an open menu first so it never stays on top of the newly selected tab's content.
        if (this.menuOpen) {
            this.dashboardFragment.hideMenu();
        }
        // Each tab switch turns nested scrolling back on and resets the scroll view's touch
        // handling to pass-through.
        ViewCompat.setNestedScrollingEnabled(getBinding().scrollView, true);
        getBinding().scrollView.setOnTouchListener((v, event) -> onScrollTouch(v, event));
        // The three tabs share the fragment container and the tag "upskillFragment", so each
        // replace swaps out whichever tab fragment was shown before.
        if (tabId == R.id.tab_home1) {
            getBinding().tabHeader.layout.setVisibility(View.GONE);
            // Only the home tab attaches this activity as the offset listener, so the profile
            // picture scales with the app bar from this point on.
            getBinding().appBar.addOnOffsetChangedListener(this);
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "home tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_home", event, false);
            getBinding().headerText.setText("");
            getBinding().headerText.setVisibility(View.GONE);
            getBinding().appBar.setExpanded(true);
            getBinding().scrollView.scrollTo(0, 0);
            showUpskillFragment();

        } else if (tabId == R.id.tab_take_test1) {
            getBinding().tabHeader.layout.setVisibility(View.GONE);
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "takePracticeTest tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_take_test", event, false);
            getBinding().scrollView.scrollTo(0, 0);
            getBinding().appBar.setExpanded(true);
            // The "openPracticeTest" argument makes the same fragment class that the home tab uses
            // serve the practice-test tab.
            Fragment fragment = new CambridgeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("openPracticeTest", "openPractice");
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fl_fragment_container, fragment, "upskillFragment");
            fragmentTransaction.commitAllowingStateLoss();
        } else if (tabId == R.id.tab_my_reports1) {
            getBinding().tabHeader.layout.setVisibility(View.GONE);
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "myReports tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_reports", event, false);
            getBinding().scrollView.scrollTo(0, 0);
            getBinding().appBar.setExpanded(true);
            // The reports tab gets a new CertificateReportsFragment each time, built with the flag
            // false.
            CertificateReportsFragment certificateReportsFragment = new CertificateReportsFragment(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fl_fragment_container, certificateReportsFragment, "upskillFragment");
            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    /**
     * Represents onTabReselected() event.
     *
     * @param tabId current tab ID.
     */
    private void onTabReselected(int tabId) {
        // On reselect the home tab rebuilds its fragment, while the other tabs keep their current
        // fragment and only expand the app bar.
        if (tabId == R.id.tab_home1) {
            getBinding().tabHeader.layout.setVisibility(View.GONE);
            getBinding().appBar.addOnOffsetChangedListener(this);
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "home tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_home", event, false);
            getBinding().headerText.setText("");
            getBinding().headerText.setVisibility(View.GONE);
            getBinding().appBar.setExpanded(true);
            getBinding().scrollView.scrollTo(0, 0);
            showUpskillFragment();

        } else if (tabId == R.id.tab_take_test1) {
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "takePracticeTest tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_take_test", event, false);
            getBinding().appBar.setExpanded(true);
        } else if (tabId == R.id.tab_my_reports1) {
            getBinding().tabHeader.layout.setVisibility(View.GONE);
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "myReports tab");
            event.put("parent", "HomePageActivity");
            AppUtils.trackEventAsync("tab_reports", event, false);
            // Once a launch intent with data has been seen, its extras, action, data and flags are
            // wiped so later getIntent() reads find nothing; from then on showUpskillFragment no
            // longer forwards upskillUserState or the payment flag.
            if (getIntent().getData() != null) {

                getIntent().replaceExtras(new Bundle());
                getIntent().setAction("");
                getIntent().setData(null);
                getIntent().setFlags(0);
            }
            getBinding().appBar.setExpanded(true);

        }
    }

    public final void setupViews() {

        // overlayContainer must be set here before showMenu can run, because showMenu makes it
        // visible.
        overlayContainer = getBinding().menuOverlay;
        getBinding().menuIcon.setImageResource(R.drawable.menu_icon);
        getBinding().menuButton.setOnClickListener(menuClickListener);
        // Since API 21 the window draws its own bar backgrounds and the status bar is made fully
        // transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));

        }


        // Stores the display size at once, not in the layout callback, so that loadUserProfile,
        // which runs after this method in onCreate, can use it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        getBinding().rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the percentage sizing runs once, on the
                // first layout pass only.
                getBinding().rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Layout as shares of screen height: for a 2000 px screen, lowerLayout starts at y
                // = 1100, the scroll view is 1820 px tall and the bottom bar 180 px, so the last
                // two add up to the whole screen.
                getBinding().lowerLayout.setY(screenHeight * 55 / (float) 100);
                ViewGroup.LayoutParams layoutParams = getBinding().scrollView.getLayoutParams();
                layoutParams.height = (int) (screenHeight * 91.0f / 100.0f);
                ViewGroup.LayoutParams params = getBinding().bottomBar.getLayoutParams();
                params.height = (int) (screenHeight * 9.0f / 100.0f);
                // requestLayout applies the changed height values, because editing the
                // LayoutParams alone does not remeasure the views.
                getBinding().bottomBar.requestFocus();
                getBinding().bottomBar.requestLayout();
                getBinding().scrollView.requestFocus();
                getBinding().scrollView.requestLayout();
            }
        });
        getBinding().profileButton.setOnClickListener(profileClickListener);
    }

    /**
     * Tapping the profile picture fades the home content away and opens Settings once the fade has
     * finished.
     */
    public final View.OnClickListener profileClickListener = new View.OnClickListener() {
        private void openSettings() {
            // Settings opens as a new task that clears the old one, and this activity is finished,
            // so Back from Settings cannot return here.
            Intent intent = new Intent(HomePageActivity.this, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            HomePageActivity.this.startActivity(intent);
            HomePageActivity.this.finish();
        }

        @Override
        public void onClick(View view) {
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "profile pic");
            event.put("parent", "HomePageActivity");
            AppUtils.logAnalyticsEvent("button", event);
            // The listener removes itself, so further taps during the 700 ms delay cannot start
            // Settings a second time.
            view.setOnClickListener(null);
            AppUtils.playSound(R.raw.button);
            HomePageActivity.fadeOutHome(HomePageActivity.this);
            // The 700 ms delay matches the scroll view fade length in fadeOutBottomBar, so
            // Settings appears only after the fade completes.
            HomePageActivity.getHandler(HomePageActivity.this).postDelayed(() -> openSettings(), 700);
        }
    };

    /**
     * Each call builds a new menu fragment and slides it into container_layout, committing with
     * state loss allowed so it still runs after state has been saved.
     */
    public void showDashboardFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_left_in_fast, R.anim.slide_left_out_fast);
        dashboardFragment = new SlidingMenuFragment();
        fragmentTransaction.replace(R.id.container_layout, dashboardFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The observer is bound to this activity's lifecycle, so updates arrive only while it is
     * started and stop when it is destroyed.
     */
    public final void observeTestList() {
        practiceViewModel.getTests().observe(this, practiceTests -> {
            applyPracticeTests(practiceTests);
        });
    }

    /**
     * Reads name and gender from the stored user model, falling back to separately stored values,
     * then shows a placeholder at once and replaces it with the real picture if one is available.
     */
    public void loadUserProfile() {
        userName = storeDetails.getUserModel().getName();
        if (userName == null) {
            userName = storeDetails.getDetailString("userName", "");
        }
        gender = storeDetails.getUserModel().getGender();
        // A null or empty gender on the user model falls back to the stored gender value.
        if (gender != null && !gender.equals("")) {

        } else {
            gender = storeDetails.getGender();
        }
        // Only "female", in any letter case, gets the female placeholder; any other value,
        // including an empty one, gets the male placeholder.
        int placeholder = R.drawable.default_image_female;
        if (!gender.equalsIgnoreCase("female")) {
            placeholder = R.drawable.default_image_male;
        }
        Picasso.get().load(placeholder).into(getBinding().profileImage);
        // When online the picture is loaded through loadImageFromS3 with the user id and
        // placeholder, and the method returns without looking at the local cache.
        if (AppUtils.isNetworkConnected()) {
            final int finalPlaceholder = placeholder;
            if (storeDetails.getUserModel().getProfilePic() != null) {
                AppUtils.loadImageFromS3(storeDetails.getUserModel().getProfilePic(), "profilePic", getBinding().profileImage, this, userSession.getUserId(), placeholder);
            } else {
                Picasso.get().load(finalPlaceholder).error(finalPlaceholder).into(getBinding().profileImage);
            }
            return;

        }

        // When offline the picture is read from <dataDir>/imgs/<userId>.png, and the placeholder
        // is shown if that file is missing.
        File image = new File(getApplicationInfo().dataDir + "/imgs/" + userSession.getUserId() + ".png");
        final int finalPlaceholder = placeholder;
        if (image.exists()) {
            // Corner radius is 23.7% of screen height: a 2000 px screen gives 474.
            Transformation imageTransform =
                    new RoundedTransformationBuilder()
                            .borderColor(Color.WHITE)
                            .borderWidth(0f).cornerRadius((int) (screenHeight * 23.7f / 100))
                            .oval(false)
                            .build();

            // Resized to a square 23.7% of screen width: a 1080 px screen gives 255 by 255, and
            // the placeholder is shown if decoding fails.
            Picasso.get()
                    .load(image)
                    .resize((int) (screenWidth * 23.7f / 100), (int) (screenWidth * 23.7f / 100))
                    .transform(imageTransform)
                    .error(finalPlaceholder)
                    .into(getBinding().profileImage);
        } else {
            Picasso.get().load(finalPlaceholder).error(finalPlaceholder).into(getBinding().profileImage);
        }

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public HomeViewModel createViewModel() {
        // The view model comes from viewModelFactory and is also stored in viewModel2, so both
        // references point to the same instance.
        viewModel2 = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel2;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Static accessor used by the profile click listener; it returns null if onCreate has not yet
     * created the handler.
     */
    public static Handler getHandler(HomePageActivity activity) {
        return activity.handler;
    }

    /**
     * showDashboardFragment runs before menuOpen is set, so dashboardFragment is never null when
     * onTabSelected sees menuOpen as true.
     */
    public final void showMenu() {
        showDashboardFragment();
        menuOpen = true;
        overlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Represents setupBottomBar() event.
     *
     * @param tab tab position to select.
     */
    public final void setupBottomBar(int tab) {
        // Positions 0 to 2 are used as given and anything 3 or above goes to 0; for example
        // tabSelected = 5 opens the home tab.
        if (tab < 3) {
            getBinding().bottomBar.setDefaultTabPosition(tab);
        } else getBinding().bottomBar.setDefaultTabPosition(0);
        // Listeners are attached after the default position is set.
        getBinding().bottomBar.setOnTabSelectListener(tabId -> onTabSelected(tabId));
        getBinding().bottomBar.setOnTabReselectListener(tabId -> onTabReselected(tabId));
    }

    /**
     * Represents fadeOutBottomBar() event. The bottom bar fades out.
     */
    public static void fadeOutHome(HomePageActivity activity) {
        // Static wrapper used by the profile click listener to start the fade-out.
        activity.fadeOutBottomBar();
    }

    public final void fadeOutBottomBar() {
        getBinding().scrollView.setAlpha(1f);
        // The alpha is reset to 1 before animating, so the 700 ms fade always starts from fully
        // visible.
        getBinding().scrollView.animate().alpha(0f).withLayer().setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // As the fade begins, the bottom bar slides down by its own height over
                        // 500 ms, so it finishes ahead of the fade.
                        getBinding().bottomBar
                                .animate().translationY(getBinding().bottomBar.getHeight())
                                .withLayer()
                                .setDuration(500)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Once off screen the bar is also made invisible;
                                        // menuClickListener later resets only its translation.
                                        getBinding().bottomBar.setVisibility(View.INVISIBLE);
                                    }
                                }).start();

                    }
                }).start();
    }

    /**
     * Represents showUpskillFragment() event.
     */
    public final void showUpskillFragment() {
        try {
            getBinding().scrollView.scrollTo(0, 0);
            Fragment fragment = new CambridgeFragment();
            Bundle bundle = new Bundle();
            // A true "fromUpskillPaymentDialog" extra takes priority: it forces upskillUserState 1
            // and records a SubmitApplication event with value 1.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("fromUpskillPaymentDialog") && getIntent().getExtras().getBoolean("fromUpskillPaymentDialog")) {
                bundle.putInt("upskillUserState", 1);
                AppUtils.trackStandardEventAsync("SubmitApplication", 1D, null);
            } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("upskillUserState")) {
                // Otherwise any upskillUserState from the intent is passed through, and with
                // neither extra the fragment gets an empty bundle.
                bundle.putInt("upskillUserState", getIntent().getExtras().getInt("upskillUserState"));
            }
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Uses the same container and tag as the tab fragments, replacing whatever tab was
            // shown.
            fragmentTransaction.replace(R.id.fl_fragment_container, fragment, "upskillFragment");
            fragmentTransaction.commitAllowingStateLoss();

        } catch (Exception e) {
            // Any exception while building or committing the fragment is logged and the current
            // screen is left as it was.
            AppLogger.logException(e);
        }
    }


    @Override
    public void showSectionFragment(String section) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The section container is shown before the switch, so an unknown section name leaves it
        // visible and empty with its transaction never committed, and a null name throws
        // NullPointerException from the string switch.
        getBinding().sectionContainer.setVisibility(View.VISIBLE);
        switch (section) {
            case "Writing":
                SecureTestFragment fragment = new SecureTestFragment();
                fragmentTransaction.replace(getBinding().sectionContainer.getId(), fragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "Listening":
                ListeningQuestionFragment listeningQuestionFragment = new ListeningQuestionFragment();
                fragmentTransaction.replace(getBinding().sectionContainer.getId(), listeningQuestionFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "Speaking":
                PracticeSpeakingFragment practiceSpeakingFragment = new PracticeSpeakingFragment();
                fragmentTransaction.replace(getBinding().sectionContainer.getId(), practiceSpeakingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "Reading":
                ReadingFragment questionFragment = new ReadingFragment();
                fragmentTransaction.replace(getBinding().sectionContainer.getId(), questionFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 531 is ignored, 530 is handled here, and every other code is forwarded to the
        // fragment in R.id.container if there is one.
        if (requestCode == 531) {
            // Nothing is done for this request code.
        } else if (requestCode != 530) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Request 530 is the app update flow.
            storeDetails.saveLong("key_app_update_day", Calendar.getInstance().getTimeInMillis());
            // Only a cancelled 530 is handled: the current time is saved under key_app_update_day
            // and the failure is logged; any other 530 result does nothing here.
            AppLogger.log("Update flow failed! Result code:  %s", resultCode);
        }

        // super is called after the routing for every request code, including 531.
        super.onActivityResult(requestCode, resultCode, intent);

    }


    @Override
    public void onBackPressed() {
        // Back is handled in priority order: open menu first, then an open section, then tab
        // position, and each early return stops the later checks.
        if (getBinding().menuOverlay.getVisibility() == View.VISIBLE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(getBinding().menuOverlay.getId());
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            getBinding().menuOverlay.setVisibility(View.GONE);
            menuOpen = false;
            return;
        } else if (getBinding().sectionContainer.getVisibility() == View.VISIBLE) {
            // Leaving a section removes its fragment and puts SkillSelectionFragment back in
            // cambridge_container.
            Fragment fragment = getSupportFragmentManager().findFragmentById(getBinding().sectionContainer.getId());
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new SkillSelectionFragment());
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }
        // On the home tab, Back asks for confirmation before leaving; on any other tab it only
        // switches back to home.
        if (getBinding().bottomBar.getCurrentTabPosition() == 0) {
            HomePageActivity activity = this;
            // The dialog cannot be cancelled by touching outside it, so it closes only through its
            // Cancel or Exit buttons.
            ConfirmationDialog confirmAnimalSound = new ConfirmationDialog(this, 3);
            confirmAnimalSound.setCancelable(false);
            confirmAnimalSound.setCancelButtonVisible(true);
            confirmAnimalSound.setTitleText((String) HomePageActivity.this.getResources().getText(R.string.les_warn_conf)).setContentMessage((String) HomePageActivity.this.getResources().getText(R.string.animal_instr)).setConfirmButtonText((String) HomePageActivity.this.getResources().getText(R.string.exit)).setCancelButtonText((String) HomePageActivity.this.getResources().getText(R.string.cance)).setCancelListener(dialog -> dismissConfirmDialog(dialog)
            ).setConfirmListener(dialog -> activity.exitToLauncher(dialog));
            // A failure to show the dialog is printed, and the press then does nothing.
            try {
                confirmAnimalSound.show();
            } catch (Exception tokenException) {
                tokenException.printStackTrace();
            }
        } else {
            // Setting the default position to 0 moves the bar to the home tab, which sends the
            // selection through onTabSelected.
            getBinding().bottomBar.setDefaultTabPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the window full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.logScreenView("HomePage");
        // Singletons are fetched before setupViews and loadUserProfile, which depend on them.
        storeDetails = StoreRetrieveDetails.getInstance();
        AppInitializer.initialize();
        practiceViewModel = new ViewModelProvider(this).get(CambridgeTestViewModel.class);
        dialogHelper = DialogHelper.getInstance();
        userSession = UserManager.getInstance();

        // Startup failures are logged and do not stop the home screen from loading.
        try {
            AppStartupManager.getInstance().prepare();
            AppStartupManager.getInstance().start();
        } catch (Exception exception) {
            AppLogger.logException(exception);
        }
        // Resets this stored flag to false each time the home screen is created.
        storeDetails.saveProgressBoolean("cambridge_event_triggered", false);
        // Must exist before the profile picture can be tapped, because the click listener posts to
        // it.
        handler = new Handler();

        getIntent().getIntExtra("completed module", -1);
        // setupViews has to run before loadUserProfile, since the avatar size comes from the
        // screenWidth and screenHeight it sets.
        setupViews();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("tabSelected")) {
            selectedTab = getIntent().getIntExtra("tabSelected", 0);
        }

        // Tab items are loaded before setupBottomBar selects a position from them.
        getBinding().bottomBar.setItems(R.xml.bottombar_tabs);
        setupBottomBar(selectedTab);
        DelayUtils.delay(10);
        DelayUtils.delay(10);
        loadUserProfile();

        // Observation begins last, once practiceViewModel has been created above.
        observeTestList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("onDestroy: ");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Scales the profile picture from 100% when expanded to 70% when fully collapsed; for
        // example an offset of -150 with a range of 300 gives a ratio of 0.5 and a scale of 0.85.
        int scrollRange = appBarLayout.getTotalScrollRange();
        // ratio of the current offset from 0 - 1
        float ratio = (float) Math.abs(verticalOffset) / scrollRange;
        // The scroll range must be nonzero for the ratio to stay between 0 and 1.
        getBinding().profileImage.setScaleX(1f - (0.3f * ratio));
        getBinding().profileImage.setScaleY(1f - (0.3f * ratio));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Below API 23 permissions are granted at install, so the method stops here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only the first permission in the request is examined, and its live status is checked
        // rather than trusting grantResults alone.
        if (permissions.length > 0 && permissions[0] != null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            if (grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Denied with a rationale available: the dialog is shown with an empty message
                    // and the false flag.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        dialogHelper.showPermissionDialog("", this, permissions[0], false);
                    } else {
                        // Denied with no rationale available: the dialog shows the "permission
                        // required" text with the true flag.
                        dialogHelper.showPermissionDialog(this.getResources().getText(R.string.this_permission_is_required).toString(), this, permissions[0], true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The first result reads granted but the live check does not: only a dismiss
                    // callback is registered.
                    dialogHelper.setDismissCallback(d -> HomePageActivity.this.onRationaleDismissed(d));
                }
            }
        } else {
            // The permission is granted now, or nothing was requested: a dismiss callback is
            // registered that closes the helper's dialog.
            dialogHelper.setDismissCallback(d -> HomePageActivity.this.onPermissionDialogDismissed(d));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
