package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        UserModel user = store.getUserModel();
        user.setLoggedIn(true);
        user.setName("Asha");
        user.setGender("female");
        store.setUserModel(user);
        store.setDateOfBirth("01-01-2000");
        // Robolectric creates content providers only when first asked for; a device creates
        // Picasso's at start, and Picasso.get() reads its context from it.
        ApplicationProvider.getApplicationContext().getContentResolver()
                .acquireContentProviderClient("com.zensatra.upskill.com.squareup.picasso");
        Activity splash = AppStart.launch();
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
}
