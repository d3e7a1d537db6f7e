/*
 * Runs one proctored speaking section inside a fragment. It shows the section instructions, then
 * waits until the proctoring camera and, for sections S1 and S2, the question-audio playlist both
 * report ready before walking the question list and recording each answer to a .wav file.
 * Readiness flows through LiveData: seltevexReady and audioReady feed a MediatorLiveData whose
 * first true value calls startTest, which picks one of three setup methods by section code. Each
 * question moves through countdowns made by startCountdown, whose mode decides what onFinish does
 * next. The recorder, the answer-replay MediaPlayer and the prompt ExoPlayer are shared fields
 * that goBack tears down, and navigateNext replaces this fragment when the section is left.
 */
package com.zensatra.upskill.proctored;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.support.toast.ToastCompat;

import unnamed.WavRecorder;
import unnamed.AssessmentViewModel;
import androidx.fragment.app.Fragment;
import unnamed.CambridgeQuestion;
import unnamed.CambridgeTestViewModel;
import unnamed.DialogHelper;
import unnamed.Logger3;
import unnamed.PlayerEventHelper;
import unnamed.PlayerEventHelperV2;
import android.animation.ObjectAnimator;
import unnamed.VideoSizeHelper;
import unnamed.b03;
import unnamed.bb3;
import unnamed.ka;
import unnamed.qf0;
import unnamed.t42;

public class CambridgeProctoredSpeakingQuestionFragment extends Fragment{

    /**
     * Countdown modes passed to startCountdown, where onFinish branches on them. TIMER_LISTEN
     * times the spoken answer and on finish opens the replay panel. TIMER_SPEAK is the part-3
     * preparation time and leads into startSubmitCountdown.
     */
    private static final int TIMER_LISTEN = 0;
    private static final int TIMER_SPEAK = 1;
    /**
     * TIMER_PREPARE and TIMER_READ_ALOUD share the value 5. The lead-in started by startAutoTimer
     * therefore ends in the same onFinish branch as the read-aloud one and calls beginAnswerTimer.
     */
    private static final int TIMER_PREPARE = 5;
    /**
     * TIMER_SUBMIT_LONG only drives the "N sec" text in submitTiming and has no onFinish branch;
     * submitTimer decides when the answer is submitted.
     */
    private static final int TIMER_SUBMIT_LONG = 3;
    private static final int TIMER_READ_ALOUD = 5;
    // Marks that no resumable countdown is running
    private static final int TIMER_STOPPED = 6;


    /**
     * Path of the current answer's file, the app files dir plus "/user_<questionId>.wav". Each
     * setup method sets it per question; WavRecorder writes it and MediaPlayer reads it back.
     */
    public String audioFilePath;
    public String sectionCode;
    /**
     * The most recently started countdown. startCountdown replaces this field with a new timer, so
     * phase changes such as beginAnswerTimer and prepareListenAudio cancel it themselves first.
     */
    public CountDownTimer countDownTimer;
    public int questionCount;
    /**
     * Index into questions and also into the ExoPlayer playlist, because prepareExoPlaylist adds
     * one item per question in order. Only the next-button handlers advance it, after the answer
     * is saved.
     */
    public int questionIndex = 0;
    /**
     * Minimum gap in milliseconds between accepted taps in checkPermissionsAndStart.
     */
    private static final long MIN_CLICK_INTERVAL = 1500;
    /**
     * Seconds taken from currentQuestion.getTimes(). Element 0 is the answer length used by
     * beginAnswerTimer and by the retry text.
     */
    public int[] speakingTimes;
    public int[] listenTimes;
    public String listenTimeText;
    /**
     * One retry per question. It is set when the warning opens, cleared on cancel and kept on
     * confirm. setupSpeakingPart1 and setupSpeakingPart2 reset it, and while it is true the replay
     * screen greys out the retry button.
     */
    public boolean retryUsed = false;
    public boolean readAloudStarted = false;
    /**
     * Together with autoTimerStarted, this guards startAutoTimer so the end of a prompt starts the
     * 5-second lead-in at most once per part-1 question. setupSpeakingPart1 resets both flags.
     */
    public boolean timerStarted = false;
    public boolean autoTimerStarted = false;

    public CambridgeTestViewModel viewModel;
    public AssessmentViewModel proctorViewModel;
    /**
     * Last remaining time reported by onTick. onPauseEvent restarts the countdown from it in the
     * saved timerMode. Example: a pause with 12400 ms left in TIMER_LISTEN restarts a 12400 ms
     * answer countdown.
     */
    public long remainingMillis = 0;
    public MediaPlayer mediaPlayer;
    public Timer playbackTimer;
    public boolean listenStarted = false;
    public boolean audioPlaying = false;
    public FragmentActivity hostActivity;
    /**
     * Mode of the latest countdown. It becomes TIMER_STOPPED when an answer phase ends, so a
     * restart from onPauseEvent does nothing.
     */
    public int timerMode;
    public WavRecorder audioRecorder;
    /**
     * Proctoring gate read by the start mediator. It is posted false while the camera starts, and
     * true once proctoring runs or when the enable_seltevex flag is off.
     */
    public MutableLiveData<Boolean> seltevexReady = new MutableLiveData<>(false);
    public boolean resumeHandled = false;

    public CambridgeQuestion currentQuestion;
    public List<CambridgeQuestion> questions;
    /**
     * True only after both permissions were found granted and the start checks began. Until then
     * onPause leaves players and timers alone.
     */
    public boolean permissionChecked = false;
    public DialogHelper testHost;
    public boolean cameraEnlarged;
    /**
     * elapsedRealtime of the last accepted start tap. Example: taps at 1000 ms and 2000 ms are
     * 1000 ms apart, which is under 1500, so the second tap is ignored.
     */
    public long lastClickTime = 0;
    public ExoPlayer exoPlayer = null;
    /**
     * Tri-state readiness of the prompt playlist. It is null while buffering or when no URL list
     * arrived, true when ExoPlayer is ready, and false after a playback error, which makes
     * onAudioStateChanged fetch and prepare again.
     */
    public final MutableLiveData<Boolean> audioReady = new MutableLiveData<>(false);
    /**
     * Set when a playlist item starts playing and cleared once the following stop is handled. A
     * stop therefore counts as the end of a prompt only if something was playing before it.
     */
    public boolean playlistEnded = false;
    private ObjectAnimator dotAnimator;
    /**
     * Start mediator from the latest performStartChecks call. It is kept so a repeat call can
     * detach that mediator's observers before building a new one.
     */
    private MediatorLiveData<Boolean> pendingStarter;
    /**
     * Long-answer countdown from startSubmitCountdown. It is held apart from countDownTimer
     * because the 11-second display countdown overwrites that field while this one runs.
     */
    private CountDownTimer submitTimer;
    /**
     * True between a successful recorder start in startRecording and the recorder stop in
     * prepareListenAudio. goBack uses it to finish an unfinished recording.
     */
    private boolean recording = false;

    @BindView(R.id.ll_speak_part)
    public LinearLayout llSpeakPart;

    @BindView(R.id.ll_listen_part)
    public LinearLayout llListenPart;

    @BindView(R.id.tv_speak_question)
    public RobotoMediumTextView tvSpeakQuestion;

    @BindView(R.id.tv_question_type)
    public RobotoMediumTextView tvQuestionType;

    @BindView(R.id.tv_rec_ans_text)
    public RobotoMediumTextView tvRecordAnsText;

    @BindView(R.id.exam_speaking_instruction)
    public RobotoRegularTextView tvSpeakingInstruction;

    @BindView(R.id.ques_progress_txt)
    public RobotoMediumTextView tvQuesProgressText;

    @BindView(R.id.spek_time_text)
    public RobotoMediumTextView tvSpeakTime;

    @BindView(R.id.sec_text)
    public RobotoMediumTextView tvSeconds;

    @BindView(R.id.time_image)
    public ImageView timeImage;

    @BindView(R.id.listen_time_text)
    public RobotoBoldTextView tvListenTime;

    @BindView(R.id.listen_progress_bar)
    public ProgressBar listenProgressBar;

    @BindView(R.id.listen_time_layout)
    public LinearLayout progressLay;

    @BindView(R.id.fl_listen_button)
    public FrameLayout llListenButton;

    @BindView(R.id.fl_speak_button)
    public FrameLayout llSpeakButton;

    @BindView(R.id.speakingPart3_layout)
    public LinearLayout speakingPart3Layout;

    @BindView(R.id.part_1_layout)
    public LinearLayout speakingPart1Layout;

    @BindView(R.id.iv_recording_dot)
    public ImageView ivRecordingDot;

