package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.core.uploaders.ProViewEventUploadService;
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;
import com.seltevex.android.sdk.proview.feature.preflight.PreFlightActivity;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewAbortSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStartSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStopSessionListener;
import com.zensatra.upskill.proctored.CambridgeProctoredPersonalDetailsFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSkillSelectionTestFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredTestActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProViewEvent;
import unnamed.ProviewRepository;

/**
 * The proctored test: opening it by status, the proctoring SDK's sessions and pre-flight, its
 * event upload, and leaving mid-test.
 */
@RunWith(RobolectricTestRunner.class)
public class ProctorJobsTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /** As CambridgeFragment starts the paid test. */
    private static ActivityController<CambridgeProctoredTestActivity> openTest(int status) {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CambridgeProctoredTestActivity.class);
        intent.putExtra("status", status);
        ActivityController<CambridgeProctoredTestActivity> controller =
                Robolectric.buildActivity(CambridgeProctoredTestActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void statusOpensPersonalDetailsSkillSelectionOrCheckout() throws Exception {
        AppStart.launch();
        Fragment first = openTest(1).get().getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        assertTrue(first instanceof CambridgeProctoredPersonalDetailsFragment);
        Fragment second = openTest(2).get().getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        assertTrue(second instanceof CambridgeProctoredSkillSelectionTestFragment);
        for (int status : new int[]{0, 3, 4}) {
            CambridgeProctoredTestActivity activity = openTest(status).get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(status + "", PaymentActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void sessionCallsWithoutASessionFailWith124() throws Exception {
        AppStart.launch();
        List<Integer> codes = new ArrayList<>();
        Proview.get().startSession(new ProviewStartSessionListener() {
            @Override public void onSuccess() { codes.add(0); }
            @Override public void onFailure(int errorCode) { codes.add(errorCode); }
        });
        Proview.get().stopSession(new ProviewStopSessionListener() {
            @Override public void onSuccess() { codes.add(0); }
            @Override public void onFailure(int errorCode) { codes.add(errorCode); }
        });
        Proview.get().abortSession(new ProviewAbortSessionListener() {
            @Override public void onSuccess() { codes.add(0); }
            @Override public void onFailure(int errorCode) { codes.add(errorCode); }
        });
        assertEquals(List.of(124, 124, 124), codes);
    }

    @Test
    public void preflightOpensAndBackSendsCancelled() throws Exception {
        AppStart.launch();
        CambridgeProctoredTestActivity test = openTest(2).get();
        LiveData<Boolean> passed = test.sessionViewModel.startPreflight2(test);
        passed.observeForever(value -> { });
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(test).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(PreFlightActivity.class.getName(), next.getComponent().getClassName());

        PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next).setup().get();
        preflight.onBackPressed();
        AppStart.await(() -> passed.getValue() != null);
        assertEquals(Boolean.FALSE, passed.getValue());
        assertTrue(preflight.isFinishing());
        // Cancelled (103), not failure (102): a failure shows its message.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void queuedEventIsSentAndMarkedUploaded() throws Exception {
        AppStart.launch();
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        ProViewEvent event = new ProViewEvent(null, "session-1", null, "face not found", 2, "warning", UploadStatus.PENDING, 0, 0);
        repository.insertEvent(event);

        Robolectric.buildService(ProViewEventUploadService.class, new Intent()).create().startCommand(0, 1);
        AppStart.await(() -> repository.getProViewEvents() == null);
        assertNull(repository.getProViewEvents());
    }

    @Test
    public void leavingMidTestPausesAndALapsedWindowEndsTheTest() throws Exception {
        AppStart.launch();
        ActivityController<CambridgeProctoredTestActivity> controller = openTest(2);
        CambridgeProctoredTestActivity test = controller.get();
        // As a section starts: its timer, then running.
        test.viewModel.startSectionTimer("Reading");
        test.viewModel.setRunning(true);
        assertEquals(View.GONE, test.findViewById(R.id.ll_test_status_page).getVisibility());
        assertEquals(0, test.viewModel.getExitCount());

        controller.pause();
        assertEquals(View.VISIBLE, test.findViewById(R.id.ll_test_status_page).getVisibility());
        // Not resuming within the 10-second window counts an exit and ends the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, test.viewModel.getExitCount());
        assertEquals(test.getText(R.string.test_ended).toString(),
                ((android.widget.TextView) test.findViewById(R.id.tv_test_status)).getText().toString());
        assertFalse(test.isFinishing());
    }
}
