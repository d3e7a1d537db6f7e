/*
 * Drives the signed-in app shell under Robolectric by tapping views and pressing back, then
 * checking which fragment a container id shows or which activity was started next. Most tests
 * begin with openHome, which signs in, launches through AppStart and builds HomePageActivity from
 * the intent the launched activity started. openHome keeps that controller in the static home
 * field so a test can move the lifecycle later. Every fragment lookup goes through shownIn, which
 * idles the main looper first so queued transactions have run. Settings tests build
 * SettingsActivity directly, either from the intent the home page started or with no intent.
 * AppStart.reset runs after every test, whatever its result.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.zensatra.upskill.settings.SettingsActivity;

import unnamed.CertificateReportsFragment;
import unnamed.CompanyCodeFragment;
import unnamed.FragmentSwitchCallbacks;
import unnamed.GameSettingsFragment;
import unnamed.InstructionFragment;
import unnamed.LearnEnglishFragment;
import unnamed.ListeningQuestionFragment;
import unnamed.PracticeSpeakingFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.ReadingFragment;
import unnamed.ReportsFragment;
import unnamed.SecureTestFragment;
import unnamed.SkillSelectionFragment;
import unnamed.TermsConditionsFragment;

/**
 * The home page, its side menu and the settings screen, for a signed-in user started from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobsTest {

    /**
     * Runs after each test, whether it passed or failed, so the next openHome starts from the
     * state AppStart.reset leaves.
     */
    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /**
     * Controller from the latest openHome call, overwritten by each call; it lets a test drive the
     * lifecycle afterwards, as the session test does with pause.
     */
    private static ActivityController<HomePageActivity> home;

    /** Signs the user in, launches the app and starts the home page the launcher asked for. */
    private static HomePageActivity openHome() throws Exception {
        AppStart.signIn();
        Activity splash = AppStart.launch();
        // Reads the intent the launched activity asked to start without running it, so building
        // the home page from it passes along whatever action and extras the launcher set.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // setup() takes the activity through create, start and resume and makes it visible.
        home = Robolectric.buildActivity(HomePageActivity.class, next).setup();
        // Runs work posted during those callbacks, such as fragment commits, before the activity
        // is handed back.
        ShadowLooper.idleMainLooper();
        return home.get();
    }

    /**
     * Fragment commits run later on the main looper, so idling first lets pending ones execute;
     * returns null when the container is empty, and the cast throws if the activity is not a
     * FragmentActivity.
     */
    private static Fragment shownIn(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(id);
    }

    @Test
    public void theThreeTabsOpenTheirScreens() throws Exception {
        HomePageActivity page = openHome();
        // Right after start, the first tab shows CambridgeFragment in the tabbed container.
        assertTrue(shownIn(page, R.id.fl_fragment_container) instanceof CambridgeFragment);

        // Tab positions are zero-based, so 1 is the second tab.
        page.getBinding().bottomBar.selectTabAtPosition(1);
        // The practice tab's CambridgeFragment hands over to the skill choice in practice mode.
        Fragment practice = shownIn(page, R.id.fl_fragment_container);
        assertTrue(practice instanceof unnamed.SkillSelectionFragment);
        // Practice mode is marked by the argument openPracticeTest holding the value openPractice.
        assertEquals("openPractice", practice.getArguments().getString("openPracticeTest"));

        page.getBinding().bottomBar.selectTabAtPosition(2);
        assertTrue(shownIn(page, R.id.fl_fragment_container) instanceof CertificateReportsFragment);

    }

    @Test
    public void backClosesTheMenuThenAsksBeforeLeaving() throws Exception {
        HomePageActivity page = openHome();
        // Tapping menuButton puts SlidingMenuFragment into container_layout.
        AppStart.tap(page.getBinding().menuButton);
        assertTrue(shownIn(page, R.id.container_layout) instanceof SlidingMenuFragment);
        // The first back press only closes the menu: the container empties and the overlay becomes
        // GONE while the activity stays.
        page.onBackPressed();
        assertNull(shownIn(page, R.id.container_layout));
        assertEquals(View.GONE, page.getBinding().menuOverlay.getVisibility());

        // With the menu closed, back shows a confirmation dialog instead of leaving; confirming
        // starts an intent in the HOME category.
        page.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        AppStart.tap(confirm.findViewById(R.id.core_dialog_confirm));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sideMenuOpensClosesAndItsItemsOpenTheirScreens() throws Exception {
        HomePageActivity page = openHome();
        // items[i] and screens[i] are paired by index, so both arrays must keep the same order and
        // length.
        int[] items = {R.id.fl_learn_eng, R.id.fl_read_instruction, R.id.fl_comp_code};
        Class<?>[] screens = {LearnEnglishFragment.class, InstructionFragment.class, CompanyCodeFragment.class};
        for (int i = 0; i < items.length; i++) {
            AppStart.tap(page.getBinding().menuButton);
            SlidingMenuFragment menu = (SlidingMenuFragment) shownIn(page, R.id.container_layout);
            AppStart.show(page, "side-menu");
            AppStart.tap(menu.getView().findViewById(items[i]));
            // Choosing an item both closes the menu (empty container, menuOpen false) and opens
            // its screen in container_without_tab, outside the tabbed area.
            assertNull(shownIn(page, R.id.container_layout));
            assertFalse(page.menuOpen);
            // getClass() requires the exact class, not a subclass.
            assertEquals(screens[i], shownIn(page, R.id.container_without_tab).getClass());
            AppStart.show(page, "menu-item-" + i);
            // The screen's back button must empty the container so the next round starts from the
            // plain home page.
            AppStart.tap(shownIn(page, R.id.container_without_tab).getView().findViewById(R.id.iv_back_button));
            assertNull(shownIn(page, R.id.container_without_tab));
        }

        AppStart.tap(page.getBinding().menuButton);
        // The reports item switches the bottom bar to tab 2 instead of opening a separate screen.
        AppStart.tap(((SlidingMenuFragment) shownIn(page, R.id.container_layout)).getView().findViewById(R.id.fl_reports));
        assertEquals(2, page.getBinding().bottomBar.getCurrentTabPosition());
        assertTrue(shownIn(page, R.id.fl_fragment_container) instanceof CertificateReportsFragment);

        AppStart.tap(page.getBinding().menuButton);
        // Tapping the menu's background closes it in the same way back does.
        AppStart.tap(((SlidingMenuFragment) shownIn(page, R.id.container_layout)).getView().findViewById(R.id.fl_background_menu));
        assertNull(shownIn(page, R.id.container_layout));
        assertEquals(View.GONE, page.getBinding().menuOverlay.getVisibility());

        AppStart.tap(page.getBinding().menuButton);
        // The practice test item starts a new activity with tabSelected 1 and finishes this one;
        // getIntExtra defaults to 0, so a missing extra fails the check.
        AppStart.tap(((SlidingMenuFragment) shownIn(page, R.id.container_layout)).getView().findViewById(R.id.fl_practice_test));
        assertEquals(1, shadowOf(page).getNextStartedActivity().getIntExtra("tabSelected", 0));
        assertTrue(page.isFinishing());

        // finish() only marks the activity as finishing under Robolectric, so its menu can still
        // be opened here.
        AppStart.tap(page.getBinding().menuButton);
        AppStart.tap(((SlidingMenuFragment) shownIn(page, R.id.container_layout)).getView().findViewById(R.id.cl_profile_layout));
        assertEquals(SettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowsTheProfileAndLogoutClearsTheCacheAndRestartsTheLauncher() throws Exception {
        HomePageActivity page = openHome();
        AppStart.tap(page.getBinding().profileButton);
        // Advances the main looper clock by 800 ms so work the tap posted with a delay of up to
        // that long has run before the started intent is read.
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(page).getNextStartedActivity();
        // Settings is built from the exact intent the home page started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Asha", ((TextView) settings.findViewById(R.id.user_profile_name)).getText().toString());
        assertEquals("Female", settings.getBinding().genderText.getText().toString());
        assertEquals("01-01-2000", settings.getBinding().dateOfBirthText.getText().toString());

        // A file is planted under dataDir/imgs; after logout the whole imgs directory must be
        // gone, not just this file.
        java.io.File cached = new java.io.File(settings.getApplicationInfo().dataDir + "/imgs/logo.png");
        cached.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so this also checks that it was
        // created fresh.
        assertTrue(cached.createNewFile());
        AppStart.tap(settings.getBinding().logoutButton);
        assertFalse(cached.getParentFile().exists());
        assertFalse(StoreRetrieveDetails.getInstance().isUserLoggedIn());
        // Logout returns the user to SplashScreen and finishes settings.
        assertEquals(SplashScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void timeOnTheHomePageIsStoredAsASessionAndReachesTheServer() throws Exception {
        openHome();
        // Sessions are stored as text under allSessions in the userModels preferences; the empty
        // default makes a missing key fail the contains checks.
        android.content.SharedPreferences stored = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("userModels", android.content.Context.MODE_PRIVATE);
        String begun = stored.getString("allSessions", "");
        // While the home page is open, the stored session has a start but no end.
        assertTrue(begun.contains("startTime"));
        assertFalse(begun.contains("endTime"));
        // Pausing the home page closes the session, adding endTime.
        home.pause();
        assertTrue(stored.getString("allSessions", "").contains("endTime"));

        // Reads StubServer's private users field by reflection, as a map from user id to that
        // user's data map.
        java.lang.reflect.Field users = stub.server.StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        // user is the live map held by the server, so the later reads see the sessions the server
        // receives afterwards.
        java.util.Map<?, ?> user = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) users.get(AppStart.server)).get(UserManager.getCurrentInstance().getUserId());
        AppStart.await(() -> String.valueOf(user.get("sessions")).contains("endTime"));
        // Repeats the check with the sessions text as the failure message, so a failure shows what
        // the server holds.
        assertTrue(String.valueOf(user.get("sessions")), String.valueOf(user.get("sessions")).contains("endTime"));
    }

    // From the skill list each of the four test sections opens its screen; back returns to the list
    @Test
    public void theFourTestSectionsOpenTheirScreens() throws Exception {
        HomePageActivity page = openHome();
        View practice = page.findViewById(R.id.practice_for_free_button);
        // Waits until the button has a click listener, since one attached after the page appears
        // would make an earlier tap do nothing.
        AppStart.await(practice::hasOnClickListeners);
        AppStart.tap(practice);
        // screens[s] is the screen expected for skills[s]; Writing leads to SecureTestFragment.
        Class<?>[] screens = {ReadingFragment.class, ListeningQuestionFragment.class, PracticeSpeakingFragment.class, SecureTestFragment.class};
        String[] skills = {"Reading", "Listening", "Speaking", "Writing"};
        for (int s = 0; s < skills.length; s++) {
            String skill = skills[s];
            Class<?> screen = screens[s];
            // Waits until the skill list is in cambridge_container and its skillsShown flag says
            // its rows are built.
            AppStart.await(() -> shownIn(page, R.id.cambridge_container) instanceof SkillSelectionFragment
                    && ((SkillSelectionFragment) shownIn(page, R.id.cambridge_container)).skillsShown);
            LinearLayout rows = ((SkillSelectionFragment) shownIn(page, R.id.cambridge_container)).binding.skillsLayout;
            // Taps every row whose skill_name matches; if none matches nothing is tapped and the
            // wait on the topic list below does not succeed.
            for (int i = 0; i < rows.getChildCount(); i++)
                if (skill.equals(((TextView) rows.getChildAt(i).findViewById(R.id.skill_name)).getText().toString()))
                    AppStart.tap(rows.getChildAt(i));
            // After the tap, the container must hold a FragmentSwitchCallbacks with a topic list,
            // or the cast throws.
            FragmentSwitchCallbacks parts = (FragmentSwitchCallbacks) shownIn(page, R.id.cambridge_container);
            AppStart.await(() -> parts.binding.rvSkillTopicList.getChildCount() > 0);
            // Opens the first topic, which is expected to lead straight to the section's screen.
            AppStart.tap(parts.binding.rvSkillTopicList.getChildAt(0));
            AppStart.await(() -> screen.isInstance(shownIn(page, R.id.cambridge_container)));
            assertEquals(screen, shownIn(page, R.id.cambridge_container).getClass());
            // Back returns to the skill list, which the wait at the top of the next round checks.
            page.onBackPressed();
        }
    }

    // Edit profile, game settings, reports and terms open their screens; privacy opens the web page
    @Test
    public void settingsItemsOpenTheirScreens() throws Exception {
        openHome();
        // items[i] is tapped in a fresh SettingsActivity and must show screens[i].
        int[] items = {R.id.edit_button_image, R.id.settings_lay, R.id.reports_lay};
        Class<?>[] screens = {ProfileSettingsFragment.class, GameSettingsFragment.class, ReportsFragment.class};
        SettingsActivity settings = null;
        // each item's screen covers the settings list, so settings is opened again for the next one
        for (int i = 0; i < items.length; i++) {
            // Built without an intent, so each item starts from an untouched settings list.
            settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            AppStart.tap(settings.findViewById(items[i]));
            assertEquals(screens[i], shownIn(settings, R.id.container_layout).getClass());
        }
        // settings here is the last one built in the loop, showing ReportsFragment.
        AppStart.show(settings, "settings-reports");
        // game settings' back returns to the settings list
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.tap(settings.findViewById(R.id.settings_lay));
        AppStart.tap(((GameSettingsFragment) shownIn(settings, R.id.container_layout)).binding.backButton);
        assertNull(shownIn(settings, R.id.container_layout));
        assertTrue(settings.findViewById(R.id.settings_lay).isShown());
        // No started activity means game settings' back stayed in settings instead of leaving it.
        assertNull(shadowOf(settings).getNextStartedActivity());
        AppStart.show(settings, "settings-game-back");
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.show(settings, "settings");
        AppStart.tap(settings.findViewById(R.id.terms_conditions));
        // Terms opens in container_current, a different container from the other items.
        assertTrue(shownIn(settings, R.id.container_current) instanceof TermsConditionsFragment);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.tap(settings.findViewById(R.id.privacy_policy));
        // Privacy starts an ACTION_VIEW intent; only its https scheme is checked, not the full
        // address.
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));
    }

    // "About" is not in the side menu; the home page's about button opens it and its back button closes it
    @Test
    public void aboutOpensFromTheHomePageAndBackClosesIt() throws Exception {
        HomePageActivity page = openHome();
        View about = page.findViewById(R.id.about_upskill_button);
        // As with the practice button, waits for a click listener before tapping.
        AppStart.await(about::hasOnClickListeners);
        AppStart.tap(about);
        AppStart.tap(((unnamed.AboutUpskillFragment) shownIn(page, R.id.cambridge_container)).binding.backButton);
        assertNull(shownIn(page, R.id.cambridge_container));
        // Besides the container being empty, the container view itself is hidden again.
        assertEquals(View.GONE, page.findViewById(R.id.cambridge_container).getVisibility());
    }
}
