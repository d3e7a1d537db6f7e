/*
 * Checks the backend session under Robolectric: start-up logs in anonymously and stores a UUID
 * user id in the userDetails preferences, and an OTP the test server sent verifies while a
 * different code is refused. Results arrive asynchronously, so each step waits with AppStart's
 * await helpers, and AppStart.reset runs after every test.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session with the backend: the anonymous login at start, and phone OTPs through UserManager.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }


    @Test
    public void startLogsInAnonymouslyAndStoresTheServersUserId() throws Exception {
        AppStart.launch();
        AppStart.awaitUserId();
        String userId = UserManager.getCurrentInstance().getUserId();
        assertNotNull(userId);
        // Throws IllegalArgumentException if the id is not a UUID, which fails the test without an
        // explicit assert.
        UUID.fromString(userId);
        assertEquals(userId, ApplicationProvider.getApplicationContext()
                .getSharedPreferences("userDetails", Context.MODE_PRIVATE).getString("userId", null));
    }

    @Test
    public void otpFromTheServerVerifiesAndAWrongOneIsRefused() throws Exception {
        AppStart.launch();
        UserManager users = UserManager.getInstance();
        users.sendOtp("9876543210", "91", null);
        // Sending is asynchronous, so the test polls until the test server has recorded a code for
        // this number.
        AppStart.await(() -> AppStart.server.lastOtp("9876543210") != null);
        String otp = AppStart.server.lastOtp("9876543210");
        // A code sure to differ from the real one: 0000, unless the server sent 0000, then 1111.
        String wrong = otp.equals("0000") ? "1111" : "0000";

        LiveData<Pair<Boolean, String>> refused = users.verifyOtp("9876543210", "91", wrong, null);
        AppStart.await(() -> refused.getValue() != null);
        assertFalse(refused.getValue().first);

        LiveData<Pair<Boolean, String>> accepted = users.verifyOtp("9876543210", "91", otp, null);
        AppStart.await(() -> accepted.getValue() != null);
        assertEquals(Boolean.TRUE, accepted.getValue().first);
    }
}
