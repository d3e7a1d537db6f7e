package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.zensatra.upskill.repository.CambridgeRepository;

import unnamed.CertificateReportsFragment;
import unnamed.SkillSelectionFragment;
import unnamed.UserModel;

/**
 * Practice tests, reports and certificates from the home page for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    private static HomePageActivity home() throws Exception {
        return home(null);
    }

    private static HomePageActivity home(String reportPaperId) throws Exception {
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        UserModel user = store.getUserModel();
        user.setLoggedIn(true);
        user.setName("Asha");
        user.setGender("female");
        store.setUserModel(user);
        store.setDateOfBirth("01-01-2000");
        Activity splash = AppStart.launch();
        if (reportPaperId != null) {
            AppStart.await(() -> UserManager.getCurrentInstance() != null && UserManager.getCurrentInstance().getUserId() != null);
            LiveData<Pair<Boolean, String>> report = CambridgeRepository.getInstance(splash).observeCompletion(reportPaperId);
            AppStart.await(() -> report.getValue() != null);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("Buy now"));
        return home;
    }

    /** Job 1: a new user's status from the server is 0, so the Upskill tab offers the test to buy. */
    @Test
    public void upskillTabShowsTheBuyScreenForStatusZero() throws Exception {
        HomePageActivity home = home();
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        assertTrue(shown instanceof CambridgeFragment);
        assertTrue(AppStart.texts(shown.getView()).contains("Buy now"));
    }

    /** Job 3: free practice loads the practice paper into Room and lists the four skills. */
    @Test
    public void freePracticeLoadsTheQuestionsAndListsTheSkills() throws Exception {
        HomePageActivity home = home();
        home.findViewById(R.id.practice_for_free_button).performClick();
        View list = home.findViewById(R.id.cambridge_container);
        AppStart.await(() -> AppStart.texts(list).contains("Speaking"));
        AppStart.show(home, "practice-skills");
        List<String> texts = AppStart.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Reading", "Listening", "Writing", "Speaking")));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof SkillSelectionFragment);
    }

    /** Job 9: the My reports tab lists the reports the server holds for the user. */
    @Test
    public void myReportsTabListsTheServersReports() throws Exception {
        HomePageActivity home = home("paper-1");
        home.getBinding().bottomBar.selectTabAtPosition(2);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("upskillFragment") instanceof CertificateReportsFragment
                && reports(home).getAdapter() != null);
        AppStart.show(home, "reports");
        assertEquals(1, reports(home).getAdapter().getItemCount());
    }

    private static RecyclerView reports(HomePageActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("upskillFragment");
        return find((android.view.ViewGroup) shown.getView());
    }

    private static RecyclerView find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof android.view.ViewGroup && find((android.view.ViewGroup) child) != null) return find((android.view.ViewGroup) child);
        }
        return null;
    }
}