    @BindView(R.id.avi_listen)
    public AVLoadingIndicatorView aviListen;

    @BindView(R.id.avi_time)
    public AVLoadingIndicatorView aviTime;

    @BindView(R.id.play_button)
    public ImageView playIcon;

    @BindView(R.id.fl_play_icon)
    public FrameLayout flPlayIcon;

    @BindView(R.id.rl_timer)
    public RelativeLayout rlTimerLay;

    @BindView(R.id.btn_submit)
    public FrameLayout flSubmitButton;

    @BindView(R.id.done_button)
    public FrameLayout flDoneButton;

    @BindView(R.id.ll_done_button)
    public LinearLayout llDoneButton;

    @BindView(R.id.bullet_point_layout)
    public LinearLayout llBulletWithText;

    @BindView(R.id.ll_rec_part)
    public LinearLayout tvRecordingAudio;


    @BindView(R.id.part3_title)
    public RobotoBoldTextView tvSpeakingPart3Title;

    @BindView(R.id.part3_question_description_text_top)
    public RobotoBoldTextView tvQuesPart3Desc;

    @BindView(R.id.fl_retry_button_popup)
    public FrameLayout flRetryPopupButton;


    @BindView(R.id.s_page_layout)
    public LinearLayout topQuestionPart;

    @BindView(R.id.speakingTitle)
    public RobotoMediumTextView tvThanks;

    @BindView(R.id.scrollView1)
    public ScrollView svSpeakingPart;

    @BindView(R.id.ll_vid)
    public FrameLayout cameraLayout;

    @BindView(R.id.iv_video_fullscreen_cross)
    public ImageView crossView;

    @BindView(R.id.exam_session_duration_text)
    public RobotoMediumTextView tvSessionTime;

    @BindView(R.id.progress_bar)
    public ProgressBar pbUserProgress;

    @BindView(R.id.cancel_button)
    public FrameLayout flCancelbutton;

    @BindView(R.id.tv_retry_warning)
    public RobotoMediumTextView tvRetryWarning;

    @BindView(R.id.rl_retry_warning)
    public RelativeLayout rlRetryWarning;

    @BindView(R.id.ll_retry)
    public LinearLayout llRetry;

    @BindView(R.id.record_submit_time_text)
    public RobotoRegularTextView submitTiming;

    @BindView(R.id.ll_submit_button)
    public LinearLayout llSubmitButton;

    @BindView(R.id.final_submit_button)
    public FrameLayout flFinalSubmitButton;

    @BindView(R.id.fl_retry_button)
    public FrameLayout flRetryButton;

    @BindView(R.id.tv_cancel_button)
    public RobotoBoldTextView tvCancelButton;

    @BindView(R.id.tv_retry_button)
    public RobotoBoldTextView tvRetryButton;

    @BindView(R.id.ll_retry_warning)
    public LinearLayout llRetryWarning;


    @BindView(R.id.ques_list_layout)
    public RelativeLayout llQuestionsLayout;


    @BindView(R.id.camera_view)
    public ProctorCameraView proctorCameraView;

    @BindView(R.id.tv_listen_btn)
    public RobotoBoldTextView tvListenButton;

    @BindView(R.id.tv_speak_btn)
    public RobotoMediumTextView tvSpeakButton;

    @BindView(R.id.full_speaking_ques_page)
    public RelativeLayout fullSpeakQuestionPage;


    /**
     * Speak-now button during the 5-second lead-in after a prompt. It drops the lead-in and starts
     * the answer countdown and recording at once.
     */
    private void onCancelTimerClick(View view) {
        countDownTimer.cancel();
        rlTimerLay.setVisibility(View.INVISIBLE);
        beginAnswerTimer();
    }


    /**
     * Observer of the section time-up LiveData. True ends the section as timed out; false does
     * nothing.
     */
    private void onSessionCompleted(Boolean timeExpired) {
        if (timeExpired) {
            endTest(true);
        }
    }

    private void updateProgress(Integer progress) {
        pbUserProgress.setProgress(progress);
    }

    private void updateSessionTime(String timeString) {
        tvSessionTime.setText(timeString);
    }

    /**
     * Result of the preflight started in checkSeltevexAvailability. Success moves on to starting
     * the camera. Failure reports an error with no code and leaves seltevexReady false, so the
     * start gate stays closed.
     */
    private void onSeltevexResult(Boolean result) {
        if (result) {
            initProctorCamera();
        } else {
            showSeltevexError(null);
        }
    }

    /**
     * Observer of audioReady during the start checks. The network check comes first, so when
     * offline only the toast appears. Null shows the loader, and false rebuilds the playlist
     * through fetchAndPrepareAudio. True needs no action because the start mediator reads the same
     * LiveData.
     */
    private void onAudioStateChanged(Boolean isReady) {
        Logger3.log("Exo: SuccessStateChanged %s", isReady);
        if (!AppUtils.isNetworkConnected()) {
            ToastCompat.makeText(ApplicationClass.getInstance(), R.string.no_internet_try_again, ToastCompat.LENGTH_LONG).show();
            return;
        }if (isReady == null) {
            showLoadingIndicator();
            ToastCompat.makeText(ApplicationClass.getInstance(), R.string.initializing_audio, ToastCompat.LENGTH_LONG).show();
        } else if (!isReady) {
            fetchAndPrepareAudio();
        }
    }

    /**
     * Observer registered in onPause through observeLifecycleState. On true it marks the view
     * model running, writes false back to the same LiveData and restarts the countdown from
     * remainingMillis in timerMode. When timerMode is TIMER_STOPPED, startCountdown returns at
     * once, so nothing restarts.
     */
    private void onPauseEvent(Boolean isPaused) {
        if (isPaused) {
            viewModel.setRunning(true);
            viewModel.timerActiveLive.setValue(false);

            if (resumeHandled) {
                resumeHandled = false;
            }

            audioPlaying = false;

            if (hostActivity != null) {
                // A restart needs a countdown object, meaning at least one countdown has been
                // started since the view was created.
                if (countDownTimer != null) {
                    startCountdown((int) remainingMillis, timerMode);
                    FirebaseCrashlytics.getInstance().c("activity Pause");
                }
            }
        }
    }

    /**
     * Plays the current question's prompt. The button stays unclickable until resetListenButton
     * runs, which happens when the prompt is paused, cleared or finished.
     */
    private void onListenButtonClick(View view) {
        Logger3.log("Inside listenButtonClick");
        llListenButton.setClickable(false);
        playQuestionAudio(questionIndex);
    }

