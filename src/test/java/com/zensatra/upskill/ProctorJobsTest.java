package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.core.uploaders.ProViewEventUploadService;
import com.seltevex.android.sdk.proview.core.uploaders.ProctorVideoUploadService;
import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;
import com.seltevex.android.sdk.proview.player.FullScreenPlayerView;
import com.seltevex.android.sdk.proview.data.models.status.SessionStatus;
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;
import com.seltevex.android.sdk.proview.feature.preflight.PreFlightActivity;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewAbortSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStartSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStopSessionListener;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.seltevex.android.sdk.proview.view.imp.SeltevexProctorCameraImp;
import com.zensatra.upskill.proctored.CambridgeProctoredPersonalDetailsFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredReadingQuestionFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSkillSelectionTestFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSkillVideoTopicSetsFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredTestActivity;
import com.zensatra.upskill.proctored.CambridgeProctoredTestCompletionFragment;

import app.camera.wizard.CameraWizardFragment;
import a.a.a.b.a.d.flow.AuthenticationStep;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreflightFragment;
import unnamed.ProViewEvent;
import unnamed.ProviewRepository;
import unnamed.ProviewSessionVideo;

/**
 * The proctored test: opening it by status, the proctoring SDK's sessions and pre-flight, its
 * event upload, and leaving mid-test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProctorJobsTest {

    /** The SDK's Retrofit takes the endpoint as the app starts, so the server runs before the first start. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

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

    /**
     * Job 3: camera and microphone granted, the hardware check, the 6-second microphone test, then
     * the ready screen's Start sends complete (101) to the app.
     */
    @Test
    public void preflightGrantedCheckedMicrophoneTestedThenComplete() throws Exception {
        AppStart.launch();
        CambridgeProctoredTestActivity test = openTest(2).get();
        LiveData<Boolean> passed = test.sessionViewModel.startPreflight2(test);
        passed.observeForever(value -> { });
        Intent[] next = new Intent[1];
        AppStart.await(() -> (next[0] = shadowOf(test).getNextStartedActivity()) != null);
        shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        // A voice at half scale.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, (short) 16000);
                return size;
            }
        });
        PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next[0]).setup().get();
        ShadowLooper.idleMainLooper();
        preflight.findViewById(R.id.btNext).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(preflight).getLastRequestedPermission();
        shadowOf(preflight.getApplication()).grantPermissions(asked.requestedPermissions);
        preflight.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
        AppStart.show(preflight, "preflight-microphone-test");
        assertEquals(List.of("Step 3 of 3", "Microphone check", "6"), AppStart.texts(preflight.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppStart.show(preflight, "preflight-ready");
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        assertTrue(repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 109));
        preflight.findViewById(R.id.btnStart).performClick();
        AppStart.await(() -> passed.getValue() != null);
        assertEquals(Boolean.TRUE, passed.getValue());
        assertTrue(preflight.isFinishing());
    }

    @Test
    public void queuedEventIsSentAndMarkedUploaded() throws Exception {
        AppStart.launch();
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        ProViewEvent event = new ProViewEvent(null, "session-1", null, "face not found", 2, "warning", UploadStatus.PENDING, 0, 0);
        repository.insertEvent(event);
        // The row Room stored, under the id it gave.
        assertEquals("face not found", repository.getProViewEvents().stream().filter(row -> row.id.equals(event.id)).findFirst().get().description);

        Robolectric.buildService(ProViewEventUploadService.class, new Intent()).create().startCommand(0, 1);
        AppStart.await(() -> repository.getProViewEvents() == null && !AppStart.server.proviewEvents("session-1").isEmpty());
        assertNull(repository.getProViewEvents());
        assertEquals("face not found", AppStart.server.proviewEvents("session-1").get(0).get("description"));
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

    /** A signed-in user; the app started and its user id known. */
    private static void signedIn() throws Exception {
        AppStart.signIn();
        shadowOf(AppStart.launch()).clearNextStartedActivities();
    }

    /** Clicks the skill row named skill once the rows are listed, and waits for its topic screen. */
    private static CambridgeProctoredSkillVideoTopicSetsFragment openSkill(CambridgeProctoredTestActivity test, String skill) throws Exception {
        View page = test.getWindow().getDecorView();
        AppStart.await(() -> AppStart.texts(page).contains(skill));
        ViewGroup rows = test.findViewById(R.id.ll_skill_parent_layout);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppStart.texts(rows.getChildAt(i)).contains(skill)) rows.getChildAt(i).performClick();
        AppStart.await(() -> AppStart.texts(page).contains(skill + " Part 1"));
        assertTrue(AppStart.texts(page).contains(skill + " Part 1"));
        return (CambridgeProctoredSkillVideoTopicSetsFragment) test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
    }

    /** Opens Reading's first part and starts it: the pre-flight passes and the section runs. */
    private static CambridgeProctoredReadingQuestionFragment startProctoredReading(CambridgeProctoredTestActivity test) throws Exception {
        openSkill(test, "Reading").rvSkillTopicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.await(() -> test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof CambridgeProctoredReadingQuestionFragment);
        CambridgeProctoredReadingQuestionFragment reading = (CambridgeProctoredReadingQuestionFragment) test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        test.findViewById(R.id.ll_continue_test_button).performClick();
        // Start ignores taps within 1.5 s of the last one (or of boot, for the first).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        test.findViewById(R.id.ll_continue_test_button).performClick();

        Intent[] next = new Intent[1];
        AppStart.await(() -> (next[0] = shadowOf(test).getNextStartedActivity()) != null);
        PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next[0]).setup().get();
        // The ready screen's Start: the pre-flight's SUCCESS step.
        ShadowLooper.idleMainLooper();
        ((PreflightFragment) preflight.getSupportFragmentManager().getFragments().get(0)).onStateChanged(AuthenticationStep.SUCCESS);
        AppStart.await(() -> reading.viewModel.isRunning());
        return reading;
    }

    /** Job 2: name, date of birth and photo, then skill selection, then the skill's topic screen. */
    @Test
    public void personalDetailsThenSkillSelectionThenTheSkillsTopicScreen() throws Exception {
        signedIn();
        CambridgeProctoredTestActivity test = openTest(1).get();
        CambridgeProctoredPersonalDetailsFragment details = (CambridgeProctoredPersonalDetailsFragment) test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        details.nameEdit.setText("Asha");
        details.llContinueButton.performClick();
        assertEquals("Please choose a photo", ShadowToast.getTextOfLatestToast());

        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.addPic.performClick();
        Intent pick = shadowOf(test).getNextStartedActivityForResult().intent;
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = test.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(test).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, details.photoUri);
        details.llContinueButton.performClick();

        CambridgeProctoredSkillVideoTopicSetsFragment topics = openSkill(test, "Reading");
        AppStart.show(test, "proctored-topics");
        assertTrue(AppStart.texts(topics.getView()).contains("About the reading test"));
        assertEquals("Asha", StoreRetrieveDetails.getInstance().getRawUserName());
    }

    /**
     * Job 4: a proctored section. With enable_seltevex set, the pre-flight passes, the camera view
     * starts proctoring, a face event from the camera is stored, and finishing the section saves
     * the skill.
     */
    @Test
    public void proctoredSectionStoresAFaceEventAndFinishingSavesTheSkill() throws Exception {
        signedIn();
        StoreRetrieveDetails.getInstance().setBoolean("enable_seltevex", true);
        CambridgeProctoredTestActivity test = openTest(2).get();
        CambridgeProctoredReadingQuestionFragment reading = startProctoredReading(test);
        assertEquals(View.VISIBLE, reading.proctorCameraView.getVisibility());

        java.lang.reflect.Field camera = ProctorCameraView.class.getDeclaredField("seltevexProctorCamera");
        camera.setAccessible(true);
        // Two faces in the camera's last capture result; the face count timer's next tick reports them.
        java.lang.reflect.Field faces = CameraWizardFragment.class.getDeclaredField("faceCount");
        faces.setAccessible(true);
        faces.setInt(((SeltevexProctorCameraImp) camera.get(reading.proctorCameraView)).getCameraFragment(), 2);
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        AppStart.await(() -> repository.getProViewEvents() != null && repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 103));
        assertTrue(repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 103));
        assertTrue(repository.getConfigItems().stream().anyMatch(type -> type.id == 103 && type.isWarning));
        // The upload service sends it under the session the server created for the pre-flight.
        Robolectric.buildService(ProViewEventUploadService.class, new Intent()).create().startCommand(0, 1);
        String session = unnamed.SeltevexProviewSession.instance.sessionId;
        java.util.function.BooleanSupplier sent = () -> AppStart.server.proviewEvents(session).stream().anyMatch(event -> Double.valueOf(103).equals(event.get("event_type_id")));
        AppStart.await(sent);
        assertTrue(sent.getAsBoolean());
        assertEquals(test.getString(R.string.proview_warning_multiple_faces_detected), AppStart.texts(ShadowToast.getLatestToast().getView()).get(0));

        for (int question = 0; question < 2; question++) {
            reading.tvOption1.performClick();
            reading.llSubmitButton.performClick();
        }
        assertTrue(StoreRetrieveDetails.getInstance().isCompleted(reading.viewModel.getTestId() + "_reading_test"));
    }

    /**
     * Jobs 4 and 7: with the other three skills done, the last section's end marks the test done
     * (server status 4), stops the proctoring session, and leads from module completion to the
     * test completion screen and home.
     */
    @Test
    public void lastSectionEndsTheTestStopsTheSessionAndShowsCompletion() throws Exception {
        signedIn();
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        store.setBoolean("enable_seltevex", true);
        CambridgeProctoredTestActivity test = openTest(2).get();
        CambridgeProctoredReadingQuestionFragment reading = startProctoredReading(test);
        String id = reading.viewModel.getTestId();
        // As finishAssessment stores each finished skill.
        for (String skill : new String[]{"listening", "speaking", "writing"}) store.saveCompletionBoolean(id + "_" + skill + "_test", true);
        for (int question = 0; question < 2; question++) {
            reading.tvOption1.performClick();
            reading.llSubmitButton.performClick();
        }
        assertTrue(store.isCompleted(id + "_test"));
        String session = unnamed.SeltevexProviewSession.instance.sessionId;
        assertEquals(SessionStatus.COMPLETED, Proview.get().getProviewRepository$proview_android_sdk_externalRelease().getSession(session).status);
        String user = UserManager.getInstance().getUserId();
        AppStart.await(() -> AppStart.server.userStatus(user) == 4 && AppStart.server.eventNames(user).contains("test_finish"));
        assertEquals(4, AppStart.server.userStatus(user));
        assertTrue(AppStart.server.eventNames(user).contains("test_finish"));

        AppStart.show(test, "proctored-module-completed");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        test.findViewById(R.id.ll_start_button).performClick();
        AppStart.await(() -> test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof CambridgeProctoredTestCompletionFragment);
        AppStart.show(test, "proctored-test-completed");
        assertEquals(View.VISIBLE, test.findViewById(R.id.rl_result).getVisibility());
        // The section's instruction page is hidden, its texts with it.
        assertFalse(AppStart.texts(test.getWindow().getDecorView()).contains("Reading Part 1"));
        test.findViewById(R.id.ll_continue_button).performClick();
        Intent home = shadowOf(test).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(4, home.getIntExtra("upskillUserState", 0));
    }

    /** Job 6: a recorded clip queued for upload is sent; its file is deleted and its row marked uploaded. */
    @Test
    public void sentVideoIsMarkedUploadedAndItsFileDeleted() throws Exception {
        AppStart.launch();
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        repository.saveSessionVideo(new ProviewSessionVideo(clip.getPath(), "video/mp4", 0, "session-1", UploadStatus.PENDING));

        Robolectric.buildService(ProctorVideoUploadService.class, new Intent()).create().startCommand(0, 1);
        AppStart.await(() -> repository.getSessionVideos().isEmpty());
        assertFalse(clip.exists());
        assertTrue(new java.io.File(AppStart.dataDir, "files/proview/session-1/0").exists());
        assertEquals(UploadStatus.UPLOADED, repository.getSessionVideos("session-1").get(0).uploadStatus);
    }

    /** Job 8: contact support loads the helpdesk only once storage is granted; the player shows a clip and closes. */
    @Test
    public void contactSupportNeedsStorageAndThePlayerShowsAClip() throws Exception {
        Activity app = AppStart.launch();
        shadowOf(app).clearNextStartedActivities();
        String helpdesk = "https://helpdesk.example/support/tickets/new";
        WebViewActivity.Companion.start(app, "Contact support", helpdesk, false);
        WebViewActivity support = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = support.findViewById(R.id.webView);
        assertNull(shadowOf(web).getLastLoadedUrl());
        String[] storage = shadowOf(support).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, shadowOf(support).getLastRequestedPermission().requestCode);
        shadowOf(support.getApplication()).grantPermissions(storage);
        support.onRequestPermissionsResult(4, storage, new int[storage.length]);
        assertEquals(helpdesk, shadowOf(web).getLastLoadedUrl());

        FullScreenPlayerView.launcher.start(app, "Clip 1", "/clips/1.mp4", 0L);
        FullScreenPlayerView player = Robolectric.buildActivity(FullScreenPlayerView.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppStart.show(player, "proctor-player");
        assertEquals("Clip 1", ((android.widget.TextView) player.findViewById(R.id.toolbarTitle)).getText().toString());
        player.findViewById(R.id.ivClose).performClick();
        assertTrue(player.isFinishing());
    }
}
