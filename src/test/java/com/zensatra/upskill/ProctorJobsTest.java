/*
 * Drives the paid, proctored test under Robolectric, from the status that decides its first screen
 * to the completion screen and home. Each test launches the app or signs in through AppStart,
 * opens CambridgeProctoredTestActivity with a status extra, and then works the proctoring SDK's
 * pre-flight, the section screens and the SDK's upload services. It asserts what the local
 * repositories and AppStart.server hold afterwards. The helpers build on one another: openTest
 * opens the activity, openSkill taps a skill row, startSection runs from a topic through the
 * instructions and any pre-flight until the view model is running, and continueAfterSection
 * returns to the skills. Time moves only when a test idles the paused main looper.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.TextureView;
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
import com.zensatra.upskill.proctored.CambridgeProctoredListeningQuestionFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredModuleCompletionUploadingFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredPersonalDetailsFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredReadingQuestionFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSkillSelectionTestFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSkillVideoTopicSetsFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredSpeakingQuestionFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredTestActivity;
import com.zensatra.upskill.proctored.CambridgeProctoredTestCompletionFragment;
import com.zensatra.upskill.proctored.CambridgeProctoredWritingQuestionFragment;

import app.camera.wizard.CameraWizardFragment;
import a.a.a.b.a.d.flow.AuthenticationStep;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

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
        // Every test below reads AppStart.server or needs it for the app's network calls, and
        // nothing else in this class starts it, so it is started once before any test launches the
        // app.
        AppStart.startServer();
    }

    /**
     * Runs after every test, a failing one included, so each test's own launch or sign-in is
     * followed by AppStart.reset before the next test begins.
     */
    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /** As CambridgeFragment starts the paid test. */
    private static ActivityController<CambridgeProctoredTestActivity> openTest(int status) {
        // The activity is built from the application context with only the status extra, as the
        // home screen's start button would send it; no other extras are set.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CambridgeProctoredTestActivity.class);
        intent.putExtra("status", status);
        // setup() takes the activity through create, start and resume, so the status has already
        // been acted on when the controller is returned.
        ActivityController<CambridgeProctoredTestActivity> controller =
                Robolectric.buildActivity(CambridgeProctoredTestActivity.class, intent).setup();
        // Runs whatever the activity posted while starting, so a caller can read the first
        // fragment or the next started activity at once; for example, status 2 leaves the skill
        // selection fragment in cambridge_container.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Taps the preflight's Next and allows the permissions it asks for, as a user does. */
    private static void allowPermissionsAfterNext(PreFlightActivity preflight) {
        // Tapping Next is what makes the pre-flight ask for its permissions, so the request read
        // on the next line exists only after this tap.
        AppStart.tap(preflight.findViewById(R.id.btNext));
        ShadowActivity.PermissionsRequest asked = shadowOf(preflight).getLastRequestedPermission();
        // The permissions are granted in the shadow package manager as well, so later
        // checkSelfPermission calls agree with the result delivered next.
        shadowOf(preflight.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
        // requested permission is reported as granted; with two permissions the results are {0,
        // 0}.
        preflight.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Lets the pre-flight act on the result and move on to its next step before the caller
        // reads the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void statusOpensPersonalDetailsSkillSelectionOrCheckout() throws Exception {
        // The app is launched first so the process and the SDK are set up before the test activity
        // is built; no sign-in is needed for reading which screen a status leads to.
        AppStart.launch();
        // Status 1 leads to the personal details form, which a paid user fills in before choosing
        // skills.
        Fragment first = openTest(1).get().getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        assertTrue(first instanceof CambridgeProctoredPersonalDetailsFragment);
        Fragment second = openTest(2).get().getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
        assertTrue(second instanceof CambridgeProctoredSkillSelectionTestFragment);
        // Statuses 0, 3 and 4 show no fragment of their own: the activity forwards to
        // PaymentActivity instead.
        for (int status : new int[]{0, 3, 4}) {
            CambridgeProctoredTestActivity activity = openTest(status).get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The status is the assertion message, so a failure names the status that did not
            // reach checkout.
            assertEquals(status + "", PaymentActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void sessionCallsWithoutASessionFailWith124() throws Exception {
        AppStart.launch();
        // Collects each callback's code in call order: 0 for a success, otherwise the failure
        // code.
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
        // The list is read with no looper idling after the three calls, so each failure has to be
        // delivered before its call returns; three 124s in start, stop and abort order is the only
        // passing result.
        assertEquals(List.of(124, 124, 124), codes);
    }

    @Test
    public void preflightOpensAndBackSendsCancelled() throws Exception {
        AppStart.launch();
        // Status 2 opens skill selection, the state in which a pre-flight is started.
        CambridgeProctoredTestActivity test = openTest(2).get();
        LiveData<Boolean> passed = test.sessionViewModel.startPreflight2(test);
        // An empty observer keeps the LiveData active with no lifecycle owner, because a LiveData
        // derived through Transformations or MediatorLiveData computes its value only while
        // observed, and passed.getValue() is read later.
        passed.observeForever(value -> { });
        Intent next = null;
        // Polls for up to 15 seconds of wall-clock time, because the pre-flight is launched only
        // after work off the main thread, which the looper idling alone does not finish.
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so the loop stops at the first
            // activity the test activity started.
            next = shadowOf(test).getNextStartedActivity();
            // The short sleep gives background threads time between idles instead of spinning.
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(PreFlightActivity.class.getName(), next.getComponent().getClassName());

        // The pre-flight is built from the very intent the test activity sent, so it carries
        // whatever the SDK put in it.
        PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next).setup().get();
        preflight.onBackPressed();
        // The result arrives through the LiveData, so the test waits for any value before checking
        // that it is false.
        AppStart.await(() -> passed.getValue() != null);
        assertEquals(Boolean.FALSE, passed.getValue());
        // Back both reports the cancel and closes the pre-flight.
        assertTrue(preflight.isFinishing());
        // Cancelled (103), not failure (102): a failure shows its message.
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Camera and microphone granted, the hardware check, the 6-second microphone test, then
     * the ready screen's Start sends complete (101) to the app.
     */
    @Test
    public void preflightGrantedCheckedMicrophoneTestedThenComplete() throws Exception {
        AppStart.launch();
        CambridgeProctoredTestActivity test = openTest(2).get();
        LiveData<Boolean> passed = test.sessionViewModel.startPreflight2(test);
        passed.observeForever(value -> { });
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // assign into an effectively final holder, not to a local variable.
        AppStart.await(() -> (next[0] = shadowOf(test).getNextStartedActivity()) != null);
        // Both features are set before the pre-flight is built, because its hardware check reads
        // them; with either missing the check would not pass.
        shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        // A voice at half scale.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // 16000 is about half of Short.MAX_VALUE (32767), so every sample the microphone
                // test reads is a steady, loud signal.
                java.util.Arrays.fill(data, offset, offset + size, (short) 16000);
                return size;
            }
        });
        PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next[0]).setup().get();
        ShadowLooper.idleMainLooper();
        // Grants camera and microphone through the Next tap, which moves the pre-flight past its
        // permission and hardware steps.
        allowPermissionsAfterNext(preflight);
        AppStart.show(preflight, "preflight-microphone-test");
        // The screen lists only these three texts at this point: the step, the title and the
        // countdown's first value of 6 seconds.
        assertEquals(List.of("Step 3 of 3", "Microphone check", "6"), AppStart.texts(preflight.getWindow().getDecorView()));
        // Six seconds of looper time run the microphone countdown to its end, which leads to the
        // ready screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppStart.show(preflight, "preflight-ready");
        // The SDK's own repository is read directly, to see the events the pre-flight stored
        // locally.
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        // The pre-flight must have stored an event of type 109 while running the checks.
        assertTrue(repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 109));
        // Start on the ready screen ends the pre-flight, and the app sees it as passed.
        AppStart.tap(preflight.findViewById(R.id.btnStart));
        AppStart.await(() -> passed.getValue() != null);
        assertEquals(Boolean.TRUE, passed.getValue());
        assertTrue(preflight.isFinishing());
    }

    @Test
    public void queuedEventIsSentAndMarkedUploaded() throws Exception {
        AppStart.launch();
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        // The id is passed as null, so the row's id is given on insert; the next line looks the
        // row up by event.id, which has to hold that given id by then.
        ProViewEvent event = new ProViewEvent(null, "session-1", null, "face not found", 2, "warning", UploadStatus.PENDING, 0, 0);
        repository.insertEvent(event);
        // The row Room stored, under the id it gave.
        assertEquals("face not found", repository.getProViewEvents().stream().filter(row -> row.id.equals(event.id)).findFirst().get().description);

        // Runs the upload service once, with flags 0 and start id 1, as the system would start it.
        Robolectric.buildService(ProViewEventUploadService.class, new Intent()).create().startCommand(0, 1);
        // Both conditions are needed: the local queue empties, which reads as null rather than an
        // empty list, and the server holds the event under session-1.
        AppStart.await(() -> repository.getProViewEvents() == null && !AppStart.server.proviewEvents("session-1").isEmpty());
        assertNull(repository.getProViewEvents());
        // The server keeps the event's fields under JSON names, so the description reaches it
        // unchanged.
        assertEquals("face not found", AppStart.server.proviewEvents("session-1").get(0).get("description"));
    }

    @Test
    public void leavingMidTestPausesAndALapsedWindowEndsTheTest() throws Exception {
        AppStart.launch();
        ActivityController<CambridgeProctoredTestActivity> controller = openTest(2);
        // The same controller is kept so the test can pause the activity later, as leaving the app
        // would.
        CambridgeProctoredTestActivity test = controller.get();
        // A section starts once the test's paper is loaded, which gives the test id that the exit count is kept under.
        AppStart.await(() -> !test.viewModel.getTestId().isEmpty());
        // As a section starts: its timer, then running.
        test.viewModel.startSectionTimer("Reading");
        // Without running set, pausing would not count as leaving a test in progress.
        test.viewModel.setRunning(true);
        // While the test runs, the status page that covers it stays hidden.
        assertEquals(View.GONE, test.findViewById(R.id.ll_test_status_page).getVisibility());
        assertEquals(0, test.viewModel.getExitCount());

        // Pausing is what leaving the app does to the activity; the status page appears at once,
        // before any time passes.
        controller.pause();
        assertEquals(View.VISIBLE, test.findViewById(R.id.ll_test_status_page).getVisibility());
        // One second into the window the pause screen is still up, which the screenshot records.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.show(test, "proctored-paused");
        // Not resuming within the 10-second window counts an exit and ends the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The exit count is kept under the test id, which is why the test waited for a non-empty
        // id before starting the section.
        assertEquals(1, test.viewModel.getExitCount());
        assertEquals(test.getText(R.string.test_ended).toString(),
                ((android.widget.TextView) test.findViewById(R.id.tv_test_status)).getText().toString());
        // The test ends in place: the activity stays open showing the ended text instead of
        // finishing.
        assertFalse(test.isFinishing());
        AppStart.show(test, "proctored-ended");
    }

    /** A signed-in user; the app started and its user id known. */
    private static void signedIn() throws Exception {
        // Signs a user in before the first launch, so the app starts with a user id known.
        AppStart.signIn();
        // The splash's forwarding intent is dropped, so later getNextStartedActivity calls on the
        // shared shadow state see only intents started by the test activity.
        shadowOf(AppStart.launch()).clearNextStartedActivities();
    }

    /** Clicks the skill row named skill once the rows are listed, and waits for its topic screen. */
    private static CambridgeProctoredSkillVideoTopicSetsFragment openSkill(CambridgeProctoredTestActivity test, String skill) throws Exception {
        View page = test.getWindow().getDecorView();
        // The rows are filled in after a server reply, so the skill's name has to show before the
        // rows can be searched.
        AppStart.await(() -> AppStart.texts(page).contains(skill));
        ViewGroup rows = test.findViewById(R.id.ll_skill_parent_layout);
        // Every row whose texts include the skill name is tapped, so the name has to pick out a
        // single row.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppStart.texts(rows.getChildAt(i)).contains(skill)) AppStart.tap(rows.getChildAt(i));
        // The topic screen shows the skill's parts, so "Reading Part 1" on screen means the topic
        // fragment has replaced skill selection.
        AppStart.await(() -> AppStart.texts(page).contains(skill + " Part 1"));
        assertTrue(AppStart.texts(page).contains(skill + " Part 1"));
        return (CambridgeProctoredSkillVideoTopicSetsFragment) test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
    }

    /** The part on screen. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T part(CambridgeProctoredTestActivity test) {
        // The cast is unchecked: the caller's variable type picks T, and a different fragment on
        // screen fails with a ClassCastException where the result is assigned.
        return (T) test.getSupportFragmentManager().findFragmentById(R.id.cambridge_container);
    }

    /**
     * Opens the skill's first part and starts it; the first section's pre-flight passes (the ready
     * screen's Start, its SUCCESS step) and the section runs.
     */
    private static <T extends Fragment> T startSection(CambridgeProctoredTestActivity test, String skill) throws Exception {
        // Taps the first topic, at adapter position 0; the view holder exists only once the list
        // has been laid out.
        AppStart.tap(openSkill(test, skill).rvSkillTopicList.findViewHolderForAdapterPosition(0).itemView);
        // Waits for the section's question fragment to replace the topic list before reading it.
        AppStart.await(() -> !(part(test) instanceof CambridgeProctoredSkillVideoTopicSetsFragment));
        T part = part(test);
        AppStart.show(test, "proctored-" + skill + "-instructions");
        // This tap can fall inside the 1.5-second lock that the next comment describes, so a
        // second tap follows.
        AppStart.tap(test.findViewById(R.id.ll_continue_test_button));
        // Start ignores taps within 1.5 s of the last one (or of boot, for the first).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.tap(test.findViewById(R.id.ll_continue_test_button));
        Intent[] next = new Intent[1];
        // Only the first section's start launches a pre-flight; a later section starts running
        // directly, so the wait ends on either.
        AppStart.await(() -> (next[0] = shadowOf(test).getNextStartedActivity()) != null || test.viewModel.isRunning());
        if (next[0] != null) {
            PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next[0]).setup().get();
            ShadowLooper.idleMainLooper();
            ((PreflightFragment) preflight.getSupportFragmentManager().getFragments().get(0)).onStateChanged(AuthenticationStep.SUCCESS);
        }
        // The section counts as started only once the view model reports running, whichever way it
        // got there.
        AppStart.await(() -> test.viewModel.isRunning());
        assertTrue(test.viewModel.isRunning());
        return part;
    }

    /** After a section: its completion screen, then Continue test back to the skills. */
    private static void continueAfterSection(CambridgeProctoredTestActivity test) throws Exception {
        // Each finished section is followed by the completion and uploading screen before the
        // skills come back.
        AppStart.await(() -> part(test) instanceof CambridgeProctoredModuleCompletionUploadingFragment);
        assertTrue(part(test) instanceof CambridgeProctoredModuleCompletionUploadingFragment);
        AppStart.show(test, "proctored-module-completed");
        // Four seconds of looper time pass between the two screenshots, and ll_start_button is
        // tapped only after them, so the screen's delayed work has run first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppStart.show(test, "proctored-module-continue");
        AppStart.tap(test.findViewById(R.id.ll_start_button));
    }

    /** A front camera of 640x480 as a device lists it, for the sections' proctoring camera. */
    private static void frontCamera(Activity activity) {
        // A bare set of characteristics is filled in field by field, since the camera code reads
        // these keys to choose a camera and its sizes.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(front);
        // Facing front, so the section's proctoring camera picks it.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        // 640x480 is the only output size offered, so any size the camera code chooses is this
        // one.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        // A single target range of 15 to 30 frames per second.
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(15, 30)});
        // Registered as camera id "1" with the activity's CameraManager, before a section starts
        // and opens it.
        shadowOf((CameraManager) activity.getSystemService(android.content.Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    /**
     * The section camera's preview surface becomes available, so the camera opens and records; the
     * recorder has written a clip of the given size when the section ends.
     */
    private static CameraWizardFragment record(ProctorCameraView view, int bytes) throws Exception {
        // The camera fragment is reached through the view's private implementation field, since
        // the view gives no other way to it.
        java.lang.reflect.Field imp = ProctorCameraView.class.getDeclaredField("seltevexProctorCamera");
        imp.setAccessible(true);
        CameraWizardFragment camera = ((SeltevexProctorCameraImp) imp.get(view)).getCameraFragment();
        TextureView texture = camera.getView().findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);
        // TextureView.isAvailable() checks this private mSurface field, so it is set to make the
        // view report a ready surface.
        java.lang.reflect.Field available = TextureView.class.getDeclaredField("mSurface");
        available.setAccessible(true);
        available.set(texture, surface);
        // Calls the fragment's own listener as the view would once its surface is ready; this is
        // what makes the camera open and start recording.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 320, 240);
        java.lang.reflect.Field field = CameraWizardFragment.class.getDeclaredField("mediaRecorder");
        field.setAccessible(true);
        // The recorder field is read again on each call, because the fragment creates its
        // MediaRecorder only after the camera opens.
        java.util.function.Supplier<ShadowMediaRecorder> recorder = () -> {
            try {
                return field.get(camera) == null ? null : Shadow.extract(field.get(camera));
            } catch (IllegalAccessException e) {
                // A reflection failure is turned into an AssertionError, so the supplier can be
                // used inside the wait condition.
                throw new AssertionError(e);
            }
        };
        // Waits until the shadow recorder reports it is recording, which means its output path has
        // been set.
        AppStart.await(() -> recorder.get() != null && recorder.get().getState() == ShadowMediaRecorder.STATE_RECORDING);
        // Writes a clip of exactly the given length to the recorder's output path, so the clip's
        // size can later identify which section it came from on the server: 3000, 2000 and 1000
        // bytes for reading, listening and writing.
        java.nio.file.Files.write(java.nio.file.Paths.get(recorder.get().getOutputPath()), new byte[bytes]);
        return camera;
    }

    /** A microphone that hands over a voice at half scale, a buffer as it fills. */
    private static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Short reads, used for microphone levels, return full buffers of 16000, about half of
            // the 32767 maximum.
            @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, (short) 16000);
                return size;
            }
            // Byte reads, used for recording, wait 20 ms as a filling buffer would, then hand over
            // a buffer of 7s.
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt returns 0 bytes read, so a recording thread that is stopped
                    // gets no more data.
                    return 0;
                }
                java.util.Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
    }

    /**
     * A paid user starts the test from home: name, date of birth and photo, then skill
     * selection, where the server's status moves from paid (1) to started (2), then the skill's
     * topic screen.
     */
    @Test
    public void personalDetailsThenSkillSelectionThenTheSkillsTopicScreen() throws Exception {
        AppStart.signIn();
        Activity splash = AppStart.launch();
        String user = UserManager.getInstance().getUserId();
        // Status 1 on the server is what makes home offer Start test to this user.
        AppStart.server.setUserStatus(user, 1);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("Start test"));
        AppStart.tap(home.findViewById(R.id.action_button));
        // The test activity is built from the intent home started when Start test was tapped.
        CambridgeProctoredTestActivity test = Robolectric.buildActivity(CambridgeProctoredTestActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        CambridgeProctoredPersonalDetailsFragment details = part(test);
        details.nameEdit.setText("Asha");
        AppStart.show(test, "proctored-details");
        // Continue with a name but no photo does not move on; it shows the toast asked for next.
        AppStart.tap(details.llContinueButton);
        assertEquals("Please choose a photo", ShadowToast.getTextOfLatestToast());

        // Storage is granted before the tap, so the tap opens the picker and does not ask for a
        // permission.
        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(details.addPic);
        // The started-for-result record holds the request code, which receiveResult needs to route
        // the picked photo back to the fragment.
        Intent pick = shadowOf(test).getNextStartedActivityForResult().intent;
        // A photo in the gallery.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = test.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // A 48x64 image in a flat colour, saved as a JPEG into the row just inserted.
        Bitmap picture = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3f51b5);
        try (java.io.OutputStream out = test.getContentResolver().openOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the photo's content URI back as the picker's result.
        shadowOf(test).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, details.photoUri);
        // The preview shows the photo, and the photo reaches the server.
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) details.addPic.getDrawable()).getBitmap().getHeight());
        AppStart.show(test, "proctored-details-photo");
        byte[] chosen = test.getContentResolver().openInputStream(photo).readAllBytes();
        // The server stores the upload under the user's id and the file name of the fragment's
        // photoPath.
        java.io.File sent = new java.io.File(AppStart.dataDir, "files/files.example/profile_image/" + user + "/" + new java.io.File(details.photoPath).getName());
        // The upload runs in the background, so the test waits until the whole file has arrived
        // before comparing bytes.
        AppStart.await(() -> sent.length() == chosen.length);
        assertArrayEquals(chosen, java.nio.file.Files.readAllBytes(sent.toPath()));
        // The user's photo on the server names the bucket and the place it was sent to.
        java.lang.reflect.Field users = stub.server.StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        java.util.Map<?, ?> account = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) users.get(AppStart.server)).get(user);
        String place = "gs://files.example/profile_image/" + user + "/" + sent.getName();
        // The profile picture field is set in a separate step after the upload, so it is waited
        // for on its own.
        AppStart.await(() -> place.equals(account.get("cambridge_profile_pic")));
        assertEquals(place, account.get("cambridge_profile_pic"));
        AppStart.tap(details.llContinueButton);
        // The second Continue, with name and photo present, moves the server's status from 1 to 2.
        AppStart.await(() -> AppStart.server.userStatus(user) == 2);
        assertEquals(2, AppStart.server.userStatus(user));
        AppStart.show(test, "proctored-skills");

        CambridgeProctoredSkillVideoTopicSetsFragment topics = openSkill(test, "Reading");
        AppStart.show(test, "proctored-topics");
        assertTrue(AppStart.texts(topics.getView()).contains("About the reading test"));
        // The typed name is kept locally as given.
        assertEquals("Asha", StoreRetrieveDetails.getInstance().getRawUserName());
    }

    /**
     * Proctored sections. With enable_seltevex on (Remote Config), the pre-flight passes once; each
     * section's camera records, and a face event from the camera is stored and sent. Finishing
     * reading, listening and writing saves each skill, and each section's clip reaches the server
     * under its own number.
     */
    @Test
    public void proctoredSectionsStoreAFaceEventUploadTheirClipsAndSaveTheirSkills() throws Exception {
        signedIn();
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        CambridgeProctoredTestActivity test = openTest(2).get();
        // The camera is added before the section starts, because the section opens it as it
        // starts.
        frontCamera(test);
        CambridgeProctoredReadingQuestionFragment reading = startSection(test, "Reading");
        assertEquals(View.VISIBLE, reading.proctorCameraView.getVisibility());
        // Two faces in the camera's last capture result; the face count timer's next tick reports them.
        java.lang.reflect.Field faces = CameraWizardFragment.class.getDeclaredField("faceCount");
        faces.setAccessible(true);
        faces.setInt(record(reading.proctorCameraView, 3000), 2);
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        // The event is stored by a timer, so the test waits for a type-103 event in the local
        // queue.
        AppStart.await(() -> repository.getProViewEvents() != null && repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 103));
        assertTrue(repository.getProViewEvents().stream().anyMatch(event -> event.eventTypeId == 103));
        // The SDK's config must list type 103 as a warning; only a warning type is expected to
        // show the toast asserted below.
        assertTrue(repository.getConfigItems().stream().anyMatch(type -> type.id == 103 && type.isWarning));
        // The upload service sends it under the session the server created for the pre-flight.
        Robolectric.buildService(ProViewEventUploadService.class, new Intent()).create().startCommand(0, 1);
        String session = unnamed.SeltevexProviewSession.instance.sessionId;
        // The server's map holds the event type as a Double, so it is compared with
        // Double.valueOf(103); an Integer 103 would never be equal.
        java.util.function.BooleanSupplier sent = () -> AppStart.server.proviewEvents(session).stream().anyMatch(event -> Double.valueOf(103).equals(event.get("event_type_id")));
        AppStart.await(sent);
        assertTrue(sent.getAsBoolean());
        // The warning for several faces is shown to the user as a toast whose first text is that
        // string.
        assertEquals(test.getString(R.string.proview_warning_multiple_faces_detected), AppStart.texts(ShadowToast.getLatestToast().getView()).get(0));
        AppStart.show(test, "proctored-reading");
        // Each of the two reading questions is answered with option 1 and submitted; both are the
        // key's answers, which is why the reading score below is 2.
        for (int question = 0; question < 2; question++) {
            AppStart.tap(reading.tvOption1);
            AppStart.tap(reading.llSubmitButton);
        }
        String id = reading.viewModel.getTestId();
        // Finishing the section stores a completion flag under the test id and the skill.
        assertTrue(store.isCompleted(id + "_reading_test"));

        continueAfterSection(test);
        CambridgeProctoredListeningQuestionFragment listening = startSection(test, "Listening");
        // The listening clip is 2000 bytes, so it can be told apart from the reading clip on the
        // server.
        record(listening.proctorCameraView, 2000);
        AppStart.tap(listening.llChatQuestionPart.findViewById(R.id.tv_option1));
        AppStart.show(test, "proctored-listening");
        AppStart.tap(listening.llSubmitButton);
        assertTrue(store.isCompleted(id + "_listening_test"));
        // Each section's score, summed from its stored answers, reaches the server: both reading
        // answers and the listening answer are the key's.
        String user = UserManager.getInstance().getUserId();
        // The scores are sent after the section ends, so the listening score, the later of the
        // two, is waited for before either is read.
        AppStart.await(() -> sentScore(user, id + "_listening_score") != null);
        assertEquals("2", sentScore(user, id + "_reading_score"));
        // One listening question answered with the key's option gives a score of 1.
        assertEquals("1", sentScore(user, id + "_listening_score"));

        continueAfterSection(test);
        CambridgeProctoredWritingQuestionFragment writing = startSection(test, "Writing");
        record(writing.proctorCameraView, 1000);
        // Fifty words, which writing accepts for submitting.
        writing.edEnterWords.setText(String.join(" ", java.util.Collections.nCopies(50, "word")));
        AppStart.show(test, "proctored-writing");
        AppStart.tap(writing.llSubmitButton);
        assertTrue(store.isCompleted(id + "_writing_test"));

        // Runs the video upload service once for all three clips.
        Robolectric.buildService(ProctorVideoUploadService.class, new Intent()).create().startCommand(0, 1);
        java.io.File clips = new java.io.File(AppStart.dataDir, "files/proview/" + session);
        // The server stores a session's clips under a folder named by the session, one file per
        // clip.
        AppStart.await(() -> clips.list() != null && clips.list().length == 3);
        List<Long> sizes = new ArrayList<>();
        // The clips are named 0, 1 and 2; their sizes in that order, 3000, 2000 and 1000, show
        // that each section's clip kept its own number.
        for (int clip = 0; clip < 3; clip++) sizes.add(new java.io.File(clips, "" + clip).length());
        assertEquals(List.of(3000L, 2000L, 1000L), sizes);
    }

    /**
     * With the other three skills done, the speaking section's end marks the test
     * done (server status 4), stops the proctoring session, and leads from module completion to
     * the test completion screen and home, which shows the test completed.
     */
    // After the process ended mid-section, the speaking screen comes back without the view model's questions and says so
    @Test
    public void speakingSectionRestoredWithoutItsQuestionsSaysSo() throws Exception {
        signedIn();
        microphone();
        ActivityController<CambridgeProctoredTestActivity> opened = openTest(2);
        // Storage and microphone are granted before the section starts, so the speaking section
        // starts without asking for them.
        shadowOf(opened.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        startSection(opened.get(), "Speaking");
        android.os.Bundle state = new android.os.Bundle();
        // Pause, save and stop mirror the app being sent to the background; the bundle then holds
        // the fragments' saved state.
        opened.pause().saveInstanceState(state).stop();
        // A new activity built from the same intent and that bundle recreates the speaking
        // fragment from its saved state, while its view model starts empty, so the fragment finds
        // no questions to show.
        CambridgeProctoredTestActivity restored = Robolectric.buildActivity(CambridgeProctoredTestActivity.class, opened.get().getIntent()).setup(state).get();
        AppStart.show(restored, "proctored-speaking-restored");
        assertEquals("Could not fetch questions. Please check your network.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastSectionEndsTheTestStopsTheSessionAndShowsCompletion() throws Exception {
        signedIn();
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        microphone();
        // The recorded answer plays back, 3 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        CambridgeProctoredTestActivity test = openTest(2).get();
        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        CambridgeProctoredSpeakingQuestionFragment speaking = startSection(test, "Speaking");
        String id = speaking.viewModel.getTestId();
        // As finishAssessment stores each finished skill.
        for (String skill : new String[]{"reading", "listening", "writing"}) store.saveCompletionBoolean(id + "_" + skill + "_test", true);
        AppStart.show(test, "proctored-speaking");
        // Listen plays the question; once it ends, the 5-second countdown offers to speak now.
        AppStart.tap(speaking.llListenButton);
        // The question plays and then the countdown runs, so the looper is moved on 200 ms at a
        // time until Speak appears.
        AppStart.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return speaking.llSpeakButton.getVisibility() == View.VISIBLE;
        });
        AppStart.show(test, "proctored-speaking-countdown");
        AppStart.tap(speaking.llSpeakButton);
        // Two seconds of recording before Done.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.tap(speaking.flDoneButton);
        AppStart.show(test, "proctored-speaking-recorded");
        AppStart.tap(speaking.flSubmitButton);
        // The whole test's completion is stored under the test id with "_test".
        assertTrue(store.isCompleted(id + "_test"));
        String session = unnamed.SeltevexProviewSession.instance.sessionId;
        // The SDK's session is stored as completed, which shows the proctoring session was
        // stopped.
        assertEquals(SessionStatus.COMPLETED, Proview.get().getProviewRepository$proview_android_sdk_externalRelease().getSession(session).status);
        String user = UserManager.getInstance().getUserId();
        // The server's status 4 and the test_finish event arrive after separate calls, so the wait
        // needs both.
        AppStart.await(() -> AppStart.server.userStatus(user) == 4 && AppStart.server.eventNames(user).contains("test_finish"));
        assertEquals(4, AppStart.server.userStatus(user));
        assertTrue(AppStart.server.eventNames(user).contains("test_finish"));

        continueAfterSection(test);
        AppStart.await(() -> part(test) instanceof CambridgeProctoredTestCompletionFragment);
        AppStart.show(test, "proctored-test-completed");
        assertEquals(View.VISIBLE, test.findViewById(R.id.rl_result).getVisibility());
        // The section's instruction page is hidden, its texts with it.
        assertFalse(AppStart.texts(test.getWindow().getDecorView()).contains("Speaking Part 1"));
        // Continue on the completion screen starts home with the user's state, 4 here, in the
        // upskillUserState extra.
        AppStart.tap(test.findViewById(R.id.ll_continue_button));
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("upskillUserState", 0));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("Test completed"));
        AppStart.show(home, "home-test-completed");
        // Home shows the finished test with all four skills counted, as "4/4".
        assertTrue(AppStart.texts(home.getWindow().getDecorView()).containsAll(List.of("Test completed", "4/4")));
    }

    /** The details (a section's score) of the user's event of that name, as the server holds them. */
    private static String sentScore(String user, String name) {
        // Reads the events back through the server's own HTTP route, with the user's id in the uid
        // header, instead of reaching into the server's fields.
        try {
            java.net.URLConnection get = new java.net.URL(AppStart.server.url() + "cambridge/events").openConnection();
            get.setRequestProperty("uid", user);
            org.json.JSONArray events = new org.json.JSONObject(new String(get.getInputStream().readAllBytes(), "UTF-8")).getJSONArray("events");
            for (int i = 0; i < events.length(); i++)
                if (name.equals(events.getJSONObject(i).optString("event_name"))) return events.getJSONObject(i).optString("details");
            return null;
        } catch (Exception e) {
            // Every failure, network or JSON, becomes an AssertionError, so the method declares no
            // checked exceptions and can be called inside a wait condition.
            throw new AssertionError(e);
        }
    }

    /** A front camera whose picture is a JPEG, as a device's is: of the scene in front of it, a face or a covered lens. */
    @Implements(android.hardware.Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * The ARGB colour of every picture taken; it is static and set by a test just before each
         * capture.
         */
        static int scene;

        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw, android.hardware.Camera.PictureCallback jpeg) {
            // A 64x64 image filled with the scene's colour, compressed to JPEG at quality 90 and
            // handed only to the JPEG callback; the shutter and raw callbacks are never called,
            // and the camera argument is null.
            Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            face.eraseColor(scene);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /**
     * A session of the authentication type (the stand-in's setting): the pre-flight fetches
     * the session, asks to verify the identity, sends the front camera's selfie to the server,
     * tests the microphone and completes, and the section starts.
     */
    @Test
    @Config(shadows = PhotoCamera.class)
    public void authenticationPreflightSendsTheSelfieAndCompletes() throws Exception {
        // The server reads this property to choose the session type, so it is set before the app
        // signs in and creates the session.
        System.setProperty("stub.proview.sessionType", "3");
        try {
            signedIn();
            // The pre-flight's selfie uses the older Camera API, so a front camera is listed at
            // index 0 for the PhotoCamera shadow to serve.
            android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
            front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(0, front);
            microphone();
            CambridgeProctoredTestActivity test = openTest(2).get();
            shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            shadowOf(test.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
            // The same path as startSection up to the pre-flight launch, done by hand here so the
            // pre-flight can be driven through every step.
            AppStart.tap(openSkill(test, "Reading").rvSkillTopicList.findViewHolderForAdapterPosition(0).itemView);
            AppStart.await(() -> part(test) instanceof CambridgeProctoredReadingQuestionFragment);
            AppStart.tap(test.findViewById(R.id.ll_continue_test_button));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppStart.tap(test.findViewById(R.id.ll_continue_test_button));
            Intent[] next = new Intent[1];
            AppStart.await(() -> (next[0] = shadowOf(test).getNextStartedActivity()) != null);
            PreFlightActivity preflight = Robolectric.buildActivity(PreFlightActivity.class, next[0]).setup().get();
            View screen = preflight.getWindow().getDecorView();
            // The pre-flight first loads the session, and shows step 1 only after that.
            AppStart.await(() -> AppStart.texts(screen).contains("Step 1 of 3"));
            allowPermissionsAfterNext(preflight);
            AppStart.show(preflight, "auth-steps");
            assertTrue(AppStart.texts(screen).contains(preflight.getString(R.string.proview_to_verify_your_identify_you_need_to_complete_the_following_steps)));
            // Start on the identity page moves on to the selfie step.
            AppStart.tap(preflight.findViewById(R.id.btnStart));
            AppStart.await(() -> AppStart.texts(screen).contains("Step 2 of 3"));
            AppStart.show(preflight, "auth-selfie");
            // A selfie with the lens covered: the server finds no face, and the page says so.
            PhotoCamera.scene = 0xff202020;
            AppStart.tap(preflight.findViewById(R.id.ivCaptureImage));
            View failed = preflight.findViewById(R.id.layoutFaceEnrollmentError);
            AppStart.await(failed::isShown);
            AppStart.show(preflight, "auth-selfie-failed");
            assertEquals(List.of("No face found in the photo. Face the camera in good light.", "Try again", "Contact support"), AppStart.texts(failed));
            AppStart.tap(failed.findViewById(R.id.bt_try_again));
            // A skin-like colour, which the server accepts as a face.
            PhotoCamera.scene = 0xffd2a679;
            AppStart.tap(preflight.findViewById(R.id.ivCaptureImage));
            String session = unnamed.SeltevexProviewSession.instance.sessionId;
            AppStart.await(() -> AppStart.texts(screen).contains("Step 3 of 3"));
            // The selfie is the first event the server holds for this session.
            Map<String, Object> selfie = AppStart.server.proviewEvents(session).get(0);
            assertEquals(119.0, selfie.get("event_type_id"));
            assertTrue(String.valueOf(((Map<?, ?>) selfie.get("payload")).get("image")).startsWith("/9j/"));
            // The 6-second microphone test, then complete (101) to the app.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            AppStart.await(preflight::isFinishing);
            assertTrue(preflight.isFinishing());
            // Completion of the pre-flight lets the reading section run, as in startSection.
            AppStart.await(() -> test.viewModel.isRunning());
            assertTrue(test.viewModel.isRunning());
        } finally {
            // Cleared in finally so later tests in the same JVM get the default session type even
            // when this one fails.
            System.clearProperty("stub.proview.sessionType");
        }
    }

    /** A recorded clip queued for upload is sent; its file is deleted and its row marked uploaded. */
    @Test
    public void sentVideoIsMarkedUploadedAndItsFileDeleted() throws Exception {
        AppStart.launch();
        ProviewRepository repository = Proview.get().getProviewRepository$proview_android_sdk_externalRelease();
        // A temporary file stands for a clip the camera recorded.
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        // The row is queued as pending for session-1; the server stores the clip as file "0" under
        // that session's folder.
        repository.saveSessionVideo(new ProviewSessionVideo(clip.getPath(), "video/mp4", 0, "session-1", UploadStatus.PENDING));

        Robolectric.buildService(ProctorVideoUploadService.class, new Intent()).create().startCommand(0, 1);
        // The no-argument list empties once the clip is sent, while the session's own list below
        // still holds the row, now marked uploaded.
        AppStart.await(() -> repository.getSessionVideos().isEmpty());
        assertFalse(clip.exists());
        assertTrue(new java.io.File(AppStart.dataDir, "files/proview/session-1/0").exists());
        assertEquals(UploadStatus.UPLOADED, repository.getSessionVideos("session-1").get(0).uploadStatus);
    }

    /** Contact support loads the helpdesk only once storage is granted; the player shows a clip and closes. */
    @Test
    public void contactSupportNeedsStorageAndThePlayerShowsAClip() throws Exception {
        Activity app = AppStart.launch();
        // The launch's forwarding intent is dropped, so the next started activity read is the web
        // view.
        shadowOf(app).clearNextStartedActivities();
        String helpdesk = "https://helpdesk.example/support/tickets/new";
        WebViewActivity.Companion.start(app, "Contact support", helpdesk, false);
        WebViewActivity support = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = support.findViewById(R.id.webView);
        // No page is loaded before storage is granted.
        assertNull(shadowOf(web).getLastLoadedUrl());
        String[] storage = shadowOf(support).getLastRequestedPermission().requestedPermissions;
        // The web view asks for storage with request code 4, which is sent back with the result
        // below.
        assertEquals(4, shadowOf(support).getLastRequestedPermission().requestCode);
        shadowOf(support.getApplication()).grantPermissions(storage);
        // All-zero results mean every permission was granted, and only then is the helpdesk page
        // loaded.
        support.onRequestPermissionsResult(4, storage, new int[storage.length]);
        assertEquals(helpdesk, shadowOf(web).getLastLoadedUrl());
        AppStart.show(support, "proctor-support");

        // Opens the full-screen player for one clip with the title "Clip 1", the clip's path and
        // position 0.
        FullScreenPlayerView.launcher.start(app, "Clip 1", "/clips/1.mp4", 0L);
        FullScreenPlayerView player = Robolectric.buildActivity(FullScreenPlayerView.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppStart.show(player, "proctor-player");
        assertEquals("Clip 1", ((android.widget.TextView) player.findViewById(R.id.toolbarTitle)).getText().toString());
        // The close button finishes the player.
        AppStart.tap(player.findViewById(R.id.ivClose));
        assertTrue(player.isFinishing());
    }
}