    /**
     * Builds a fresh ExoPlayer with one media item per URL, tagged with the question id at the
     * same index. URL i must therefore belong to questions.get(i), and the list must be no longer
     * than questions. The listener publishes readiness through audioReady. A null list posts null
     * and reports an audio error instead.
     */
    private void prepareExoPlaylist(ArrayList<String> audioUrls) {
        if(audioUrls != null){
            clearExoPlayer();
            exoPlayer = new SimpleExoPlayer.Builder(ApplicationClass.getInstance()).build();

            for (int i = 0; i < audioUrls.size(); i++) {
                Logger3.log("Exo: Adding media item %s", i + 1);
                MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(audioUrls.get(i)) // Setting the URL
                        .setTag(questions.get(i).questionId)
                        .build();


                exoPlayer.addMediaItem(mediaItem);
            }

            exoPlayer.addListener(new Player.Listener() {

                // Only onPlaybackStateChanged, onIsPlayingChanged and onPlayerError carry this
                // fragment's logic. Every other override forwards its arguments, together with the
                // listener itself, to a static method on PlayerEventHelper, PlayerEventHelperV2 or
                // VideoSizeHelper.
                @Override
                public void n0(MediaMetadata mediaMetadata) {
                    PlayerEventHelper.s(this, mediaMetadata);
                }

                @Override
                public void n(ka attributes) {
                    PlayerEventHelper.a(this, attributes);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    PlayerEventHelper.v(this,repeatMode);
                }

                @Override
                public void F(boolean shuffleModeEnabled) {
                    PlayerEventHelper.w(this,shuffleModeEnabled);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Logger3.log("Exo: PlaybackStateChanged %s", playbackState);
                    // Buffering posts null and ready posts true. Idle and ended post nothing, so
                    // audioReady keeps its last value in those states.
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            audioReady.postValue(null);
                            break;
                        case Player.STATE_READY:
                            audioReady.postValue(true);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void r(TrackGroupArray trackGroups, b03 trackSelections) {
                    PlayerEventHelper.A(this, trackGroups, trackSelections);
                }

                @Override
                public void C(MediaMetadata mediaMetadata) {
                    PlayerEventHelper.k(this, mediaMetadata);
                }


                @Override
                public void t(boolean isLoading) {
                    PlayerEventHelper.h(this, isLoading);
                }


                @Override
                public void K(int volume, boolean muted) {
                    PlayerEventHelper.f(this, volume, muted);
                }

                @Override
                public void e0(boolean playWhenReady, int playbackState) {
                    PlayerEventHelper.m(this,playWhenReady,playbackState);
                }

                @Override
                public void U(List cues) {
                    PlayerEventHelper.d(this,cues);
                }


                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Logger3.log("Exo: isPlayingChanged %s", isPlaying);
                    if (isPlaying) {
                        // Actively playing.
                        playlistEnded = true;
                    } else {
                        // Reached when playback stops after an item was playing. With
                        // setPauseAtEndOfMediaItems on, the end of each prompt arrives here as a
                        // pause, which starts the answer lead-in through startAutoTimer. A
                        // buffering stall is excluded so it is not taken for the end. Any other
                        // pause of a playing item, such as one from pauseQuestionAudio, also takes
                        // this branch.
                        if (playlistEnded && (exoPlayer == null || exoPlayer.getPlaybackState() != Player.STATE_BUFFERING)) {
                            pauseQuestionAudio();
                            startAutoTimer();
                            playlistEnded = false;
                        }
                    }
                }


                @Override
                public void d0(qf0 deviceInfo) {
                    PlayerEventHelper.e(this,deviceInfo);
                }

                @Override
                public void m(List metadata) {
                    PlayerEventHelperV2.u(this,metadata);
                }

                @Override
                public void H(Player player, Player.Events events) {
                    PlayerEventHelper.g(this, player, events);
                }

                @Override
                public void x(Timeline timeline, int reason) {
                    PlayerEventHelper.z(this,timeline,reason);
                }

                @Override
                public void L(boolean playWhenReady, int playbackState) {
                    PlayerEventHelperV2.n(this,playWhenReady,playbackState);
                }

                @Override
                public void R() {
                    PlayerEventHelper.u(this);
                }

                @Override
                public void u() {
                    PlayerEventHelperV2.s(this);
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Logger3.log("Exo: Player error");
                    // The error's code, message and code name go into the properties;
                    // reportAudioError adds the question fields.
                    reportAudioError(new ArrayMap<String, Object>() {{
                        put("source", "onExoplayerErrorListener");
                        put("code", error.errorCode);
                        put("extra", error.getMessage());
                        put("name", error.getErrorCodeName());
                    }});
                    // Posting false makes onAudioStateChanged, while it is still observing,
                    // rebuild the playlist from fresh URLs.
                    audioReady.postValue(false);
                }

                @Override
                public void j0(PlaybackException error) {
                    PlayerEventHelper.r(this,error);
                }

                @Override
                public void S(MediaItem mediaItem, int reason) {
                    PlayerEventHelper.j(this,mediaItem,reason);
                }

                @Override
                public void G(Metadata metadata) {
                    PlayerEventHelper.l(this, metadata);
                }

                @Override
                public void f0(int width, int height) {
                    PlayerEventHelper.y(this,width,height);
                }

                @Override
                public void z(int value) {
                    PlayerEventHelper.b(this,value);
                }

                @Override
                public void e(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    PlayerEventHelper.t(this,oldPosition,newPosition,reason);
                }

                @Override
                public void w(Player.Commands commands) {
                    PlayerEventHelper.c(this,commands);
                }

                @Override
                public void a(boolean enabled) {
                    PlayerEventHelper.x(this,enabled);
                }


                @Override
                public void P(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    VideoSizeHelper.a(this,width,height,unappliedRotationDegrees,pixelWidthHeightRatio);
                }

                @Override
                public void b(bb3 videoSize) {
                    PlayerEventHelper.B(this,videoSize);
                }

                @Override
                public void y(float audioVolume) {
                    PlayerEventHelper.C(this,audioVolume);
                }

                @Override
                public void f(int reason) {
                    PlayerEventHelper.p(this,reason);
                }

                @Override
                public void g(boolean enabled) {
                    PlayerEventHelperV2.e(this,enabled);
                }

                @Override
                public void d(t42 playbackParameters) {
                    PlayerEventHelper.n(this,playbackParameters);
                }

                @Override
                public void l(int playbackSuppressionReason) {
                    PlayerEventHelperV2.p(this,playbackSuppressionReason);
                }

            });

            // Stops at the end of every item instead of running on to the next question's prompt.
            // Each prompt thus plays alone after playQuestionAudio seeks to it.
            exoPlayer.setPauseAtEndOfMediaItems(true);
            // Starts loading the first item. The buffering and ready callbacks then drive
            // audioReady, which gates the test start.
            exoPlayer.prepare();
            Logger3.log("Exo: Preparing playlist");
        } else {

            // Null is the same value that buffering posts, so the start checks keep the loader up
            // rather than refetching.
            audioReady.postValue(null);

            reportAudioError(new ArrayMap<String, Object>() {{
                put("source", "nullAudioURLsList");
            }});
        }
    }

    private void onContinueClick(View view) {
        AppUtils.playSound(R.raw.button);
        checkPermissionsAndStart();
    }

