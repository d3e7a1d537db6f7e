/*
 * Robolectric tests that start the app through its launcher intent and check where each kind of
 * user lands. The reset after each test clears the app's singletons, so every test starts like a
 * new process.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The app's start from its launcher entry: the two routes of SplashScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }


    @Test
    public void newUserSeesTheIntroSlides() throws Exception {
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof SplashScreen);
        Fragment shown = ((SplashScreen) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With no signed-in user stored, the container shows LoginFragment.
        assertTrue(shown instanceof LoginFragment);
        AppStart.show(activity, "start");
    }

    @Test
    public void signedInUserWithACompleteProfileLandsOnTheHomePage() throws Exception {
        AppStart.signIn();

        Activity activity = AppStart.launch();

        // The splash screen starts the home page and finishes itself, so the test checks the next
        // started activity rather than the returned one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
