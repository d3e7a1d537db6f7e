/*
 * Runs one speaking section of a practice test: an intro screen, a permission check, then a
 * per-question loop that records the user's spoken answer to a WAV file and hands it to the shared
 * view model. The first question's section id picks the flow. S1 and S2 play each question's audio
 * from an ExoPlayer playlist, then start a short countdown and a timed recording. S3 shows a
 * sentence to read aloud after a five-second countdown. S4 shows a prompt with bullets, a
 * preparation countdown, then a recording that is submitted by button or when its timer ends.
 * Every exit goes through goBack, which stops the players, recorder and timers and swaps in
 * another fragment.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.R;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PracticeSpeakingFragment extends Fragment {
    /**
     * Plays back the user's own recording. startRecording creates a fresh instance before each
     * recording, and prepareAudio loads the recorded file into it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True while the user's recording is playing. toggleAudioPlayback flips it, and
     * onPlaybackCompleted, onRetry and releaseMediaPlayer clear it.
     */
    public boolean audioPlaying = false;
    /**
     * Position in questions. It is also the ExoPlayer media item index, because the playlist is
     * built in question order.
     */
    public int questionIndex = 0;
    /**
     * Absolute path of the current question's WAV file under the app's files directory, for
     * example ".../user_q7.wav" for question id "q7".
     */
    public String audioPath;
    public FragmentBindingBase binding;
    public CambridgeQuestion currentQuestion;
    /**
     * Timings of the current question. Index 0 is the answer length in seconds for the S1, S2 and
     * S3 flows.
     */
    public int[] answerSeconds;
    /**
     * Holds only the countdown most recently started by startCountdownTimer, so cancel calls
     * through it reach that timer alone.
     */
    public CountDownTimer countDownTimer;
    public WavRecorder recorder;
    public FragmentActivity activity;
    public CambridgeTestViewModel viewModel;
    public String durationText;
    /**
     * Set once the user asks to retry. While it is set, the retry button stays greyed out, which
     * allows one retry per question. The question loaders clear it.
     */
    public boolean retryMode = false;
    public List<CambridgeQuestion> questions;
    public int questionCount;
    public String sectionId;
    public DialogHelper dialog;
    /**
     * Timings of the current S4 question: index 0 is preparation seconds and index 1 is the
     * minimum speaking seconds used by startSubmitCountdown.
     */
    public int[] prepSeconds;
    public boolean timerStarted;
    /**
     * Set by beginAutoTimer so that replaying the question audio does not start the timers again
     * for the same question.
     */
    public boolean autoStarted;
    public boolean countdownStarted;
    /**
     * Last millisUntilFinished seen by the countdown's onTick.
     */
    public long remainingMillis = 0L;
    public boolean speaking = false;
    /**
     * One-second ticker that refreshes the playback time and button states while the user's
     * recording plays.
     */
    public Timer playbackTimer;
    /**
     * Set only when both permissions are granted. onPause checks it before touching players and
     * timers.
     */
    public boolean permissionChecked = false;
    public com.google.android.exoplayer2.ExoPlayer exoPlayer = null;
    /**
     * Bridges ExoPlayer states to the UI: false while buffering, true when ready, null when ended.
     * Values are posted, so observers run on the main thread.
     */
    public final MutableLiveData<Boolean> successState = new MutableLiveData<>();
    /**
     * Remembers that question audio was playing, so only a playing-to-stopped change starts the
     * answer timers.
     */
    public boolean exoPlaying = false;
    private CountDownTimer submitTimer;
    /**
     * Tracks whether recorder.start succeeded and stop has not yet run, so goBack stops the
     * recorder only when it is recording.
     */
    private boolean recorderActive = false;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view comes from data binding, and later code reaches every widget through this
        // binding, including the nested intro layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.cambridge_speaking_question_fragment, container, false);
        View view = binding.getRoot();
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("practice_speaking");
        // The view model's session object doubles as the dialog helper used for permission
        // prompts.
        dialog = viewModel.session;
        questions = viewModel.questions;
        // Without questions the fragment shows only its inflated layout: no listeners are wired,
        // and nothing can start.
        if (questions == null) {
            com.google.firebase.crashlytics.a_2.a().c("null question list: " + CambridgeTestHelper.getTestId(viewModel.isPracticeMode()));
            me.drakeet.support.toast.ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", Toast.LENGTH_LONG).show();
            return view;
        }
        // The view model's question list must be non-empty here. The first question's section id
        // decides which flow the whole fragment runs.
        questionCount = questions.size();
        sectionId = questions.get(0).getSectionId();
        // Binding to the view lifecycle lets LiveData expressions in the layout update only while
        // the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        // The progress bar's maximum is the section duration in milliseconds, as the view model
        // reports it for this section id.
        binding.progressBar.setMax(Integer.parseInt(String.valueOf(viewModel.getDurationMillis(sectionId))));

        showSpeakingSection();

        // Timed sections start loading question audio while the intro is still on screen, so the
        // playlist can already be ready when the user continues.
        if (isTimedSection()) {
            fetchAndPrepareAudio();
        }

        // The retry link opens the confirmation prompt rather than retrying at once.
        binding.retryText.setOnClickListener(this::showRetryPrompt);
        return view;
    }

    /**
     * S1 and S2 are the sections that play question audio through ExoPlayer. Objects.equals
     * returns false for a null section id instead of throwing.
     */
    public final boolean isTimedSection() {
        return Objects.equals(sectionId, "S1") || Objects.equals(sectionId, "S2");
    }

    @SuppressLint("SetTextI18n")
    public final void showSpeakingSection() {
        // The view model returns two lines of section info. Index 0 and index 1 fill the two info
        // texts below.
        String[] questionCounts = viewModel.fillQuestionCount(sectionId);
        binding.intro.sectionInfoLayout.setVisibility(View.VISIBLE);
        binding.intro.secureTestLayout.setVisibility(View.GONE);

        binding.intro.introLayout.setVisibility(View.VISIBLE);
        // Builds a title such as "Speaking Part 2", using the localized word for speaking and the
        // view model's part number.
        binding.intro.partTitleText.setText(String.format(Locale.ENGLISH, "%s Part " + viewModel.getQuestionNumber(), this.getText(R.string.speaking)));
        binding.intro.sectionImage.setImageResource(R.drawable.cambridge_speaking_new);

        // The question area stays hidden until startSection swaps it in for the intro.
        binding.questionLayout.setVisibility(View.GONE);

        binding.intro.firstInfoText.setText(questionCounts[0]);
        binding.intro.secondInfoText.setText(questionCounts[1]);

        // Continue leads to the secure-test notice first. That screen's continue button then runs
        // the permission check.
        binding.intro.continueButton.setOnClickListener(this::showSecureTestIntro);

        Picasso.get().load(R.drawable.title_back_round).into(binding.intro.backIcon);

        binding.intro.backButton.setOnClickListener(this::onCloseClick);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void onCloseClick(View view) {
        AppUtils.playSound(R.raw.button);
        goBack();
    }

    /**
     * Shows the question area, starts at the first question and marks the section as running.
     */
    public final void startSection() {
        binding.questionLayout.setVisibility(View.VISIBLE);
        binding.intro.introLayout.setVisibility(View.GONE);
        questionIndex = 0;
        viewModel.setRunning(true);
        // Stops reacting to player state. Seeking to later question audio causes new buffering and
        // ready values, and without this each one would call showQuestionIntro and restart the
        // section.
        successState.removeObservers(getViewLifecycleOwner());

        switch (sectionId) {
            case "S1":
            case "S2":
                loadSpeakingQuestion();
                break;
            case "S3":
                loadReadAloudQuestion();
                break;
            case "S4":
                loadQuestion();
                break;
            // An unknown section id leaves the fragment at once.
            default:
                goBack();
                break;
        }
    }

    public final void loadReadAloudQuestion() {
        // Each read-aloud question starts with no retry used and a fresh countdown.
        retryMode = false;
        timerStarted = false;

        if (questionIndex < questionCount) {
            currentQuestion = questions.get(questionIndex);
            // The recording file is named after the question id in the app's private files
            // directory, so each question has its own WAV file.
            audioPath = activity.getFilesDir().getAbsolutePath();
            audioPath += "/" + "user_" + currentQuestion.id + ".wav";
            recorder = new WavRecorder(audioPath);

            answerSeconds = currentQuestion.getTimings();

            // Shows the answer length from timings index 0; for example a value of 30 reads "You
            // have 30 seconds to answer". The prompt below replaces this text before the countdown
            // runs.
            binding.timerMessageText.setText(String.format(Locale.ENGLISH, "You have %d seconds to answer", answerSeconds[0]));
            binding.sentenceText.setText(currentQuestion.getQuestionText());
            binding.instructionText.setText(getText(R.string.speaking_partB_instruction));
            binding.sentenceLabel.setText(String.format("%s  ", getText(R.string.sentence)));
            binding.questionCounterText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
            binding.listenButton.setVisibility(View.GONE);
            binding.playingIndicator.setVisibility(View.GONE);
            binding.sentenceText.setVisibility(View.VISIBLE);
            binding.recordingLayout.setVisibility(View.INVISIBLE);
            binding.playbackLayout.setVisibility(View.GONE);
            binding.timerLayout.setVisibility(View.VISIBLE);
            binding.timerMessageText.setVisibility(View.VISIBLE);
            // The countdown area starts invisible rather than gone, so the layout keeps its space.
            // The prompt branch then shows it.
            binding.countdownLayout.setVisibility(View.INVISIBLE);

            if (!timerStarted) {
                //read aloud and start answering after 5 second timer
                binding.timerMessageText.setVisibility(View.VISIBLE);
                binding.timerMessageText.setText(R.string.start_speak_5_seconds);

                //start countdown timer
                binding.countdownLayout.setVisibility(View.VISIBLE);
                // Type 5 is the five-second reading countdown. When it finishes it hides the skip
                // button and calls startAnswerTimer.
                startCountdownTimer(5000, 5);
                com.google.firebase.crashlytics.a_2.a().c("read out loud q type");
                binding.skipButton.setVisibility(View.VISIBLE);
                // Skip ends the reading countdown early and goes straight to answering.
                binding.skipButton.setOnClickListener(this::onSkipPrepClick);
                timerStarted = true;
            } else {
                startAnswerTimer();
            }

            // Next moves to the following question. Past the last question the loader finishes the
            // section without auto-submit.
            binding.nextButton.setOnClickListener(this::onNextClick);
        } else {
            finishQuestion(false);
        }
    }

    /**
     * Releasing the player first stores the recording under the current index. Only then does the
     * index move on.
     */
    private void onNextClick(View view) {
        releaseMediaPlayer();  //release media player resources
        pauseExoPlayback();
        questionIndex++;
        loadReadAloudQuestion();
    }

    private void onSkipPrepClick(View view) {
        // countDownTimer here is the five-second reading countdown started by
        // loadReadAloudQuestion.
        countDownTimer.cancel();
        binding.countdownLayout.setVisibility(View.INVISIBLE);
        startAnswerTimer();
    }

    /**
     * Loads an S4 long-answer question: a description with bullet points, a preparation countdown,
     * and then a recording with a submit step.
     */
    public final void loadQuestion() {
        currentQuestion = questions.get(questionIndex);
        audioPath = activity.getFilesDir().getAbsolutePath();
        audioPath += "/" + "user_" + currentQuestion.id + ".wav";
        recorder = new WavRecorder(audioPath);

        binding.recordingLayout.setVisibility(View.INVISIBLE);

        prepSeconds = currentQuestion.getTimings();

        if (questionIndex < questionCount) {
            // The description uses "^" as a separator. For "Talk about a trip^Where^Who with", the
            // text becomes "Talk about a trip", and "Where" and "Who with" become bullet rows with
            // newlines removed.
            String[] descriptor = currentQuestion.getDescription().split("\\^");
            List<String> descriptionList = new ArrayList<>();
            for (int i = 0; i < descriptor.length; i++) {
                if (i == 0) binding.descriptionText.setText(descriptor[0]);
                else descriptionList.add(descriptor[i].replace("\n", ""));
            }
            for (String txt : descriptionList) {
                // Each bullet row is a horizontal layout with a 30 by 30 pixel grey dot and a text
                // line, added to bulletContainer.
                LinearLayout layout = new LinearLayout(this.getContext());
                layout.setLayoutParams(new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView bullet = new ImageView(this.getContext());
                bullet.setImageResource(R.drawable.cambridge_bullet_grey_circle);
                LinearLayout.LayoutParams bullet_param = new LinearLayout.LayoutParams(30, 30);
                // The top margin of 25 pixels lines the dot up with the text, which has its own
                // top padding of 10.
                bullet_param.setMargins(0, 25, 8, 0);
                bullet.setLayoutParams(bullet_param);
                layout.addView(bullet);

                TextView textView = new TextView(this.getContext());
                textView.setText(txt);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setTextSize(16);
                textView.setPadding(5, 10, 0, 3);
                textView.setTextColor(ContextCompat.getColor(
                        requireContext(), R.color.indigo));
                layout.addView(textView);
                binding.bulletContainer.addView(layout);

                binding.questionText.setText(currentQuestion.getQuestionText());
                binding.descriptionText.setText(descriptor[0]);
            }
            binding.listenLayout.setVisibility(View.GONE);
            binding.longAnswerLayout.setVisibility(View.VISIBLE);
            binding.questionText.setText(currentQuestion.getQuestionText());
            binding.timerLayout.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.GONE);
            binding.playRecordingButton.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
            binding.instructionText.setText(getText(R.string.speaking_long_answer_instruction));
            binding.playbackLayout.setVisibility(View.GONE);
            binding.timerMessageText.setVisibility(View.VISIBLE);
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.timerMessageText.setText(String.format(Locale.ENGLISH, "You have %d seconds to prepare your answer", prepSeconds[0]));

            // Posting waits until the new rows are laid out, so the scroll reaches the real bottom
            // of the content.
            binding.scrollView.post(this::scrollToBottom);
            // Type 1 counts down the preparation seconds. For example 45 gives a 45000 ms timer,
            // and when it finishes it calls startSubmitCountdown to begin recording.
            startCountdownTimer(prepSeconds[0] * 1000, 1);
            binding.skipButton.setVisibility(View.VISIBLE);
            // Skip ends preparation early and starts speaking right away.
            binding.skipButton.setOnClickListener(this::onSpeakEarlyClick);
        } else {
            finishQuestion(false);
        }
    }

    private void onSpeakEarlyClick(View view) {
        // Cancels the preparation countdown so its onFinish cannot start a second submit
        // countdown.
        countDownTimer.cancel();
        startSubmitCountdown();
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Same scroll as scrollToBottom. It is used when the submit area appears.
     */
    private void scrollToEnd() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before permissions are granted no player or timer has started, so there is nothing to
        // pause.
        if (permissionChecked) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Calling the completion handler directly resets the playback and retry buttons as
                // if the recording had ended, and clears audioPlaying.
                onPlaybackCompleted(mediaPlayer);
            }
            if (countDownTimer != null) countDownTimer.cancel();
            if (playbackTimer != null) playbackTimer.cancel();
            // Pausing question audio also clears the playing indicator through resetListenState.
            if (exoPlayer != null) pauseExoPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no view, as after an early failure in onCreateView, no key listener can be
        // attached.
        if (getView() == null) {
            return;
        }

        // The root view must hold focus for its key listener to receive the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onKeyBack);
    }

    @SuppressLint("SetTextI18n")
    public final void loadSpeakingQuestion() {
        retryMode = false;
        // Clearing both flags lets beginAutoTimer run its five-second countdown again for this
        // question.
        autoStarted = false;
        countdownStarted = false;

        binding.timerLayout.setVisibility(View.VISIBLE);
        binding.playbackLayout.setVisibility(View.GONE);
        binding.countdownLayout.setVisibility(View.GONE);
        binding.recordingLayout.setVisibility(View.GONE);
        binding.submitLayout.setVisibility(View.GONE);
        binding.listenLayout.setVisibility(View.VISIBLE);

        binding.playingIndicator.setVisibility(View.INVISIBLE);
        // The counter is one-based: the first of four questions shows "1/4".
        binding.questionCounterText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));

        if (questionIndex < questionCount) {
            currentQuestion = questions.get(questionIndex);
            audioPath = activity.getFilesDir().getAbsolutePath();
            audioPath += "/" + "user_" + currentQuestion.id + ".wav";
            recorder = new WavRecorder(audioPath);


            // Only index 0 of the timings, the answer seconds, is used in this flow.
            answerSeconds = currentQuestion.getTimings();

            binding.clockImage.setImageResource(R.drawable.ic_indigo_bg_clock);
            // Listen plays this question's media item. enableListen later rebinds the button to
            // onListenButtonClick.
            binding.listenButton.setOnClickListener(this::onReplayClick);
            // Next stores the recording, stops question audio, and loads the following question,
            // or finishes the section after the last one.
            binding.nextButton.setOnClickListener(this::onAnswerNextClick);
        } else {
            finishQuestion(false);
        }
    }

    private void onReplayClick(View view) {
        AppUtils.playSound(R.raw.button);
        // The progress spinner shows until playQuestionAudio swaps it for the playing indicator.
        binding.listenProgress.setVisibility(View.VISIBLE);
        playQuestionAudio(questionIndex);
    }

    private void onAnswerNextClick(View view) {
        AppUtils.playSound(R.raw.button);
        binding.timerMessageText.setVisibility(View.INVISIBLE);

        releaseMediaPlayer();  //release media player resources
        pauseExoPlayback();
        questionIndex++;
        loadSpeakingQuestion();
    }

    /**
     * Question audio for index i is media item i, because prepareExoPlaylist adds one item per
     * question in list order.
     */
    public final void playQuestionAudio(int index) {
        ErrorLogger.log("ExoPlayQuestionAudio");
        binding.playingIndicator.setVisibility(View.VISIBLE);
        binding.listenProgress.setVisibility(View.GONE);
        // position unset: start of the media item
        exoPlayer.seekTo(index, -9223372036854775807L);
        // The player pauses at the end of the item (setPauseAtEndOfMediaItems), and that pause
        // drives the answer timer through onIsPlayingChanged.
        exoPlayer.play();
    }

    /**
     * Bound to the stop-recording button: it ends the answer early, stops the recorder through
     * showAnswerControls, and shows the playback controls.
     */
    private void onStartSpeakingClick(View view) {
        AppUtils.playSound(R.raw.button);
        showAnswerControls();

        binding.stopRecordingButton.setVisibility(View.GONE);
        binding.recordingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the answer phase: cancels any pending countdown, shows the answer length, runs a type
     * 0 countdown and starts recording. A type 0 countdown calls showAnswerControls when it ends.
     */
    public final void startAnswerTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
        if (currentQuestion != null) {
            answerSeconds = currentQuestion.getTimings();
            playFadeAnimation();
            binding.skipButton.setVisibility(View.GONE);
            binding.timerMessageText.setVisibility(View.VISIBLE);
            binding.timerMessageText.setText(String.format(Locale.ENGLISH, "You have %d seconds to answer", answerSeconds[0]));
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.playingIndicator.setVisibility(View.GONE);
            // For example 20 answer seconds gives a 20000 ms countdown. Ticks show whole seconds
            // left by integer division, so 14500 ms shows "14".
            startCountdownTimer(answerSeconds[0] * 1000, 0);
            startRecording();
            binding.recordingLayout.setVisibility(View.VISIBLE);
            binding.stopRecordingLabel.setVisibility(View.VISIBLE);
            binding.stopRecordingButton.setVisibility(View.VISIBLE);
            // The stop button ends recording before the countdown runs out. The countdown is
            // cancelled inside prepareAudio.
            binding.stopRecordingButton.setOnClickListener(this::onStartSpeakingClick);
        } else {
            com.google.firebase.crashlytics.a_2.a().c("Null speaking question " + questionIndex);
        }
    }

    /**
     * Play/pause toggle for the user's own recording. It creates and prepares a MediaPlayer only
     * when none exists; otherwise it reuses the one prepareAudio loaded.
     */
    public final void toggleAudioPlayback() {
        binding.stopRecordingLabel.setVisibility(View.GONE);
        binding.stopRecordingButton.setVisibility(View.GONE);

        if (!audioPlaying) {
            audioPlaying = true;
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer = null;
            }

            if (mediaPlayer != null) {
                mediaPlayer.start();

                playbackTimer = new Timer();

                // The ticker fires every 1000 ms from a background thread. Each tick hops to the
                // UI thread before touching views.
                playbackTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            activity.runOnUiThread(this::onTimerTick);
                        }
                    }

                    private void onTimerTick() {
                        // While playback runs, retry is disabled so the user cannot start a new
                        // recording over the one being played.
                        if (!speaking && mediaPlayer != null && mediaPlayer.isPlaying()) {
                            binding.playRecordingButton.setVisibility(View.GONE);
                            binding.retryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
                            binding.retryButton.setEnabled(false);
                            binding.retryText.setEnabled(false);
                            binding.retryText.setTextColor(ContextCompat.getColor(activity, R.color.light_grey_primary_text));
                            binding.playbackTimeText.post(() -> updateTimeDisplay());
                        } else {  //media player stopped or released
                            binding.playRecordingButton.setEnabled(true);
                            // The ticker stops itself once playback has stopped or the player has
                            // been released.
                            playbackTimer.cancel();
                            playbackTimer.purge();
                            // Retry is re-enabled only if this question's single retry has not
                            // been used.
                            if (!retryMode) {
                                binding.retryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
                                binding.retryButton.setEnabled(true);
                                binding.retryText.setEnabled(true);
                                binding.retryText.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
                            } else {
                                binding.retryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
                                binding.retryButton.setEnabled(false);
                                binding.retryText.setEnabled(false);
                                binding.retryText.setTextColor(ContextCompat.getColor(activity, R.color.light_grey_primary_text));
                            }
                            binding.playRecordingButton.setVisibility(View.VISIBLE);
                            // Rebinds the play button so the next tap goes straight back into
                            // toggleAudioPlayback.
                            binding.playRecordingButton.setOnClickListener(this::handleAutoStartClick);
                            if (binding.playbackLayout.getVisibility() == View.VISIBLE) {
                                binding.playbackTimeText.setText(durationText);
                            }
                        }
                    }

                    private void handleAutoStartClick(View view) {
                        if (!speaking) {
                            // The button is disabled until the ticker or the completion handler
                            // re-enables it, which blocks double taps.
                            binding.playRecordingButton.setEnabled(false);
                        }
                        toggleAudioPlayback();
                    }

                    private void updateTimeDisplay() {
                        if (mediaPlayer != null) {
                            // Shows the current position as mm:ss, for example 65000 ms as
                            // "01:05".
                            binding.playbackTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
                        }
                    }
                }, 0, 1000);

                // The completion handler restores the buttons even when playback ends between two
                // ticks.
                mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            }
        } else {
            audioPlaying = false;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Runs when the recording finishes playing, and from onPause. It resets the buttons and clears
     * audioPlaying so the next tap starts playback again.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        binding.playRecordingButton.setEnabled(true);
        if (!retryMode) {
            binding.retryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
            binding.retryButton.setEnabled(true);
            binding.retryText.setEnabled(true);
            binding.retryText.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        } else {
            binding.retryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
            binding.retryButton.setEnabled(false);
            binding.retryText.setEnabled(false);
            binding.retryText.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.light_grey_primary_text));
        }
        binding.playRecordingButton.setVisibility(View.VISIBLE);
        if (binding.playbackLayout.getVisibility() == View.VISIBLE) {
            // After playback ends, the label goes back to the total length computed in
            // prepareAudio.
            binding.playbackTimeText.setText(durationText);
        }

        audioPlaying = false;
    }

    private void showRetryPrompt(View view) {
        AppUtils.playSound(R.raw.button);
        // Retry mode is set as soon as the prompt opens. Cancelling clears it, and confirming
        // keeps it.
        retryMode = true;

        binding.retryDialog.setVisibility(View.VISIBLE);

        // Builds "You have only one chance to retry this question" with "one chance " in indigo
        // and the rest in dark grey.
        SpannableStringBuilder retrySpannable = new SpannableStringBuilder();

        SpannableString base = new SpannableString("You have only ");
        base.setSpan(new ForegroundColorSpan(ApplicationClass.getInstance().getResources().getColor(R.color.dark_grey_primary_text)), 0, base.length(), 0);
        retrySpannable.append(base);

        SpannableString indigo = new SpannableString("one chance ");
        indigo.setSpan(new ForegroundColorSpan(ApplicationClass.getInstance().getResources().getColor(R.color.indigo)), 0, indigo.length(), 0);
        retrySpannable.append(indigo);

        SpannableString mutedEnd = new SpannableString("to retry this question");
        mutedEnd.setSpan(new ForegroundColorSpan(ApplicationClass.getInstance().getResources().getColor(R.color.dark_grey_primary_text)), 0, mutedEnd.length(), 0);
        retrySpannable.append(mutedEnd);

        binding.retryMessageText.setText(retrySpannable, TextView.BufferType.SPANNABLE);

        binding.cancelRetryButton.setOnClickListener(this::onCancelRetry);
        binding.confirmRetryButton.setOnClickListener(this::onRetry);
    }

    /**
     * Confirming a retry records the answer again. startAnswerTimer makes a new MediaPlayer and
     * the same recorder writes to the same path.
     */
    private void onRetry(View view) {
        binding.retryDialog.setVisibility(View.GONE);
        viewModel.trackButtonClick("retry");
        retryMode = true;
        AppUtils.playSound(R.raw.button);
        // Resets the timer label to the full answer length before the new countdown's first tick.
        binding.timerText.setText(String.format(Locale.ENGLISH, "%d", answerSeconds[0]));
        binding.timerLayout.setVisibility(View.VISIBLE);
        binding.nextButton.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
        // release media player resources
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            audioPlaying = false;
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        startAnswerTimer();
        binding.playbackLayout.setVisibility(View.GONE);
    }

    private void onCancelRetry(View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick("cancel_retry");
        // Clearing the flag keeps the retry button available for later.
        retryMode = false;
        binding.retryDialog.setVisibility(View.GONE);
    }

    /**
     * Switches from recording to review: hides the stop controls, shows playback and retry, and
     * then stops the recorder through prepareAudio.
     */
    public final void showAnswerControls() {
        binding.stopRecordingLabel.setVisibility(View.GONE);
        binding.stopRecordingButton.setVisibility(View.GONE);
        binding.playRecordingButton.setVisibility(View.VISIBLE);
        binding.playRecordingButton.setEnabled(true);
        binding.retryText.setVisibility(View.VISIBLE);
        binding.retryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
        binding.retryButton.setEnabled(true);
        binding.retryText.setEnabled(true);
        binding.retryText.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        binding.timerLayout.setVisibility(View.GONE);
        binding.playbackLayout.setVisibility(View.VISIBLE);
        // A question whose retry is already used shows the retry button greyed out and disabled.
        if (retryMode) {
            binding.retryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
            binding.retryButton.setEnabled(false);
            binding.retryText.setEnabled(false);
            binding.retryText.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.light_grey_primary_text));
        }

        // The play button disables itself on tap and starts playback of the recording.
        binding.playRecordingButton.setOnClickListener((View v) -> onRecordClick(v));

        prepareAudio();
    }

    private void onRecordClick(View view) {
        binding.playRecordingButton.setEnabled(false);
        toggleAudioPlayback();
    }

    // stops the recording and loads the recorded file into the media player
    public final void prepareAudio() {
        binding.stopRecordingLabel.setVisibility(View.GONE);
        binding.stopRecordingButton.setVisibility(View.GONE);
        // Cancels the answer countdown so it cannot call showAnswerControls again after an early
        // stop.
        if (countDownTimer != null) countDownTimer.cancel();
        try {
            if (recorder != null) {
                recorder.stop();
                recorderActive = false;
                // Re-enables question audio once recording has stopped, but only in flows that
                // show the listen button.
                if (binding.listenButton.getVisibility() == View.VISIBLE) enableListen();
            }
            if (mediaPlayer != null) {
                // Loads the finished WAV file into the player created by startRecording. Errors
                // from either call are printed, and the step below still runs.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepare();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null && binding.playbackLayout.getVisibility() == View.VISIBLE) {
            // The total length is kept in durationText so the playback label can fall back to it
            // when playback stops.
            durationText = formatTime(mediaPlayer.getDuration());
            binding.playbackTimeText.setText(durationText);
        }
    }

    /**
     * Builds a fresh ExoPlayer with one media item per question. Each URL is taken at the
     * question's index and tagged with the question id, so audioUrls needs at least as many
     * entries as questions.
     */
    private void prepareExoPlaylist(ArrayList<String> audioUrls) {
        if (audioUrls != null) {
            // Releasing first means a new URL list never leaves an older player running.
            releaseExoPlayer();
            exoPlayer = new SimpleExoPlayer.Builder(ApplicationClass.getInstance()).build();
            //add one media item per question
            for (int i = 0; i < questions.size(); i++) {
                ErrorLogger.log("Exo: Adding media item %s", i + 1);
                com.google.android.exoplayer2.MediaItem mediaItem = new com.google.android.exoplayer2.MediaItem.Builder()
                        .setUri(audioUrls.get(i))
                        .setMediaId(questions.get(i).id)
                        .build();
                exoPlayer.addMediaItem(mediaItem);
            }

            exoPlayer.addListener(new com.google.android.exoplayer2.Player.Listener() {
                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    ErrorLogger.log("Exo: Player error");
                    reportAudioError(new ArrayMap<String, Object>() {{
                        put("source", "onExoplayerErrorListener");
                        put("code", error.errorCode);
                        put("extra", error.getMessage());
                        put("name", error.getErrorCodeName());
                    }});
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    ErrorLogger.log("Exo: isPlayingChanged %s", isPlaying);
                    if (isPlaying) {
                        exoPlaying = true;
                    } else {
                        // A stop while buffering is only a stall, so it is ignored. Any other stop
                        // after playing, such as the pause at the end of an item, ends the
                        // listening phase and starts the countdown.
                        if (exoPlaying && (exoPlayer == null || exoPlayer.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_BUFFERING)) {
                            pauseExoPlayback();
                            beginAutoTimer();
                            exoPlaying = false;
                        }
                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    ErrorLogger.log("Exo: PlaybackStateChanged %s", playbackState);
                    switch (playbackState) {
                        case com.google.android.exoplayer2.Player.STATE_BUFFERING:
                            // Buffering posts false, which shows the loading state and a toast
                            // through onSuccessStateChanged.
                            successState.postValue(false);
                            break;
                        case com.google.android.exoplayer2.Player.STATE_READY:
                            successState.postValue(true);
                            break;
                        case com.google.android.exoplayer2.Player.STATE_ENDED:
                            // Ended posts null, which onSuccessStateChanged handles the same way
                            // as buffering.
                            successState.postValue(null);
                            break;
                    }
                }
            });

            // Without this the player would continue into the next question's audio instead of
            // stopping after the current one.
            exoPlayer.setPauseAtEndOfMediaItems(true);
            exoPlayer.prepare();
            ErrorLogger.log("Exo: Preparing playlist");
        } else {
            // A null URL list creates no player, so the listen button cannot play. The failure is
            // reported with its source.
            reportAudioError(new ArrayMap<String, Object>(){{ put("source", "nullAudioURLsList");}});
        }
    }

    /**
     * A true value starts the section. False or null shows the loading indicator. With no network
     * only a toast is shown, whatever the value.
     */
    private void onSuccessStateChanged(Boolean preparing) {
        ErrorLogger.log("Exo: SuccessStateChanged %s", preparing);
        if (!AppUtils.isNetworkConnected()) {
            me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), R.string.no_internet_try_again, Toast.LENGTH_LONG).show();

        } else if (preparing != null && preparing) {
            showQuestionIntro();
        } else {
            showLoading();
            me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), R.string.initializing_audio, Toast.LENGTH_SHORT).show();
        }
    }

    public final void observeSuccessState() {
        // Observed only in timed sections after permissions are granted. Because LiveData delivers
        // its latest value, a player that is already ready starts the section at once.
        successState.observe(getViewLifecycleOwner(), this::onSuccessStateChanged);
    }

    public final void showQuestionIntro() {
        // The start button and loading indicator live in the host activity, not in this fragment's
        // layout.
        showStartButton();
        startSection();
        // A section id with no screen has already left the section and stopped its timer.
        if (viewModel.isRunning()) observeSubmitResult(sectionId);
    }

    public final void pauseExoPlayback() {
        ErrorLogger.log("ExoStopQuestionAudio");
        // Safe to call before the player exists or after it is released; it then only resets the
        // listen state.
        if (exoPlayer != null) exoPlayer.pause();
        resetListenState();
    }

    public final void releaseExoPlayer() {
        ErrorLogger.log("ExoClearQuestionAudio");
        if (exoPlayer != null) {
            audioPlaying = false;
            exoPlayer.stop();
            exoPlayer.release();
            // Clearing the field makes later pause and release calls do nothing to the player.
            exoPlayer = null;
        }
        resetListenState();
    }

    /**
     * Re-enables the question-audio button after recording and binds it to the listen handler.
     */
    public final void enableListen() {
        binding.listenButton.setEnabled(true);
        binding.listenButton.setFocusable(true);
        binding.listenButton.setClickable(true);
        binding.listenButton.setAlpha(1.0f);
        binding.listenButton.setOnClickListener(this::onListenButtonClick);
    }

    public final void disableListen() {
        // Disabling listen also pauses question audio, so it cannot play into the recording.
        pauseExoPlayback();
        binding.listenButton.setEnabled(false);
        binding.listenButton.setFocusable(false);
        binding.listenButton.setClickable(false);
        binding.listenButton.setAlpha(0.5f);
        binding.listenButton.setOnClickListener(null);
    }

    public final void resetListenState() {
        binding.playingIndicator.setVisibility(View.INVISIBLE);
        // Re-allows taps that onListenButtonClick blocked while audio played.
        binding.listenButton.setClickable(true);
    }

    private void onListenButtonClick(View view) {
        AppUtils.playSound(R.raw.button);
        ErrorLogger.log("Inside listenButtonClick");
        // Blocks repeated taps until playback stops and resetListenState runs.
        binding.listenButton.setClickable(false);
        playQuestionAudio(questionIndex);
    }

    /**
     * Asks for microphone access first, then storage, on Android 6.0 and above. Each denial shows
     * one prompt and returns; the user must press continue again to re-check.
     */
    public final void checkPermissionsAndStart() {
        ErrorLogger.log("ExoContinueButtonClick");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionChecked = false;
            dialog.showPermissionRequest(getActivity(), Manifest.permission.RECORD_AUDIO);
            dialog.setDismissListener(this::onRecordPermissionDismissed);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionChecked = false;
            dialog.showPermissionRequest(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dialog.setDismissListener(this::onStoragePermissionDismissed);
        } else {
            // With both permissions granted, timed sections wait for the player to be ready and
            // the others start at once.
            dialog.setDismissListener(this::onPermissionDismissed);
            permissionChecked = true;
            if (isTimedSection()) {
                observeSuccessState();
            } else {
                showQuestionIntro();
            }
        }
    }

    private void onPermissionDismissed(DialogInterface dialog) {
        // Skips the dismiss when the host is gone or finishing, where touching the dialog could
        // fail.
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return;

        this.dialog.dismiss();
    }

    private void onStoragePermissionDismissed(DialogInterface dialog) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return;

        this.dialog.dismiss();
    }

    private void onRecordPermissionDismissed(DialogInterface dialog) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return;

        this.dialog.dismiss();
    }

    public final void showStartButton() {
        // Both views are looked up by id in the host activity, so that activity's layout must
        // contain them.
        activity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.GONE);
    }

    /**
     * Starts a one-second-tick countdown whose type picks the behaviour: 0 is the answer timer, 1
     * is S4 preparation, 3 is the submit-countdown label, 5 is the five-second read before
     * answering, and 6 starts nothing.
     */
    public final void startCountdownTimer(int milliseconds, final int type) {
        if (type == 6) return;

        countDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Type 3 runs beside the submit timer, which owns timerText, so it writes only to
                // its own label.
                if (type != 3) {
                    binding.timerText.setText(String.format(Locale.ENGLISH, "%d", remainingMillis / 1000));
                }

                if (type == 1) {
                    if (binding.timerText.getText().equals("5")) {
                        binding.timerMessageText.setText(getResources().getString(R.string.start_speak_5_seconds));
                    }
                }
                if (type == 3) {
                    // With 11000 ms, the first tick shows "10 sec", matching the ten-second submit
                    // message.
                    binding.submitCountdownText.setText(String.format("%s sec", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Types 0, 1 and 5 act when they finish; type 3 only ends its label updates.
                if (type == 0) {
                    showAnswerControls();
                    binding.timerText.setText("");
                } else if (type == 1) {
                    startSubmitCountdown();
                } else if (type == 5) {
                    //start answering after 5-second read timer
                    binding.skipButton.setVisibility(View.GONE);
                    startAnswerTimer();
                }
            }
        }.start();
    }

    /**
     * Starts S4 recording and a timer of the minimum speaking time plus ten seconds. Submit
     * unlocks at the minimum, and the answer is auto-submitted when the timer ends.
     */
    public final void startSubmitCountdown() {
        binding.skipButton.setVisibility(View.GONE);
        binding.submitLayout.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(false);

        binding.scrollView.post(this::scrollToEnd);
        binding.timerMessageText.setText(R.string.speak_at_least_minute);
        binding.recordingLayout.setVisibility(View.VISIBLE);
        playFadeAnimation();
        binding.playbackLayout.setVisibility(View.GONE);
        startRecording();
        // For prepSeconds[1] = 60 the timer runs 70000 ms. timerText counts elapsed seconds up: 70
        // minus whole seconds left.
        submitTimer = new CountDownTimer((prepSeconds[1] + 10) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeLeft = String.valueOf(prepSeconds[1] + 10 - millisUntilFinished / 1000);
                binding.timerText.setText(timeLeft);
                // At 60 elapsed (millisUntilFinished between 10000 and 10999) the 11-second label
                // countdown starts, submit turns blue, and the user is told the answer goes in ten
                // seconds.
                if (timeLeft.equals(String.valueOf(prepSeconds[1]))) {
                    binding.submitCountdownText.setVisibility(View.VISIBLE);
                    startCountdownTimer(11000, 3);
                    Picasso.get().load(R.drawable.tick_green_circle).into(binding.clockImage);
                    binding.submitButton.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
                    binding.submitButton.setEnabled(true);
                    binding.timerMessageText.setText("Your answer will be submitted in 10 seconds");
                    binding.submitButton.setOnClickListener(this::onAutoSubmitClick);
                }
            }

            // A manual submit stops the recorder, stores the answer, and finishes the section as
            // not auto-submitted.
            private void onAutoSubmitClick(View view) {
                AppUtils.playSound(R.raw.button);
                prepareAudio();
                releaseMediaPlayer();
                finishQuestion(false);
            }

            @Override
            public void onFinish() {
                // When the timer runs out the same steps run, but the section is marked as
                // auto-submitted.
                binding.recordingLayout.setVisibility(View.GONE);
                prepareAudio();
                releaseMediaPlayer();
                finishQuestion(true);
            }
        }.start();
    }

    /**
     * Replaces the playback player with a new one so prepareAudio can load the new file, then
     * starts the WAV recorder.
     */
    public final void startRecording() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        try {
            if (recorder != null) {
                recorder.start();
                recorderActive = true;
                // Question audio is disabled for as long as the recorder runs.
                if (binding.listenButton.getVisibility() == View.VISIBLE) disableListen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start leaves recorderActive false, so goBack will not try to stop the
            // recorder.
            me.drakeet.support.toast.ToastCompat.makeText(getActivity(), "An error occurred while recording. Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    public final void reportAudioError(ArrayMap<String, Object> details) {
        binding.playingIndicator.setVisibility(View.INVISIBLE);
        binding.listenContainer.setClickable(true);
        me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), "Error fetching audio. Please try again.", Toast.LENGTH_LONG).show();

        // Adds the current question's id and audio file name when the index is valid. Otherwise it
        // records the bad index, for example "3 from 3".
        if (questions != null && !questions.isEmpty()) {
            if (questionIndex < questions.size()) {
                details.put("questionID", questions.get(questionIndex).id);
                details.put("audioFileName", questions.get(questionIndex).audioFileName);

            } else {
                details.put("invalidIndex", questionIndex + " from " + questions.size());
            }
        }

        ErrorLogger.log("Exo: %s", details.toString());
        viewModel.sendEvent("audioError", details);
    }

    public final void showLoading() {
        activity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.VISIBLE);
    }

    /**
     * Runs when question audio stops after playing. The first time for a question it starts the
     * five-second countdown; later plays change nothing because autoStarted is set.
     */
    public final void beginAutoTimer() {
        resetListenState();
        if (!autoStarted) {
            if (!countdownStarted) {
                //read aloud and start answering after 5 second timer
                binding.timerMessageText.setVisibility(View.VISIBLE);
                binding.timerMessageText.setText(R.string.start_speak_5_seconds);

                //start countdown timer
                binding.countdownLayout.setVisibility(View.VISIBLE);
                // Type 5 calls startAnswerTimer when it ends. The skip button below does the same
                // at once.
                startCountdownTimer(5000, 5);
                com.google.firebase.crashlytics.a_2.a().c("startTimerAutomatically");
                binding.skipButton.setVisibility(View.VISIBLE);
                binding.skipButton.setOnClickListener(this::onAutoStartClick);
                countdownStarted = true;
            } else {
                startAnswerTimer();
            }
            autoStarted = true;
        }
    }

    private void onAutoStartClick(View view) {
        // countDownTimer is the five-second countdown from beginAutoTimer, so cancelling it keeps
        // it from starting a second answer timer.
        countDownTimer.cancel();
        binding.countdownLayout.setVisibility(View.INVISIBLE);
        startAnswerTimer();
    }

    public final void playFadeAnimation() {
        // Blinks the recording dot between alpha 0.1 and 1 every 60 ms. Repeat mode 2 reverses
        // each cycle, and a count of -1 repeats without end.
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(binding.recordingIndicator, "alpha", 0.1f, 1.0f);
        animator.setDuration(60);
        animator.setRepeatMode(2);
        animator.setRepeatCount(-1);
        animator.start();
    }

    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The duration is read before release, while the player still holds the prepared
            // recording. That stores the answer for the current index, so callers must release
            // before moving questionIndex.
            viewModel.recordTimedAnswer(questionIndex, audioPath, mediaPlayer.getDuration());
            if (mediaPlayer.isPlaying()) {
                audioPlaying = false;
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        // Acting only on key-up handles each back press once. Returning true consumes it so the
        // activity does not also go back.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
        }
        return false;
    }

    public final void fetchAndPrepareAudio() {
        ErrorLogger.log("Exo: fetchAndPrepareAudioFiles");
        // Every new URL list emitted while the view exists rebuilds the playlist.
        viewModel.getAudioUrls().observe(getViewLifecycleOwner(), this::prepareExoPlaylist);
    }

    private void showSecureTestIntro(final View view) {
        binding.intro.sectionInfoLayout.setVisibility(View.GONE);
        binding.intro.secureTestLayout.setVisibility(View.VISIBLE);
        binding.intro.secureTestImage.setImageResource(R.drawable.cambridge_speaking_new);
        // States the section time limit in minutes, as the view model reports it for this section.
        binding.intro.secureTestText.setText(String.format(Locale.ENGLISH, "For the next %d minutes, you will be taking a secure test",
                viewModel.getTimeLimitMinutes(sectionId)));
        binding.intro.continueButton.setOnClickListener(this::onContinueButtonClick);
    }

    private void onContinueButtonClick(View view) {
        AppUtils.playSound(R.raw.button);
        checkPermissionsAndStart();
    }

    /**
     * Teardown order matters: question audio stops, the recorder stops only if active, and
     * releaseMediaPlayer stores the last recording before the timers stop and the fragment is
     * replaced.
     */
    public final void goBack() {
        com.google.firebase.crashlytics.a_2.a().c("goBack");
        releaseExoPlayer();
        if (recorderActive) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorderActive = false;
        }
        releaseMediaPlayer();
        if (countDownTimer != null) countDownTimer.cancel();
        if (submitTimer != null) submitTimer.cancel();
        viewModel.stopTimer();
        if (playbackTimer != null) playbackTimer.cancel();
        if (activity != null) {
            speaking = false;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new FragmentSwitchCallbacks());
            // Allowing state loss lets this run from timer callbacks after the activity has saved
            // its state, where a normal commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Tells the view model how the section ended (auto-submitted or not) before leaving the
     * screen.
     */
    public final void finishQuestion(boolean isAutoSubmit) {
        viewModel.finishSection(isAutoSubmit);
        goBack();
    }

    public final void observeSubmitResult(String section) {
        // The view model's section timer reports true when time is up, which auto-submits the
        // section; other values are ignored.
        viewModel.startSectionTimer(section).observe(getViewLifecycleOwner(), this::onSubmitResult);
    }

    private void onSubmitResult(Boolean success) {
        if (success) finishQuestion(true);
    }

    /**
     * Formats milliseconds as mm:ss after dropping whole hours. For example 3725000 ms leaves
     * 125000, which is 2 minutes and 5 seconds: "02:05".
     */
    public final String formatTime(long millis) {
        long newMillis = millis % 3600000;
        int minutes = (int) ((newMillis) / 60000);
        int seconds = (int) (((newMillis) % 60000) / 1000);
        return String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", seconds);
    }
}