    /**
     * Second instruction step. It swaps the part-specific text for the common screen, fills in the
     * section length in minutes and wires that screen's Continue button to the permission and
     * readiness checks.
     */
    private void onInstructionContinue(View view) {
        AppUtils.playSound(R.raw.button);
        hostActivity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.GONE);
        hostActivity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.VISIBLE);
        ((ImageView) hostActivity.findViewById(R.id.iv_skill)).setImageResource(R.drawable
                .cambridge_speaking_new);

        ((TextView) hostActivity.findViewById(R.id.tv_bullet1_instruction_time_text))
                .setText(String.format(Locale.ENGLISH, "For the next %d minutes, you will be taking a secure test",
                        viewModel.getSectionDurationMinutes(sectionCode)));
        hostActivity.findViewById(R.id.ll_continue_test_button).setOnClickListener(this::onContinueClick);
    }

    /**
     * Back from the instructions leaves the section through navigateNext, which also tears down
     * players and timers.
     */
    private void onBackButtonClick(View view) {
        AppUtils.playSound(R.raw.button);
        navigateNext();
    }

    /**
     * The three dismiss listeners do the same thing: they close the permission dialog only while
     * the activity is alive and not finishing and this fragment is still attached.
     */
    private void onStoragePermissionDismiss(DialogInterface dialogInterface) {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            testHost.dismiss();
        }
    }

    private void onAudioPermissionDismiss(DialogInterface dialogInterface) {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            testHost.dismiss();
        }
    }

    private void onPermissionDismissed(DialogInterface dialogInterface) {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            testHost.dismiss();
        }
    }



    /**
     * Grows the camera preview to 70dp with a 40dp top margin and reveals the close cross. The
     * flag stops repeat taps from applying this again.
     */
    private void onCameraEnlarge(View view) {
        if (!cameraEnlarged) {

            crossView.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.dp_70); // Set width
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_70); // Set height

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_40), 0, 0); // Left, Top, Right, Bottom in pixels

            view.requestLayout(); // Apply the layout parameters

            cameraEnlarged = true;

        }
    }

    /**
     * Returns proctorCameraView to 35dp with no margins and hides the cross; does nothing when not
     * enlarged.
     */
    private void onCameraShrink(View view) {
        if (cameraEnlarged) {
            crossView.setVisibility(View.INVISIBLE);

            ViewGroup.LayoutParams layoutParams = proctorCameraView.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.dp_35); // Original width
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_35);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) proctorCameraView.getLayoutParams();
            params.setMargins(0, 0, 0, 0); // Original margins

            proctorCameraView.requestLayout(); // Apply the layout parameters

            cameraEnlarged = false;
        }
    }


    /**
     * Cancel on the retry warning undoes the retryUsed flag that showRetryWarning set, so the
     * single retry stays available.
     */
    private void onRetryCancel(View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.logClick("cancel_retry");
        retryUsed = false;
        rlRetryWarning.setVisibility(View.GONE);
    }

    /**
     * Confirmed retry. It stops replay of the previous answer if playing, returns to the speaking
     * panel and starts a new answer countdown and recording through beginAnswerTimer. retryUsed
     * stays true, so the replay screen will grey out retry next time.
     */
    private void onRetryConfirm(View view) {
        rlRetryWarning.setVisibility(View.GONE);
        viewModel.logClick("retry");
        retryUsed = true;
        AppUtils.playSound(R.raw.button);
        tvSpeakTime.setText(String.format(Locale.ENGLISH, "%d", speakingTimes[0]));

        llSpeakPart.setVisibility(View.VISIBLE);
        flSubmitButton.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            listenStarted = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        beginAnswerTimer();
        llListenPart.setVisibility(View.GONE);
    }

    /**
     * Opens the one-chance warning. retryUsed is set before the user decides, and the two popup
     * buttons decide whether it stays set.
     */
    private void showRetryWarning(View view) {

        AppUtils.playSound(R.raw.button);
        retryUsed = true;
        rlRetryWarning.setVisibility(View.VISIBLE);
        // Builds "You have only one chance to retry this question" from three spans, with only
        // "one chance " coloured indigo.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString("You have only ");
        str1.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.dark_grey_primary_text)), 0, str1.length(), 0);
        builder.append(str1);

        SpannableString prcntStr = new SpannableString("one chance ");
        prcntStr.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.indigo)), 0, prcntStr.length(), 0);
        builder.append(prcntStr);

        SpannableString str2 = new SpannableString("to retry this question");
        str2.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.dark_grey_primary_text)), 0, str2.length(), 0);
        builder.append(str2);



        tvRetryWarning.setText(builder,TextView.BufferType.SPANNABLE );
        flCancelbutton.setOnClickListener(this::onRetryCancel);

        flRetryPopupButton.setOnClickListener(this::onRetryConfirm);

    }

    /**
     * Key listener set in onResume. Only back on ACTION_UP is handled and consumed: review mode
     * shows a toast, otherwise the section is left through navigateNext. Key-down events and all
     * other keys return false.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.isReviewMode()) {
                ToastCompat.makeText(ApplicationClass.getInstance(), R.string.cannot_go_back, ToastCompat.LENGTH_LONG).show();
            }else{
                navigateNext();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Done ends the answer early. showListenPart cancels the answer countdown, stops the recorder
     * and loads the file for replay.
     */
    private void onDoneClick(View view) {
        AppUtils.playSound(R.raw.button);
        showListenPart();
        flDoneButton.setVisibility(View.GONE);
        tvRecordingAudio.setVisibility(View.VISIBLE);
    }

    /**
     * Both mediator sources ignore the value they deliver and re-read both LiveData. Readiness is
     * thus the AND of their current values, whichever one changed.
     */
    private void onFirstSourceChanged(MediatorLiveData<Boolean> testStarter, LiveData<Boolean> seltevex, LiveData<Boolean> audio, Boolean ignored) {
        postTestStartReady(testStarter, seltevex, audio);
    }

    private void onSecondSourceChanged(MediatorLiveData<Boolean> testStarter, LiveData<Boolean> seltevex, LiveData<Boolean> audio, Boolean ignored) {
        postTestStartReady(testStarter, seltevex, audio);
    }

    /**
     * Starts the test the first time the mediator reports true, then detaches the observers so
     * later updates of either source cannot start it again.
     */
    private void onTestReady(MediatorLiveData<Boolean> testStarter, Boolean ready) {
        if (ready) {
            onStartChecksDone();
            testStarter.removeObservers(getViewLifecycleOwner());
        }
    }


    /**
     * Completion listener for answer replay. It shows the play icon, enables retry unless it was
     * already used and shows the total length again. It also clears listenStarted so the next tap
     * starts playback afresh.
     */
    private void onListenCompleted(MediaPlayer mp) {
        flPlayIcon.setEnabled(true);
        if (!retryUsed) {
            flRetryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
            flRetryButton.setEnabled(true);
            tvRetryButton.setEnabled(true);
            tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.indigo));
        } else {
            flRetryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
            flRetryButton.setEnabled(false);
            tvRetryButton.setEnabled(false);
            tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.light_grey_primary_text));
        }
        flPlayIcon.setVisibility(View.VISIBLE);
        if (llListenPart.getVisibility() == View.VISIBLE) {
            tvListenTime.setText(listenTimeText);
        }

        listenStarted = false;
    }


    /**
     * Posted from the setup code so the scroll runs after the newly shown content is laid out.
     */
    private void scrollSpeakingToEnd() {
        svSpeakingPart.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Speak-now button in part 3: cancels the preparation countdown and goes straight to the long
     * answer.
     */
    private void onAnswerSubmitClick(View view) {
        countDownTimer.cancel();
        startSubmitCountdown();

    }

    /**
     * The icon stays disabled until the playback poll or the completion listener sees that
     * playback stopped.
     */
    private void onPlayIconClick(View view) {
        flPlayIcon.setEnabled(false);
        togglePlayback();
    }

    /**
     * Speak-now button during the part-2 read-aloud lead-in; it skips the remaining seconds.
     */
    private void onStartAnswerClick(View view) {
        countDownTimer.cancel();
        rlTimerLay.setVisibility(View.INVISIBLE);
        beginAnswerTimer();
    }

    /**
     * Next question in part 2. releaseMediaPlayer saves the answer under the current
     * questionIndex, so it must run before the index is incremented. setupSpeakingPart2 then shows
     * the next question or ends the section.
     */
    private void onNextPart2Click(View v) {

        releaseMediaPlayer();
        pauseQuestionAudio();
        ++questionIndex;
        setupSpeakingPart2();
    }

    private void onListenAgainClick(View view) {
        llListenButton.setClickable(false);
        playQuestionAudio(questionIndex);
    }




    /**
     * Next question in part 1, in the same order as part 2: save, pause the prompt, advance, set
     * up.
     */
    private void onNextPart1Click(View v) {
        AppUtils.playSound(R.raw.button);
        tvRecordAnsText.setVisibility(View.INVISIBLE);
        releaseMediaPlayer();
        pauseQuestionAudio();
        ++questionIndex;
        setupSpeakingPart1();
    }

    private void scrollSpeakingToEndLater() {
        svSpeakingPart.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Debounced entry point from the Continue button. Storage permission is requested first and
     * audio second, each on its own tap. Only when both are granted does it set permissionChecked
     * and run the readiness checks. Below API 23 both checks are skipped.
     */
    public final void checkPermissionsAndStart() {
        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_INTERVAL){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hostActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionChecked = false;
            testHost.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            testHost.setDismissListener(this::onStoragePermissionDismiss);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hostActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionChecked = false;
            testHost.requestPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
            testHost.setDismissListener(this::onAudioPermissionDismiss);
        } else {
            testHost.setDismissListener(this::onPermissionDismissed);
            permissionChecked = true;
            performStartChecks();
        }
    }


    /**
     * Shared reporter for playback problems. It resets the listen controls, tells the user and
     * adds the current question's id and audio file name to the properties. An index past the list
     * records, for example, "3 from 3" instead; a null or empty list adds neither.
     */
    public final void reportAudioError(ArrayMap<String, Object> properties) {
        aviListen.setVisibility(View.INVISIBLE);
        tvListenButton.setClickable(true);
        ToastCompat.makeText(ApplicationClass.getInstance(), "Error fetching audio. Please try again.", ToastCompat.LENGTH_LONG).show();
        if (questions != null && !questions.isEmpty()) {
            if (questionIndex < questions.size()) {
                properties.put("questionID", questions.get(questionIndex).questionId);
                properties.put("audioFileName", questions.get(questionIndex).audioFileName);
            } else {
                properties.put("invalidIndex", questionIndex + " from " + questions.size());
            }
        }
        // Report the error
        Logger3.log("Exo: %s", properties.toString());
        viewModel.sendEvent("audioError", properties);
    }

    /**
     * Starts the answer phase. It cancels any running countdown, starts the blinking dot, counts
     * down speakingTimes[0] seconds in TIMER_LISTEN mode and starts recording. Example: 30 gives a
     * 30000 ms countdown that opens the replay panel when it ends; Done ends it sooner.
     */
    public final void beginAnswerTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentQuestion != null) {
            speakingTimes = currentQuestion.getTimes();

            startRecordingDotBlink();
            llSpeakButton.setVisibility(View.GONE);
            tvRecordAnsText.setVisibility(View.VISIBLE);
            tvRecordAnsText.setText(String.format(Locale.ENGLISH, "You have %d seconds to answer", speakingTimes[0]));

            rlTimerLay.setVisibility(View.VISIBLE);
            aviListen.setVisibility(View.GONE);

            startCountdown(speakingTimes[0] * 1000, TIMER_LISTEN);
            startRecording();
            tvRecordingAudio.setVisibility(View.VISIBLE);
            llDoneButton.setVisibility(View.VISIBLE);
            flDoneButton.setVisibility(View.VISIBLE);
            flDoneButton.setOnClickListener(this::onDoneClick);
        } else {

            // With no current question nothing starts; the only effect is the FirebaseCrashlytics
            // call with the index in its text.
            FirebaseCrashlytics.getInstance().c("Null speaking question " + questionIndex);
        }


    }


    /**
     * Only one animator exists at a time: the old one is cancelled before the new one is stored,
     * and goBack cancels the stored one. The dot's alpha moves between 0.1 and 1 in 60 ms steps.
     */
    public final void startRecordingDotBlink() {
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(ivRecordingDot, "alpha", 0.1f, 1f);
        anim.setDuration(60L);
        anim.setRepeatMode(2); // reverse
        anim.setRepeatCount(-1); // infinite
        anim.start();
        dotAnimator = anim;
    }


    /**
     * Starts the two readiness checks and joins them in a new MediatorLiveData, after removing the
     * previous mediator's observers on a repeat call. The explicit postTestStartReady covers the
     * state at this moment. Once the mediator is observed, addSource also delivers each source's
     * current value.
     */
    public final void performStartChecks() {
        Logger3.log("performChecksToStartTest");
        LiveData<Boolean> seltevex = checkSeltevexAvailability();
        LiveData<Boolean> audio = checkAudioAvailability();
        if (pendingStarter != null) {
            pendingStarter.removeObservers(getViewLifecycleOwner());
        }
        MediatorLiveData<Boolean> testStarter = new MediatorLiveData<>();
        pendingStarter = testStarter;
        postTestStartReady(testStarter, seltevex, audio);
        testStarter.addSource(seltevex, hasSeltevex -> onFirstSourceChanged(testStarter, seltevex, audio, hasSeltevex));
        testStarter.addSource(audio, hasAudio -> onSecondSourceChanged(testStarter, seltevex, audio, hasAudio));
        testStarter.observe(getViewLifecycleOwner(), ready -> onTestReady(testStarter, ready));
    }

    /**
     * When the enable_seltevex flag is set, the gate closes and the loader shows while the camera
     * starts. The camera starts directly if preflight already passed, otherwise after
     * startPreflight2 reports. With the flag off the gate opens at once. The returned LiveData is
     * the shared field.
     */
    public final MutableLiveData<Boolean> checkSeltevexAvailability() {
        Logger3.log("checkSeltevex");
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("enable_seltevex")) {
            seltevexReady.postValue(false);
            showLoadingIndicator();
            if (proctorViewModel.isPreflightPassed()) {

                initProctorCamera();
            } else {
                proctorViewModel.startPreflight2(hostActivity).observe(getViewLifecycleOwner(), this::onSeltevexResult);
            }
        } else {
            seltevexReady.postValue(true);
        }
        return seltevexReady;
    }


    /**
     * Needs an ExoPlayer built by prepareExoPlaylist. Because items were added in question order,
     * index selects that question's prompt, and playback pauses by itself at the item's end.
     */
    public final void playQuestionAudio(int index) {
        Logger3.log("ExoPlayQuestionAudio");

        aviListen.setVisibility(View.VISIBLE);
        listenProgressBar.setVisibility(View.GONE);
        exoPlayer.seekTo(index, -9223372036854775807L); // unset position: start of the item
        exoPlayer.play();

    }

    /**
     * Sections other than S1 and S2 have no prompt audio and get an already-true LiveData. For S1
     * and S2 the observer is attached to audioReady and removed again in onStartChecksDone.
     */
    public final LiveData<Boolean> checkAudioAvailability() {
        if (!hasListenSection()) {
            return new MutableLiveData<>(true);
        }
        Logger3.log("checkAudio");
        audioReady.observe(getViewLifecycleOwner(), this::onAudioStateChanged);
        return audioReady;
    }

    /**
     * Toggles replay of the recorded answer. The player is normally the one prepared in
     * prepareListenAudio; a new one is built only if it was released. On start, a Timer polls once
     * a second on the UI thread. While playing it hides the play icon, greys retry and shows the
     * position; once playback stops it restores the controls and cancels itself. A second call
     * pauses.
     */
    public final void togglePlayback() {
        llDoneButton.setVisibility(View.GONE);
        flDoneButton.setVisibility(View.GONE);
        if (!listenStarted) {
            listenStarted = true;
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioFilePath);
                    mediaPlayer.prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.start();
                playbackTimer = new Timer();
                // Fires at once and then every 1000 ms. run executes on the Timer's thread, so all
                // view work goes through runOnUiThread.
                playbackTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (hostActivity != null) {
                            hostActivity.runOnUiThread(this::checkPlaybackState);
                        }
                    }

                    private void checkPlaybackState() {
                        // Playback that stopped, a released player or audioPlaying ends the poll;
                        // the Timer is cancelled from inside this UI-thread callback.
                        if (audioPlaying || mediaPlayer == null || !mediaPlayer.isPlaying()) {
                            flPlayIcon.setEnabled(true);
                            playbackTimer.cancel();
                            playbackTimer.purge();
                            if (!retryUsed) {
                                flRetryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
                                flRetryButton.setEnabled(true);
                                tvRetryButton.setEnabled(true);
                                tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.indigo));
                            } else {
                                flRetryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
                                flRetryButton.setEnabled(false);
                                tvRetryButton.setEnabled(false);
                                tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.light_grey_primary_text));
                            }
                            flPlayIcon.setVisibility(View.VISIBLE);
                            // After a stop the icon's handler becomes onPlayClicked, which calls
                            // back into togglePlayback.
                            flPlayIcon.setOnClickListener(this::onPlayClicked);
                            if (llListenPart.getVisibility() == View.VISIBLE) {
                                tvListenTime.setText(listenTimeText);
                            }
                        } else {
                            flPlayIcon.setVisibility(View.GONE);
                            flRetryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
                            flRetryButton.setEnabled(false);
                            tvRetryButton.setEnabled(false);
                            tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.light_grey_primary_text));
                            tvListenTime.post(this::refreshListenTime);
                        }
                    }

                    private void refreshListenTime() {
                        if (mediaPlayer != null) {
                            // The position is shown as mm:ss through formatTime, so 65000 ms
                            // appears as "01:05".
                            tvListenTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
                        }
                    }

                    private void onPlayClicked(View view) {
                        if (!audioPlaying) {
                            flPlayIcon.setEnabled(false);
                        }
                        togglePlayback();
                    }
                }, 0, 1000);
                // On completion, onListenCompleted restores the same controls as the poll's stop
                // branch.
                mediaPlayer.setOnCompletionListener(this::onListenCompleted);
            }
        } else {
            listenStarted = false;
            // A paused MediaPlayer keeps its position, so the next start resumes from there.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * A missing LiveData or a null value counts as not ready, and true is posted only when both
     * are true. The locals shadow the fields of the same names; the values come from the
     * arguments.
     */
    public final void postTestStartReady(MediatorLiveData<Boolean> testStarter, LiveData<Boolean> seltevex, LiveData<Boolean> audio) {
        Logger3.log("checkTestStart");
        boolean seltevexReady = seltevex != null && seltevex.getValue() != null && seltevex.getValue();
        boolean audioReady = audio != null && audio.getValue() != null && audio.getValue();
        testStarter.postValue(seltevexReady && audioReady);
    }

    /**
     * Switches from the speaking panel to the replay panel, with retry enabled unless retryUsed is
     * set. The listen panel must be visible before prepareListenAudio, which only writes the
     * duration text when it is.
     */
    public final void showListenPart() {
        llDoneButton.setVisibility(View.GONE);
        flDoneButton.setVisibility(View.GONE);
        flPlayIcon.setVisibility(View.VISIBLE);
        flPlayIcon.setEnabled(true);
        tvRetryButton.setVisibility(View.VISIBLE);
        flRetryButton.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
        flRetryButton.setEnabled(true);
        tvRetryButton.setEnabled(true);
        tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.indigo));

        llSpeakPart.setVisibility(View.GONE);
        llListenPart.setVisibility(View.VISIBLE);
        if (retryUsed) {
            flRetryButton.setBackgroundResource(R.drawable.grey_stroke_rounded_white_rect);
            flRetryButton.setEnabled(false);
            tvRetryButton.setEnabled(false);
            tvRetryButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.light_grey_primary_text));
        }
        flPlayIcon.setOnClickListener(this::onPlayIconClick);
        prepareListenAudio();
    }

    /**
     * Teardown run by navigateNext. It closes the proctoring gate, releases the prompt player,
     * stops a running recorder, saves and releases the answer player, and cancels the section
     * timer, both countdowns, the playback poll and the dot animation.
     */
    public final void goBack() {
        seltevexReady.postValue(false);
        hostActivity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
        FirebaseCrashlytics.getInstance().c("goBack");

        clearExoPlayer();

        // The recorder is stopped through prepareListenAudio first, so releaseMediaPlayer, next,
        // saves a finished file with its length.
        if (recording) {
            prepareListenAudio();
        }
        releaseMediaPlayer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        viewModel.stopTimer();
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        if (submitTimer != null) {
            submitTimer.cancel();
        }
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
    }

    public final void resetListenButton() {
        aviListen.setVisibility(View.INVISIBLE);
        llListenButton.setClickable(true);
    }

    /**
     * Stops, releases and nulls the prompt player. playQuestionAudio needs a new
     * prepareExoPlaylist after this.
     */
    public final void clearExoPlayer() {
        Logger3.log("ExoClearQuestionAudio");
        if (exoPlayer != null) {
            listenStarted = false;
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        resetListenButton();
    }

    /**
     * Swaps the host activity's spinner back for the start button; showLoadingIndicator does the
     * reverse.
     */
    public final void hideLoadingIndicator() {
        hostActivity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
        hostActivity.findViewById(R.id.avi).setVisibility(View.GONE);
    }

    public final void observeLifecycleState() {
        viewModel.getTimerActiveLive().observe(getViewLifecycleOwner(), this::onPauseEvent);
    }

    public final void showLoadingIndicator() {
        hostActivity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
        hostActivity.findViewById(R.id.avi).setVisibility(View.VISIBLE);
    }


    /**
     * Starts a new countdown of time ms that ticks each second and stores mode in timerMode.
     * TIMER_STOPPED returns at once and leaves countDownTimer and timerMode as they were.
     */
    public final void startCountdown(int time, final int mode) {
        if (mode == TIMER_STOPPED) {
            return;
        }
        timerMode = mode;
        countDownTimer = new CountDownTimer(time, 1000) {

            // Chains the phases. An answer countdown opens replay, part-3 preparation starts the
            // long answer, and a 5-second lead-in, read-aloud or prepare since both share one
            // value, starts the answer countdown.
            public void onFinish() {
                if (mode == TIMER_LISTEN) {
                    showListenPart();
                    tvSpeakTime.setText("");

                } else if (mode == TIMER_SPEAK) {
                    startSubmitCountdown();
                } else if (mode == TIMER_READ_ALOUD) {
                    llSpeakButton.setVisibility(View.GONE);
                    beginAnswerTimer();
                }
            }

            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (mode != TIMER_SUBMIT_LONG) {
                    // Seconds are floored, so 29400 ms left shows "29".
                    tvSpeakTime.setText(String.format(Locale.ENGLISH, "%d", remainingMillis / 1000));
                }
                if (mode == TIMER_SPEAK) {
                    // Only in part-3 preparation does the instruction change, when the display
                    // reads exactly "5", which means 5000 to 5999 ms are left.
                    if (tvSpeakTime.getText().equals("5")) {
                        tvRecordAnsText.setText(getResources().getString(R.string.start_speak_5_seconds));
                    }
                }
                if (mode == TIMER_SUBMIT_LONG) {
                    // Example: 10999 ms left shows "10 sec".
                    submitTiming.setText(String.format("%s sec", millisUntilFinished / 1000));

                }
            }

        }.start();
    }

    /**
     * Sets up the part-3 question at questionIndex. It creates a recorder for the question's file,
     * builds the prompt and one bullet row per extra description segment, and starts a preparation
     * countdown of listenTimes[0] seconds in TIMER_SPEAK mode that leads into
     * startSubmitCountdown.
     */
    public final void setupSpeakingPart3() {
        currentQuestion =
                questions.get(questionIndex);
        audioFilePath = hostActivity.getFilesDir().getAbsolutePath() + "/user_" + currentQuestion.questionId + ".wav";
        audioRecorder = new WavRecorder(audioFilePath);
        tvRecordingAudio.setVisibility(View.INVISIBLE);
        listenTimes = currentQuestion.getTimes();

        if (questionIndex < questionCount) {
            // The description is split on "^". The first segment is the prompt and each later one
            // becomes a bullet with newlines removed. Example: "Describe a trip^where you went^who
            // with" gives the prompt "Describe a trip" and two bullets.
            String[] quesDescArr = currentQuestion.getDescription().split("\\^");
            List<String> bullets = new ArrayList<>();
            for (int i = 0; i < quesDescArr.length; i++) {
                if (i == 0) {
                    tvQuesPart3Desc.setText(quesDescArr[0]);
                } else {
                    String bullet = quesDescArr[i].replace("\n", "");
                    bullets.add(bullet);
                }
            }
            for (String bullet : bullets) {


                // Each bullet is a horizontal row with a 30 by 30 pixel bullet image and a 16sp
                // indigo TextView, appended to llBulletWithText.
                LinearLayout lineLayout = new LinearLayout(getContext());
                lineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);

                ImageView textViewstudentAnswer = new ImageView(getContext());
                textViewstudentAnswer.setImageResource(R.drawable.cambridge_bullet_grey_circle);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(30, 30);
                imgParams.setMargins(0, 25, 8, 0);
                textViewstudentAnswer.setLayoutParams(imgParams);
                lineLayout.addView(textViewstudentAnswer);
                TextView textViewQuestion = new TextView(getContext());
                textViewQuestion.setText(bullet);
                textViewQuestion.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textViewQuestion.setTextSize((float) 16);
                textViewQuestion.setPadding(5, 10, 0, 3);
                textViewQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.indigo));
                lineLayout.addView(textViewQuestion);
                llBulletWithText.addView(lineLayout);


                tvSpeakingPart3Title.setText(currentQuestion.getQuestionText());
                tvQuesPart3Desc.setText(quesDescArr[0]);


            }


            speakingPart1Layout.setVisibility(View.GONE);
            speakingPart3Layout.setVisibility(View.VISIBLE);
            tvSpeakingPart3Title.setText(currentQuestion.getQuestionText());
            llSpeakPart.setVisibility(View.VISIBLE);
            llRetry.setVisibility(View.GONE);
            flPlayIcon.setVisibility(View.GONE);
            llSubmitButton.setVisibility(View.GONE);

            tvSpeakingInstruction.setText(R.string.speaking_long_answer_instruction);
            llListenPart.setVisibility(View.GONE);

            tvRecordAnsText.setVisibility(View.VISIBLE);


            rlTimerLay.setVisibility(View.VISIBLE);
            tvRecordAnsText.setText(String.format(Locale.ENGLISH, "You have %d seconds to prepare your answer",
                    listenTimes[0]));
            svSpeakingPart.post(this::scrollSpeakingToEnd);

            // Example: listenTimes[0] = 30 gives a 30000 ms preparation count. When it ends, or
            // when the speak button is tapped, startSubmitCountdown begins recording.
            startCountdown(listenTimes[0] * 1000, TIMER_SPEAK);
            llSpeakButton.setVisibility(View.VISIBLE);
            llSpeakButton.setOnClickListener(this::onAnswerSubmitClick);
        } else {
            endTest(false);
        }
    }

    /**
     * Pauses any prompt, then makes the listen button inert and half transparent and removes its
     * listener; enableListenButton undoes each step.
     */
    public final void disableListenButton() {

        pauseQuestionAudio();
        llListenButton.setEnabled(false);
        llListenButton.setFocusable(false);
        llListenButton.setClickable(false);
        llListenButton.setAlpha(0.5f);
        llListenButton.setOnClickListener(null);
    }

    /**
     * Entry point once the start checks pass. It hides the instructions, starts from the first
     * question and picks the setup by section code. S1 and S2 use listen-then-answer, S3
     * read-aloud and S4 the long answer with preparation; any other code leaves the section.
     */
    public final void startTest() {
        llQuestionsLayout.setVisibility(View.VISIBLE);
        hostActivity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
        questionIndex = 0;
        viewModel.setRunning(true);

        switch (sectionCode) {
            case "S3":
                setupSpeakingPart2();
                break;
            case "S1":
            case "S2":
                setupSpeakingPart1();
                break;
            case "S4":
                setupSpeakingPart3();
                break;
            default:
                navigateNext();
                break;
        }

    }


    public final void enableListenButton() {
        llListenButton.setEnabled(true);
        llListenButton.setFocusable(true);
        llListenButton.setClickable(true);
        llListenButton.setAlpha(1.0f);
        llListenButton.setOnClickListener(this::onListenButtonClick);
    }

    /**
     * Part-2 read-aloud setup for questionIndex: new recorder and file, question text, progress
     * and hidden listen controls. readAloudStarted is cleared at the top, so the first branch runs
     * on every call. It starts a 5-second lead-in whose end, or the speak button, calls
     * beginAnswerTimer. Past the last question the section ends as not timed out.
     */
    public final void setupSpeakingPart2() {
        retryUsed = false;
        readAloudStarted = false;
        if (questionIndex < questionCount) {
            currentQuestion = questions.get(questionIndex);
            audioFilePath = hostActivity.getFilesDir().getAbsolutePath() + "/user_" + currentQuestion.questionId + ".wav";
            audioRecorder = new WavRecorder(audioFilePath);
            speakingTimes = currentQuestion.getTimes();
            tvRecordAnsText.setText(String.format(Locale.ENGLISH, "You have %d seconds to answer",
                    speakingTimes[0]));
            tvSpeakQuestion.setText(currentQuestion.getQuestionText());
            tvSpeakingInstruction.setText(getText(R.string.speaking_partB_instruction));
            tvQuestionType.setText(String.format("%s  ", getText(R.string.sentence)));
            // Example: index 0 of 4 questions shows "1/4".
            tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));

            llListenButton.setVisibility(View.GONE);
            aviListen.setVisibility(View.GONE);
            tvSpeakQuestion.setVisibility(View.VISIBLE);
            tvRecordingAudio.setVisibility(View.INVISIBLE);
            llListenPart.setVisibility(View.GONE);
            llSpeakPart.setVisibility(View.VISIBLE);
            tvRecordAnsText.setVisibility(View.VISIBLE);
            rlTimerLay.setVisibility(View.INVISIBLE);
            if (!readAloudStarted) {
                tvRecordAnsText.setVisibility(View.VISIBLE);
                tvRecordAnsText.setText(getResources().getString(R.string.start_speak_5_seconds));

                rlTimerLay.setVisibility(View.VISIBLE);
                startCountdown(5000, TIMER_READ_ALOUD);
                FirebaseCrashlytics.getInstance().c("read out loud q type");
                llSpeakButton.setVisibility(View.VISIBLE);
                llSpeakButton.setOnClickListener(this::onStartAnswerClick);
                readAloudStarted = true;
            } else {
                beginAnswerTimer();
            }
            flSubmitButton.setOnClickListener(this::onNextPart2Click);
        } else {
            endTest(false);
        }
    }

    /**
     * Each emission of the URL list rebuilds the playlist through prepareExoPlaylist. This runs at
     * view creation for S1 and S2, and again when audioReady turns false.
     */
    public final void fetchAndPrepareAudio() {
        Logger3.log("Exo: fetchAndPrepareAudioFiles");
        viewModel.getAudioUrls().observe(getViewLifecycleOwner(), this::prepareExoPlaylist);
    }

    /**
     * Part-1 setup. It resets the per-question flags and panels, then for a valid index creates
     * the recorder and wires the listen and next buttons. Nothing is timed here; the answer flow
     * begins when the user plays the prompt and its end calls startAutoTimer.
     */
    public final void setupSpeakingPart1() {

        retryUsed = false;
        timerStarted = false;
        autoTimerStarted = false;
        llSpeakPart.setVisibility(View.VISIBLE);
        llListenPart.setVisibility(View.GONE);
        rlTimerLay.setVisibility(View.GONE);
        tvRecordingAudio.setVisibility(View.GONE);

        llSubmitButton.setVisibility(View.GONE);
        speakingPart1Layout.setVisibility(View.VISIBLE);

        aviListen.setVisibility(View.INVISIBLE);
        tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
        if (questionIndex < questionCount) {
            currentQuestion =
                    questions.get(questionIndex);

            audioFilePath = hostActivity.getFilesDir().getAbsolutePath() + "/user_" + currentQuestion.questionId + ".wav";
            audioRecorder = new WavRecorder(audioFilePath);

            speakingTimes = currentQuestion.getTimes();

            timeImage.setImageResource(R.drawable.ic_indigo_bg_clock);

            llListenButton.setOnClickListener(this::onListenAgainClick);
            flSubmitButton.setOnClickListener(this::onNextPart1Click);
        } else {
            endTest(false);
        }
    }

    /**
     * Reports the section as finished, timed out or not, ends the proctored assessment and leaves
     * through navigateNext.
     */
    public final void endTest(boolean isTimedOut) {

        viewModel.finishSection(isTimedOut);
        proctorViewModel.finishAssessment();
        navigateNext();

    }

    /**
     * Long answer for part 3. timerMode becomes TIMER_STOPPED so onPauseEvent cannot restart the
     * preparation countdown. Recording then starts and submitTimer runs for listenTimes[1] + 10
     * seconds. Submit stays disabled until listenTimes[1] seconds have passed. After that the user
     * may submit; otherwise onFinish submits as timed out.
     */
    public final void startSubmitCountdown() {
        timerMode = TIMER_STOPPED;
        llSpeakButton.setVisibility(View.GONE);

        llSubmitButton.setVisibility(View.VISIBLE);
        flFinalSubmitButton.setEnabled(false);
        svSpeakingPart.post(this::scrollSpeakingToEndLater);
        tvRecordAnsText.setText("Speak for at least 1 minute");
        tvRecordingAudio.setVisibility(View.VISIBLE);
        startRecordingDotBlink();
        llListenPart.setVisibility(View.GONE);
        startRecording();
        submitTimer = new CountDownTimer((listenTimes[1] + 10) * 1000, 1000) {

            public void onFinish() {
                tvRecordingAudio.setVisibility(View.GONE);
                prepareListenAudio();
                releaseMediaPlayer();
                endTest(true);
            }

            public void onTick(long millisUntilFinished) {
                // Elapsed seconds are the total minus the floored remaining seconds. Example: with
                // listenTimes[1] = 60 the total is 70 s, so 69990 ms left shows 1. With 10000 to
                // 10999 ms left the text reaches "60", which unlocks submit and starts the
                // 11-second "N sec" countdown.
                String timeStr = String.valueOf(listenTimes[1] + 10 - millisUntilFinished / 1000);
                tvSpeakTime.setText(timeStr);
                if (timeStr.equals(String.valueOf(listenTimes[1]))) {
                    submitTiming.setVisibility(View.VISIBLE);
                    startCountdown(11000, TIMER_SUBMIT_LONG);
                    Picasso.get().load(R.drawable.tick_green_circle).into(timeImage);
                    flFinalSubmitButton.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
                    flFinalSubmitButton.setEnabled(true);
                    tvRecordAnsText.setText("Your answer will be submitted in 10 seconds");
                    // prepareListenAudio stops the recorder and loads the file into mediaPlayer
                    // first. releaseMediaPlayer can then save it with its real duration before
                    // endTest(false) leaves.
                    flFinalSubmitButton.setOnClickListener(v -> {
                        AppUtils.playSound(R.raw.button);
                        prepareListenAudio();
                        releaseMediaPlayer();
                        endTest(false);
                    });
                }
            }
        }.start();
    }


    /**
     * Formats milliseconds as mm:ss within one hour and drops whole hours. Example: 125000 gives
     * "02:05", and 3725000 also gives "02:05".
     */
    public final String formatTime(long millis) {
        long withinHour = millis % 3600000L;
        int minutes = (int) (withinHour / 60000L);
        int seconds = (int) (withinHour % 60000L / 1000L);
        return String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", seconds);
    }

    /**
     * seltevexReady turns true only in the success callback. An error reports its code and leaves
     * the start gate closed.
     */
    public final void initProctorCamera() {
        proctorCameraView.init(this, new ProctorCameraListener() {
            @Override
            public void onError(int i) {
                showSeltevexError(i);
            }

            @Override
            public void onInitializeSuccess() {

                // The preview and its container are only shown once initialisation succeeded.
                proctorCameraView.setVisibility(View.VISIBLE);
                cameraLayout.setVisibility(View.VISIBLE);
                proctorCameraView.startProctoring();
                seltevexReady.postValue(true);

            }
        });
    }

    /**
     * Always tears down through goBack first, then replaces this fragment in cambridge_container.
     * The upload fragment is used when the view model reports the section complete, otherwise the
     * topic-sets fragment. commitAllowingStateLoss lets the transaction commit even after the
     * activity saved its state.
     */
    public final void navigateNext() {
        goBack();
        if (viewModel.isSectionComplete()) {
            FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new CambridgeProctoredModuleCompletionUploadingFragment());
            fragmentTransaction.commitAllowingStateLoss();

        } else if (hostActivity != null) {
            audioPlaying = false;
            FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillVideoTopicSetsFragment());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Replaces the answer player with a new, empty MediaPlayer, which prepareListenAudio later
     * points at the recorded file, then starts the recorder. With no recorder it returns after
     * creating the player. A start failure shows a toast and leaves recording false.
     */
    public final void startRecording() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            if (audioRecorder == null) return;
            audioRecorder.start();
            recording = true;
            // Prompt replay is switched off while the answer is being recorded.
            if (llListenButton.getVisibility() == View.VISIBLE) {
                disableListenButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastCompat.makeText(getActivity(), "An error occurred while recording. Please try again later", ToastCompat.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when a prompt finishes, and acts once per question. The first time it shows a
     * 5-second lead-in in TIMER_PREPARE mode, whose end or the speak button starts
     * beginAnswerTimer. Later prompt replays for the same question only reset the listen button.
     */
    public final void startAutoTimer() {
        resetListenButton();
        if (!timerStarted) {
            if (!autoTimerStarted) {
                tvRecordAnsText.setVisibility(View.VISIBLE);
                tvRecordAnsText.setText(R.string.start_speak_5_seconds);

                rlTimerLay.setVisibility(View.VISIBLE);
                startCountdown(5000, TIMER_PREPARE);
                FirebaseCrashlytics.getInstance().c("startTimerAutomatically");
                llSpeakButton.setVisibility(View.VISIBLE);
                llSpeakButton.setOnClickListener(this::onCancelTimerClick);
                autoTimerStarted = true;
            } else {
                beginAnswerTimer();
            }
            timerStarted = true;
        }
    }

    /**
     * First instruction step, shown in the host activity with the part number and the first two
     * lines from getInstructions, which must return at least two entries. Continue leads to
     * onInstructionContinue and Back to navigateNext.
     */
    public final void showInstructions() {
        hostActivity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.VISIBLE);
        hostActivity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.GONE);
        String[] descrArray = viewModel.getInstructions(sectionCode);
        hostActivity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.VISIBLE);
        ((TextView) hostActivity.findViewById(R.id.tv_skill_part_text)).setText(String.format(Locale.ENGLISH,
                "%s Part " + viewModel.getPartNumber(), getText(R.string.speaking)));
        ((ImageView) hostActivity.findViewById(R.id.iv_background_image))
                .setImageResource(R.drawable.cambridge_speaking_new);
        ((TextView) hostActivity.findViewById(R.id.tv_bullet1_instruction_txt)).setText(descrArray[0]);

        ((TextView) hostActivity.findViewById(R.id.tv_bullet2_instruction_txt)).setText(descrArray[1]);
        llQuestionsLayout.setVisibility(View.GONE);
        hostActivity.findViewById(R.id.ll_continue_test_button).setOnClickListener(this::onInstructionContinue);
        Picasso.get().load(R.drawable.title_back_round).into((ImageView) hostActivity.findViewById(R.id.iv_skill_instruction_back));
        hostActivity.findViewById(R.id.fl_back_button_instr).setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Runs once per start. It brings back the start button, starts the first question and
     * subscribes to the section time, progress and time text. It also removes the audioReady
     * observers, so later buffering or errors no longer show the loader or refetch.
     */
    public final void onStartChecksDone() {
        Logger3.log("startTestChecksDone");
        hideLoadingIndicator();
        startTest();
        observeTestState(sectionCode);
        audioReady.removeObservers(getViewLifecycleOwner());
    }

    /**
     * Pauses rather than releases, so the playlist stays ready for the next playQuestionAudio.
     */
    public final void pauseQuestionAudio() {
        Logger3.log("ExoStopQuestionAudio");
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
        resetListenButton();
    }


    /**
     * Saves the answer to the view model under the current questionIndex with the player's
     * duration, then stops and releases the player. Callers advance questionIndex only after this.
     */
    public final void releaseMediaPlayer() {

        if (mediaPlayer != null) {
            viewModel.saveRecording(questionIndex,audioFilePath,mediaPlayer.getDuration());

            if (mediaPlayer.isPlaying()) {
                listenStarted = false;
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }

    /**
     * Ends an answer phase. It hides Done, cancels the countdown, sets TIMER_STOPPED, stops the
     * recorder, re-enables a visible listen button and loads the file into the player made by
     * startRecording. Loading a player that is already prepared throws IllegalStateException,
     * which is caught, and the earlier preparation stays.
     */
    public final void prepareListenAudio() {

        llDoneButton.setVisibility(View.GONE);
        flDoneButton.setVisibility(View.GONE);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerMode = TIMER_STOPPED;
        try {
            if (audioRecorder != null) {
                recording = false;
                audioRecorder.stop();
                if (llListenButton.getVisibility() == View.VISIBLE) {
                    enableListenButton();
                }
            }

            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.prepare();
            }
        } catch (IllegalStateException | IOException exception) {
            exception.printStackTrace();
        }
        if (mediaPlayer != null && llListenPart.getVisibility() == View.VISIBLE) {
            // Example: a 45300 ms recording shows "00:45". The text is kept in listenTimeText to
            // restore after replay.
            listenTimeText = formatTime(mediaPlayer.getDuration());
            tvListenTime.setText(listenTimeText);
        }
    }


    public final boolean hasListenSection() {
        return Objects.equals(sectionCode, "S1") || Objects.equals(sectionCode, "S2");
    }

    /**
     * Shows the error and sends an event with the code, which is null when preflight failed, plus
     * the device id and name. seltevexReady is not changed, so the start gate stays as it was.
     */
    public final void showSeltevexError(Integer errorCode) {
        hideLoadingIndicator();
        ToastCompat.makeText(ApplicationClass.getInstance(), "Could not start test monitoring service. Please try again.",
                ToastCompat.LENGTH_LONG).show();
        viewModel.sendEvent("SeltevexInitError", new ArrayMap<String, Object>() {{
            put("errorCode", errorCode);
            put("deviceID", AppUtils.getAndroidId());
            put("deviceName", AppUtils.getDeviceName());
        }});
    }

    /**
     * Time-up ends the section as timed out, remaining fills the progress bar and priceTitle
     * supplies the session time label.
     */
    public final void observeTestState(String sectionCode) {
        viewModel.getSectionTimeUp(sectionCode).observe(getViewLifecycleOwner(), this::onSessionCompleted);
        viewModel.remaining.observe(getViewLifecycleOwner(), this::updateProgress);
        viewModel.priceTitle.observe(getViewLifecycleOwner(), this::updateSessionTime);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Binds views, takes the view models scoped to the host activity and sets up the instruction
     * screen. Sections S1 and S2 start loading the prompt playlist now, while the instructions are
     * showing.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_cambridge_proctored_speaking, container, false);
        ButterKnife.bind(this, root_view);
        // The WeakReference is created and read at once, so hostActivity holds the activity
        // directly.
        hostActivity = new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(hostActivity).get(CambridgeTestViewModel.class);
        proctorViewModel = new ViewModelProvider(hostActivity).get(AssessmentViewModel.class);


        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the flag is
        // set.
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("disable_screenshot")) {
            hostActivity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        viewModel.logPageView("test_speaking");

        // Requires the host to be CambridgeProctoredTestActivity; the cast fails otherwise.
        testHost = ((CambridgeProctoredTestActivity) requireActivity()).dialogHelper;

        viewModel.setReviewMode(false);
        questions = viewModel.questions;
        // Without a question list the view is returned with no instructions and no click handlers.
        if (questions == null) {
            FirebaseCrashlytics.getInstance().c("null question list: " + CambridgeTestHelper.getTestId(false));
            ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", ToastCompat.LENGTH_LONG).show();
            return root_view;
        }
        questionCount = questions.size();
        // The section code comes from the first question, so the list must not be empty.
        sectionCode = questions.get(0).getSectionCode();

        // The progress maximum is the view model's duration value, which must fit in an int for
        // parseInt.
        pbUserProgress.setMax(Integer.parseInt(String.valueOf(viewModel.getDurationMillis(sectionCode))));

        showInstructions();

        if (hasListenSection()) {
            fetchAndPrepareAudio();
        }

        proctorCameraView.setOnClickListener(this::onCameraEnlarge);

        crossView.setOnClickListener(this::onCameraShrink);

        tvRetryButton.setOnClickListener(this::showRetryWarning);
        return root_view;

    }


    /**
     * Once the start checks have begun, this pauses answer replay, cancels the countdown and the
     * playback poll, and pauses the prompt. remainingMillis keeps the last tick for a later
     * restart. The lifecycle observer is registered on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Pause playback and stop timers only once the start checks have begun
        if (permissionChecked) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // A pause fires no completion callback, so the replay controls are restored by
                // calling the listener directly.
                onListenCompleted(mediaPlayer);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (playbackTimer != null) {
                playbackTimer.cancel();
            }

            if (exoPlayer != null) {
                pauseQuestionAudio();
            }
        }
        observeLifecycleState();
    }


    /**
     * Focuses the root view so its key listener, onBackKey, receives the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

}
