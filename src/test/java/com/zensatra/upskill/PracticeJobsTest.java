/*
 * Robolectric tests that drive a signed-in user's home page through the upskill test: buying, free
 * practice, server-held reports and their PDFs, the practice report with coupons, the info
 * screens, and the blocked and expired states. Every test gets its screen from home(), which signs
 * in, launches the start activity, optionally waits for a paper's report, then builds
 * HomePageActivity from the intent that launch started. Tests change the fake server through
 * AppStart.server, tap views, and wait with AppStart.await for a text or fragment before
 * asserting. AppStart.reset runs after every test.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.zensatra.upskill.repository.CambridgeRepository;
import com.zensatra.upskill.settings.SettingsActivity;
import com.zensatra.upskill.view.RemotePDFActivity;

import unnamed.AboutUpskillFragment;
import unnamed.CambridgeAgreementDialog;
import unnamed.CambridgeTestViewModel;
import unnamed.CertificateReportsFragment;
import unnamed.FragmentSwitchCallbacks;
import unnamed.FullScreenVideoFragment;
import unnamed.InstructionsFragment;
import unnamed.PdfFileSaver;
import unnamed.PracticeReportFragment;
import unnamed.ReportsFragment;
import unnamed.SkillSelectionFragment;
import unnamed.UserEvent;

/**
 * Practice tests, reports and certificates from the home page for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest {

    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /**
     * Home page with no report awaited first; used by tests that don't read reports.
     */
    private static HomePageActivity home() throws Exception {
        return home(null);
    }

    /**
     * Signing in comes before launch, so the start activity sees a signed-in user. With a paper
     * id, the user id is awaited before the repository is asked for that paper's completion, and
     * the LiveData is polled until it holds a value. The home page is therefore built only after
     * the report exists.
     */
    private static HomePageActivity home(String reportPaperId) throws Exception {
        AppStart.signIn();
        Activity splash = AppStart.launch();
        if (reportPaperId != null) {
            AppStart.awaitUserId();
            LiveData<Pair<Boolean, String>> report = CambridgeRepository.getInstance(splash).observeCompletion(reportPaperId);
            AppStart.await(() -> report.getValue() != null);
        }
        // The start activity's next started intent is used as is, so the home page gets whatever
        // extras the launch put on it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        // "Buy now" is the status-0 screen (screens[0] in the first test), so home() returns only
        // once the tab has rendered its initial state.
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("Buy now"));
        return home;
    }

    /**
     * The tab shows the screen for the status the server holds (0 to 4) and the product's
     * price; the server's score events become stored scores.
     */
    @Test
    public void upskillTabShowsTheScreenForTheServersStatusAndThePrice() throws Exception {
        HomePageActivity home = home();
        String user = UserManager.getCurrentInstance().getUserId();
        // The price comes separately from the status screen, so it is awaited on its own before
        // being asserted.
        AppStart.await(() -> texts(home).contains("\u20B9 999"));
        assertTrue(texts(home).toString(), texts(home).contains("\u20B9 999"));
        UserEvent score = new UserEvent();
        score.setEventName("LT1_reading_score");
        score.setDetails("7");
        // Details travel as the string "7"; the last check reads it back as the integer 7.
        CambridgeRepository.getInstance(home).sendEvent(score);
        // The status loop starts only after the server has recorded the score event.
        AppStart.await(() -> AppStart.server.eventNames(user).contains("LT1_reading_score"));
        String[] screens = {"Buy now", "Start test", "Continue test", "Test blocked", "Test completed"};
        // Status 0 is already on screen from home(), so the loop covers 1 to 4: for example,
        // status 3 selects screens[3], "Test blocked".
        for (int status = 1; status <= 4; status++) {
            AppStart.server.setUserStatus(user, status);
            // Showing the tab again makes it read the status just set on the server.
            home.showUpskillFragment();
            String screen = screens[status];
            AppStart.await(() -> texts(home).contains(screen));
            AppStart.show(home, "upskill-status-" + status);
            assertTrue(texts(home).toString(), texts(home).contains(screen));
        }
        // getProgressInt falls back to 0 when nothing is stored, so the wait ends only once the
        // server's score has been stored locally as 7.
        AppStart.await(() -> StoreRetrieveDetails.getInstance().getProgressInt("LT1_reading_score", 0) == 7);
        assertEquals(7, StoreRetrieveDetails.getInstance().getProgressInt("LT1_reading_score", 0));
    }

    /** Buy asks for the agreement once, opens checkout for the test, and a paid result sets status 1. */
    @Test
    public void buyingAsksForTheAgreementOnceThenAPaidResultSetsStatusOne() throws Exception {
        HomePageActivity home = home();
        CambridgeFragment tab = (CambridgeFragment) home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        // The first Buy has no agreement on record, so it opens the agreement dialog rather than
        // checkout.
        AppStart.tap(tab.binding.actionButton);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog") != null);
        CambridgeAgreementDialog agreement = (CambridgeAgreementDialog) home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog");
        AppStart.show(agreement.getDialog().getWindow().getDecorView(), "agreement");
        AppStart.tap(agreement.binding.firstCheckBox);
        AppStart.tap(agreement.binding.secondCheckBox);
        // Checking the third box is what completes the agreement; the await that follows lets the
        // resulting start of checkout take place before it is read.
        AppStart.tap(agreement.binding.thirdCheckBox);
        AppStart.await(() -> true);
        // getNextStartedActivityForResult consumes this intent, so the call after the second tap
        // sees only that tap's intent.
        assertEquals("cambridge_test", shadowOf(home).getNextStartedActivityForResult().intent.getStringExtra("product"));
        // Second Buy: the agreement is now on record, so no dialog is expected and checkout starts
        // directly.
        AppStart.tap(tab.binding.actionButton);
        AppStart.await(() -> true);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog"));
        Intent checkout = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        // A successful result with transactionState 200 is what the payment flow treats as paid,
        // leading to the completed dialog and status 1.
        shadowOf(home).receiveResult(checkout, Activity.RESULT_OK, new Intent().putExtra("transactionState", 200));
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("paymentCompletedDialog") != null);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("paymentCompletedDialog"));
        assertEquals(1, tab.viewModel.getUserStatus());
    }

    /** Free practice loads the practice paper into Room, lists the four skills and a skill's parts as the server sent them (one). */
    @Test
    public void freePracticeLoadsTheQuestionsAndListsTheSkillsAndTheirParts() throws Exception {
        HomePageActivity home = home();
        AppStart.tap(home.findViewById(R.id.practice_for_free_button));
        View list = home.findViewById(R.id.cambridge_container);
        // "Speaking" is the last of the four skills to be checked, so waiting for it covers the
        // others before containsAll runs.
        AppStart.await(() -> AppStart.texts(list).contains("Speaking"));
        AppStart.show(home, "practice-skills");
        List<String> texts = AppStart.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Reading", "Listening", "Writing", "Speaking")));
        SkillSelectionFragment skills = (SkillSelectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        // Tapping the first skill row replaces the skill list with that skill's parts.
        AppStart.tap(skills.binding.skillsLayout.getChildAt(0));
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof FragmentSwitchCallbacks);
        FragmentSwitchCallbacks parts = (FragmentSwitchCallbacks) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        AppStart.show(home, "practice-parts");
        // One part, as the fake server's practice paper holds for this skill.
        assertEquals(1, parts.binding.rvSkillTopicList.getAdapter().getItemCount());
    }

    /** The My reports tab, and Reports in settings, list the reports the server holds for the user. */
    @Test
    public void myReportsTabAndSettingsReportsListTheServersReports() throws Exception {
        // Passing "paper-1" makes home() wait until the server holds a report for that paper.
        HomePageActivity home = home("paper-1");
        // Position 2 is the My reports tab; it takes the "upskillFragment" tag, which is why the
        // wait checks the type under that tag.
        home.getBinding().bottomBar.selectTabAtPosition(2);
        // A non-null adapter means the list has been bound to the server's data, not just
        // inflated.
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("upskillFragment") instanceof CertificateReportsFragment
                && reports(home).getAdapter() != null);
        AppStart.show(home, "reports");
        assertEquals(1, reports(home).getAdapter().getItemCount());

        // Settings is built as its own activity; it reads the same user's reports through its own
        // ReportsFragment.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppStart.tap(settings.findViewById(R.id.reports_lay));
        AppStart.await(() -> settings.getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof ReportsFragment
                && ((ReportsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container_layout)).binding.reportsRecyclerView.getAdapter() != null);
        AppStart.show(settings, "settings-reports");
        ReportsFragment settingsReports = (ReportsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertEquals(1, settingsReports.binding.reportsRecyclerView.getAdapter().getItemCount());
    }

    /** View on a listed report opens the PDF the server generated for that paper. */
    @Test
    public void viewOnAReportOpensItsPdf() throws Exception {
        HomePageActivity home = home("paper-1");
        // reportRow switches to the reports tab and returns the first laid-out row.
        AppStart.tap(reportRow(home).findViewById(R.id.text_view_view_certificate));
        // peek does not consume the intent, so the getNextStartedActivity call below still returns
        // it.
        AppStart.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(home).getNextStartedActivity();
        assertEquals(RemotePDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The URL ends in the paper id, which ties the opened PDF to "paper-1".
        assertTrue(pdf.getStringExtra(RemotePDFActivity.EXTRA_URL), pdf.getStringExtra(RemotePDFActivity.EXTRA_URL).endsWith("-paper-1.pdf"));
    }

    /** Download on a listed report, with storage allowed, hands the generated PDF to the DownloadManager. */
    @Test
    public void downloadOnAReportSavesItsPdf() throws Exception {
        HomePageActivity home = home("paper-1");
        // Storage permission is granted before the tap so the download goes ahead without a
        // permission prompt.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(reportRow(home).findViewById(R.id.text_view_download_certificate));
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        AppStart.await(() -> shadowOf(downloads).getRequestCount() > 0);
        // PdfFileSaver.savedFile holds the id of the enqueued request, which is used to look up
        // its URI.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(PdfFileSaver.savedFile)).getUri().toString().endsWith("-paper-1.pdf"));
    }

    /** The practice report shows the practice score summed in Room, the name, the price, and buy and coupon. */
    @Test
    public void practiceReportShowsTheSummedScoreTheNameAndBuyAndCoupon() throws Exception {
        HomePageActivity practice = home();
        AppStart.tap(practice.findViewById(R.id.practice_for_free_button));
        AppStart.await(() -> AppStart.texts(practice.findViewById(R.id.cambridge_container)).contains("Reading"));
        // Scoped to the activity, so this is the same ViewModel instance the practice fragments
        // use.
        CambridgeTestViewModel vm = new ViewModelProvider(practice).get(CambridgeTestViewModel.class);
        vm.setCurrentSkill("Reading");
        // observeForever needs no lifecycle owner; each emission is copied into vm.questions,
        // which the next wait polls.
        vm.getQuestionsFor(1).observeForever(questions -> vm.questions = questions);
        // Part 1 of Reading holds two questions in the fake practice paper.
        AppStart.await(() -> vm.questions != null && vm.questions.size() == 2);
        vm.saveOptionAnswer(0, 0);
        vm.saveOptionAnswer(1, 1);
        // getQuestionCounts(true).second reaching 2 means both answers are stored in Room before
        // leaving practice.
        AppStart.await(() -> CambridgeRepository.getInstance(practice).getQuestionCounts(true).second == 2);
        // the practice activities' back opens the home page again
        AppStart.tap(((SkillSelectionFragment) practice.getSupportFragmentManager().findFragmentById(R.id.cambridge_container)).binding.toolbar.backButton);
        // Back from practice starts a new home activity; it is built from that intent so the
        // practice report button can appear.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        AppStart.await(() -> home.findViewById(R.id.practice_report_button).isShown());
        AppStart.tap(home.findViewById(R.id.practice_report_button));
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof PracticeReportFragment);
        PracticeReportFragment report = (PracticeReportFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        AppStart.show(home, "practice-report");
        // "1" and "/2" read as one answer right out of two answered, followed by the user's name.
        assertEquals(Arrays.asList("1", "/2", "Asha"), Arrays.asList(report.binding.yourAnswerText.getText().toString(),
                report.binding.correctAnswerText.getText().toString(), report.binding.actualAnswerText.getText().toString()));
        assertEquals("\u20B9 999", report.binding.skillHeaderText.getText().toString());
        // a coupon from the server's list shows its code, its discount and its remove control; removing it brings the full price back
        AppStart.tap(report.binding.headerLayout.couponLayout);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog") != null
                && ((CouponCodeDialog) home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog")).binding.couponsContainer.getChildCount() > 0);
        AppStart.tap(((CouponCodeDialog) home.getSupportFragmentManager().findFragmentByTag("couponCodeDialog")).binding.couponsContainer
                .getChildAt(0).findViewById(R.id.rl_available_code));
        // 10% off the price: 999 minus 99.9 leaves 899.1, shown as "₹ 899".
        AppStart.await(() -> "\u20B9 899".equals(report.binding.skillHeaderText.getText().toString()));
        AppStart.show(home, "practice-report-coupon");
        assertTrue(report.binding.headerLayout.discountLayout.isShown());
        assertEquals(Arrays.asList("10% off", "10% discount on all plans"), Arrays.asList(
                report.binding.headerLayout.couponCodeText.getText().toString(), report.binding.headerLayout.discountText.getText().toString()));
        // The refresh control removes the coupon; the price returns to 999 and the coupon entry
        // replaces the discount row.
        AppStart.tap(report.binding.headerLayout.refreshButton);
        AppStart.await(() -> "\u20B9 999".equals(report.binding.skillHeaderText.getText().toString()));
        AppStart.show(home, "practice-report-coupon-removed");
        assertEquals("\u20B9 999", report.binding.skillHeaderText.getText().toString());
        assertTrue(report.binding.headerLayout.couponLayout.isShown());
        assertFalse(report.binding.headerLayout.discountLayout.isShown());
        // Tapping the buy area opens the agreement dialog, as no agreement is yet on record for
        // this user.
        AppStart.tap(report.binding.frameContainer);
        AppStart.await(() -> true);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("cambridgeAgreementDialog"));
    }

    /** The sample report, about and instructions open from the tab and send their events. */
    @Test
    public void sampleReportAboutAndInstructionsOpenAndSendTheirEvents() throws Exception {
        HomePageActivity home = home();
        CambridgeFragment tab = (CambridgeFragment) home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        AppStart.tap(tab.binding.viewSampleReportButton);
        // The sample report dialog is shown within the tap itself, so no wait is needed before
        // checking it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppStart.await(() -> true);
        // After the dialog closes, the certificate frame stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.fl_view_certificate).getVisibility());
        AppStart.tap(tab.binding.aboutUpskillButton);
        AppStart.await(() -> texts(home).contains("About Upskill"));
        AppStart.show(home, "about-upskill");
        AppStart.tap(((AboutUpskillFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container)).binding.backButton);
        // the instructions are offered once the test is bought
        String user = UserManager.getCurrentInstance().getUserId();
        // Status 1 (bought) switches the tab to "Start test", where the instructions button is
        // offered.
        AppStart.server.setUserStatus(user, 1);
        home.showUpskillFragment();
        AppStart.await(() -> texts(home).contains("Start test"));
        // The tab is looked up again, as showUpskillFragment may have replaced the instance held
        // before.
        tab = (CambridgeFragment) home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        AppStart.tap(tab.binding.readInstructionsButton);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof InstructionsFragment);
        AppStart.show(home, "instructions");
        AppStart.tap(((InstructionsFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container)).binding.backButton);
        // Both screens send their events on open; containsAll ignores order and any other events
        // sent.
        List<String> sent = Arrays.asList("learn_more_about_upskill", "read_instruction");
        AppStart.await(() -> AppStart.server.eventNames(user).containsAll(sent));
        assertTrue(AppStart.server.eventNames(user).toString(), AppStart.server.eventNames(user).containsAll(sent));

        // the learn-more video plays where the YouTube app is installed
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Main");
        // A MAIN/LAUNCHER filter together with the added activity makes the video app resolve as
        // installed.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(youtube);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(youtube, launcher);
        AppStart.tap(tab.binding.learnMoreVideoButton);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.cambridge_learn_more_video_youtube_layout) instanceof FullScreenVideoFragment);
        FullScreenVideoFragment video = (FullScreenVideoFragment) home.getSupportFragmentManager().findFragmentById(R.id.cambridge_learn_more_video_youtube_layout);
        // A non-empty source shows the video fragment received something to play.
        assertFalse(android.text.TextUtils.isEmpty(video.source));
    }

    /** Three exits block the test; home then shows the blocked screen until Go back returns to buying. */
    @Test
    public void threeExitsBlockTheTestAndHomeShowsTheBlockedScreen() throws Exception {
        HomePageActivity first = home();
        CambridgeTestViewModel vm = new ViewModelProvider(first).get(CambridgeTestViewModel.class);
        // Three exits are the count at which checkTimeOver reports true.
        for (int exit = 0; exit < 3; exit++) vm.incrementExitCount();
        assertTrue(vm.checkTimeOver());
        String user = UserManager.getCurrentInstance().getUserId();
        // Only the suffix of the blocked event name is fixed; the prefix is left open by anyMatch.
        AppStart.await(() -> AppStart.server.eventNames(user).stream().anyMatch(name -> name.endsWith("_test_blocked")));
        // A fresh home page with tabSelected 0 and upskillUserState 3, the blocked status, as the
        // app would open after blocking.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, new Intent(first, HomePageActivity.class)
                .putExtra("tabSelected", 0).putExtra("upskillUserState", 3)).setup().get();
        AppStart.await(() -> texts(home).contains("Test blocked"));
        AppStart.show(home, "upskill-blocked");
        assertTrue(texts(home).toString(), texts(home).contains("You have paused the test too many times"));
        // Go back on the blocked screen; the next check runs without a wait, so the switch to the
        // buy screen must happen within the tap.
        AppStart.tap(home.findViewById(R.id.test_ended_button));
        assertTrue(texts(home).contains("Buy now") && !texts(home).contains("Test blocked"));
    }

    /** Status 2 past the stored deadline shows the expired screen; Go back ends the test at the server. */
    @Test
    public void aPassedDeadlineShowsTheExpiredScreen() throws Exception {
        HomePageActivity home = home();
        String user = UserManager.getCurrentInstance().getUserId();
        // A past end date for the test period; status 2 would otherwise show "Continue test".
        StoreRetrieveDetails.getInstance().saveDetailString("LT1_end_date", "Mon Jan 01 00:00:00 UTC 2024");
        AppStart.server.setUserStatus(user, 2);
        home.showUpskillFragment();
        AppStart.await(() -> texts(home).contains("Test expired"));
        AppStart.show(home, "upskill-expired");
        assertTrue(texts(home).toString(), texts(home).contains("Your test period is over"));
        AppStart.tap(home.findViewById(R.id.test_ended_button));
        // Checked straight after the tap, as in the blocked test.
        assertTrue(texts(home).contains("Buy now") && !texts(home).contains("Test expired"));
    }

    /**
     * Every text under the window's root view, so a screen counts as shown if any view on the page
     * carries its text.
     */
    private static List<String> texts(HomePageActivity home) {
        return AppStart.texts(home.getWindow().getDecorView());
    }

    /**
     * Selects the reports tab and waits until the list has at least one row laid out, since
     * getChildAt only sees laid-out rows.
     */
    private static View reportRow(HomePageActivity home) throws InterruptedException {
        home.getBinding().bottomBar.selectTabAtPosition(2);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("upskillFragment") instanceof CertificateReportsFragment
                && reports(home).getChildCount() > 0);
        return reports(home).getChildAt(0);
    }

    /**
     * The reports tab shares the "upskillFragment" tag with the upskill tab, so callers first make
     * sure the reports fragment is the one shown.
     */
    private static RecyclerView reports(HomePageActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        return find((android.view.ViewGroup) shown.getView());
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when the
     * group holds none.
     */
    private static RecyclerView find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            // A child group that contains a RecyclerView is searched again to return that result.
            if (child instanceof android.view.ViewGroup && find((android.view.ViewGroup) child) != null) return find((android.view.ViewGroup) child);
        }
        return null;
    }
}
