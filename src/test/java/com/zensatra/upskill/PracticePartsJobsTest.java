package com.zensatra.upskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.zensatra.upskill.repository.CambridgeRepository;

import unnamed.CambridgeTestViewModel;
import unnamed.FragmentSwitchCallbacks;
import unnamed.ListeningFinishedFragment;
import unnamed.ListeningQuestionFragment;
import unnamed.PracticeSpeakingFragment;
import unnamed.ReadingAnswerFragment;
import unnamed.SecureTestFragment;

/**
 * The parts of free practice: a signed-in user opens a skill from the skill list and works
 * through its first part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticePartsJobsTest {

    @After
    public void endProcess() throws Exception {
        AppStart.reset();
    }

    /** Home page → free practice → the skill's part list → part 1 opened. */
    private static HomePageActivity openPart(String skill) throws Exception {
        AppStart.signIn();
        Activity splash = AppStart.launch();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppStart.await(() -> AppStart.texts(home.getWindow().getDecorView()).contains("Buy now"));
        AppStart.tap(home.findViewById(R.id.practice_for_free_button));
        View root = home.getWindow().getDecorView();
        AppStart.await(() -> find(root, skill) != null);
        click(root, skill);
        AppStart.await(() -> find(root, skill + " Part 1") != null);
        click(root, skill + " Part 1");
        AppStart.await(() -> !(home.getSupportFragmentManager().findFragmentById(home.getBinding().sectionContainer.getId()) instanceof FragmentSwitchCallbacks));
        return home;
    }

    /** A reading part graded on the device by the server's key — a right B scores, a wrong A does not (1 of 2), and the review shows the key. */
    @Test
    public void readingPartGradesRightAndWrongChoices() throws Exception {
        HomePageActivity home = openPart("Reading");
        View root = home.getWindow().getDecorView();
        AppStart.show(home, "reading-intro");
        click(root, "Start");
        // Submit shows only once an option is chosen, so nothing moves on before
        assertFalse(home.findViewById(R.id.fl_submit_button).isShown());
        assertTrue(AppStart.texts(root).contains("Question 1 of 2"));
        click(root, "He woke up late.");
        AppStart.show(home, "reading-question");
        AppStart.tap(home.findViewById(R.id.fl_submit_button));
        AppStart.await(() -> CambridgeRepository.getInstance(home).getQuestionCounts(true).second == 1);
        assertEquals(Pair.create(1, 1), CambridgeRepository.getInstance(home).getQuestionCounts(true));
        click(root, "He took a taxi.");
        AppStart.tap(home.findViewById(R.id.fl_submit_button));
        AppStart.await(() -> CambridgeRepository.getInstance(home).getQuestionCounts(true).second == 2);
        AppStart.show(home, "reading-review");
        assertTrue(AppStart.texts(root).contains("He walked to work."));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof ReadingAnswerFragment);
        Pair<Integer, Integer> score = new ViewModelProvider(home).get(CambridgeTestViewModel.class).getScorePair();
        assertEquals(Pair.create(1, 2), score);
    }

    /** The reading part's time runs out with the right B chosen on question 1, not submitted, and question 2 never answered: the review holds B as right and question 2 as wrong and empty. */
    @Test
    public void readingPartWhoseTimeRunsOutOpensTheReview() throws Exception {
        HomePageActivity home = openPart("Reading");
        View root = home.getWindow().getDecorView();
        click(root, "Start");
        click(root, "He woke up late.");
        CambridgeTestViewModel viewModel = new ViewModelProvider(home).get(CambridgeTestViewModel.class);
        ShadowLooper.idleMainLooper(viewModel.minutesInMillis + 1000, TimeUnit.MILLISECONDS);
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof ReadingAnswerFragment);
        AppStart.await(() -> CambridgeRepository.getInstance(home).getQuestionCounts(true).second == 2);
        AppStart.show(home, "reading-review-time-up");
        List<String> texts = AppStart.texts(root);
        assertTrue(texts.toString(), texts.contains("He woke up late.") && texts.contains("He walked to work."));
        assertEquals(List.of("He woke up late."), viewModel.answerMap.get(viewModel.questions.get(0).getQuestionId()));
        assertEquals(List.of("He walked to work.", ""), viewModel.answerMap.get(viewModel.questions.get(1).getQuestionId()));
        assertEquals(Pair.create(1, 2), viewModel.getScorePair());
    }

    /** A listening part — server audio on the player, the 5-minute timer, a wrong A and a right C score 1 of 2 by the server's key, then the finished screen. */
    @Test
    public void listeningPartPlaysServerAudioAndGradesRightAndWrongChoices() throws Exception {
        HomePageActivity home = openPart("Listening");
        ListeningQuestionFragment part = (ListeningQuestionFragment) home.getSupportFragmentManager().findFragmentById(home.getBinding().sectionContainer.getId());
        CambridgeTestViewModel viewModel = new ViewModelProvider(home).get(CambridgeTestViewModel.class);
        AppStart.tap(part.binding.instructions.startButton);
        AppStart.tap(part.binding.instructions.startButton);
        AppStart.await(() -> part.listenButton != null);
        assertEquals(300000, viewModel.minutesInMillis);
        AppStart.tap(part.listenButton);
        AppStart.await(() -> part.playing);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(part.binding.timerProgress.getProgress() >= 2000); // the time bar follows the timer
        View root = home.getWindow().getDecorView();
        click(root, "At the station.");
        AppStart.await(() -> CambridgeRepository.getInstance(home).getQuestionCounts(true).second == 1);
        assertEquals(Pair.create(0, 1), CambridgeRepository.getInstance(home).getQuestionCounts(true));
        click(root, "At eight o'clock.");
        AppStart.show(home, "listening-question");
        AppStart.tap(part.binding.nextButton);
        AppStart.await(() -> CambridgeRepository.getInstance(home).getQuestionCounts(true).second == 2);
        AppStart.show(home, "listening-finished");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.cambridge_container) instanceof ListeningFinishedFragment);
        assertEquals(Pair.create(1, 2), viewModel.getScorePair());
    }

    /** A speaking part — the microphone permission, the question audio, a WAV recording played back, one retry, then the sample sent to the server. */
    @Test
    public void speakingPartRecordsRetriesOnceAndSendsTheSample() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20); // a microphone hands over a buffer as it fills
                } catch (InterruptedException e) {
                    return 0;
                }
                java.util.Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        HomePageActivity home = openPart("Speaking");
        PracticeSpeakingFragment part = (PracticeSpeakingFragment) home.getSupportFragmentManager().findFragmentById(home.getBinding().sectionContainer.getId());
        AppStart.tap(part.binding.intro.continueButton);
        AppStart.tap(part.binding.intro.continueButton);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(part.binding.intro.continueButton);
        AppStart.await(() -> part.currentQuestion != null);
        AppStart.tap(part.binding.listenButton);
        AppStart.await(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return part.binding.skipButton.getVisibility() == View.VISIBLE; });
        assertEquals(List.of("Skip"), AppStart.texts(part.binding.skipButton));
        AppStart.tap(part.binding.skipButton);
        AppStart.await(() -> new java.io.File(part.audioPath).length() > 44);
        assertEquals(List.of("Stop"), AppStart.texts(part.binding.stopRecordingButton));
        AppStart.tap(part.binding.stopRecordingButton);
        byte[] wav = java.nio.file.Files.readAllBytes(new java.io.File(part.audioPath).toPath());
        AppStart.show(home, "speaking-recorded");
        AppStart.tap(part.binding.playRecordingButton);
        assertTrue(part.mediaPlayer.isPlaying());
        // leaving the app pauses the playback; back in it, play is offered again and plays
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(home);
        system.callActivityOnResume(home);
        AppStart.tap(part.binding.playRecordingButton);
        assertTrue(part.mediaPlayer.isPlaying());
        // retry is locked while the recording plays
        AppStart.await(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return part.binding.retryText.isEnabled(); });
        AppStart.tap(part.binding.retryText);
        AppStart.tap(part.binding.confirmRetryButton);
        AppStart.tap(part.binding.stopRecordingButton);
        assertFalse(part.binding.retryText.isEnabled());
        // The server keeps the samples of earlier tests too.
        List<Map<String, Object>> sent = speakingSamples();
        int earlier = sent.size();
        AppStart.tap(part.binding.nextButton);
        AppStart.await(() -> sent.size() > earlier);
        AppStart.show(home, "speaking-sent");
        assertEquals("RIFF", new String(wav, 0, 4));
        assertTrue(wav.length > 44);
        assertTrue(String.valueOf(sent.get(earlier).get("file_url")).endsWith(new java.io.File(part.audioPath).getName()));
        assertEquals("PT1-Q4", sent.get(earlier).get("QID"));
        java.io.File uploaded = new java.io.File(AppStart.dataDir, "files/audio/" + UserManager.getInstance().getUserId() + "/" + new java.io.File(part.audioPath).getName());
        AppStart.await(uploaded::isFile);
        assertTrue(uploaded.isFile());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> speakingSamples() throws Exception {
        java.lang.reflect.Field field = AppStart.server.getClass().getDeclaredField("speakingSamples");
        field.setAccessible(true);
        return (List<Map<String, Object>>) field.get(AppStart.server);
    }

    /** A writing part — the 15-minute timer, submit from 50 words, the server's score for the sample stored locally. */
    @Test
    public void writingPartSubmitsFiftyWordsAndStoresTheServersScore() throws Exception {
        HomePageActivity home = openPart("Writing");
        SecureTestFragment part = (SecureTestFragment) home.getSupportFragmentManager().findFragmentById(home.getBinding().sectionContainer.getId());
        AppStart.tap(part.binding.introLayout.btnContinue);
        AppStart.tap(part.binding.introLayout.btnContinue);
        assertEquals(900000, part.viewModel.minutesInMillis);
        part.binding.edEnterWords.setText(String.join(" ", java.util.Collections.nCopies(49, "word")));
        assertEquals(View.GONE, part.binding.btnSubmit.getVisibility());
        part.binding.edEnterWords.append(" " + String.join(" ", java.util.Collections.nCopies(11, "word")));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(part.binding.timerProgress.getProgress() >= 2000); // the time bar follows the timer
        AppStart.show(home, "writing-question");
        AppStart.tap(part.binding.btnSubmit);
        // The result is asked for after the server's estimated delay: the paused clock is moved on while waiting.
        AppStart.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return CambridgeRepository.getInstance(home).getQuestionCounts(true).first == 3;
        });
        AppStart.show(home, "writing-submitted");
        // The stand-in server scores a sample one band per 20 words: 60 words give 3 of 9.
        assertEquals(Pair.create(3, 9), part.viewModel.getScorePair());
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view showing text, or the nearest parent that takes the click. */
    private static void click(View root, String text) throws Exception {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        AppStart.tap(view);
        AppStart.await(() -> true);
    }
}
