/*
 * Runs one proctored listening part of a test inside a fragment. It shows instructions, waits
 * until camera monitoring and the audio playlist are both ready, then renders one of four question
 * layouts chosen by the first question's type. It moves questionIndex through the questions until
 * finishPart hands over to the next fragment. Audio comes from a single ExoPlayer playlist with
 * one item per question, played by seeking to the current index. Answers go to the shared test
 * view model as each question is submitted, and the view model's timer can end the part early.
 */
package com.zensatra.upskill.proctored;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Picasso;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;
import com.seltevex.android.sdk.proview.view.monitoring.ProviewMonitoringEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import unnamed.AssessmentViewModel;
import androidx.fragment.app.Fragment;
import unnamed.CambridgeQuestion;
import unnamed.CambridgeTestViewModel;
import unnamed.Logger3;

/**
 * questionIndex is the one cursor shared by the renderers, the click listeners and the audio code.
 * Each of the four renderers calls finishPart once questionIndex reaches questionCount.
 */
public class CambridgeProctoredListeningQuestionFragment extends Fragment {

  /**
   * Holds the option index chosen for each question of an L1 or L4 part, indexed by question.
   * finishPart passes it to recordChoices and then clears it.
   */
  public final ArrayList<Integer> answerOrder = new ArrayList<>();
  public CambridgeTestViewModel testViewModel;
  @BindView(R.id.rl_questions_layout)
  public RelativeLayout rlQuestionsLayout;
  @BindView(R.id.ll_top_question_part)
  public LinearLayout topQuestionPart;
  @BindView(R.id.tv_ques_progress_text)
  public RobotoMediumTextView tvQuesProgressText;
  @BindView(R.id.tv_session_time)
  public RobotoMediumTextView tvSessionTime;
  @BindView(R.id.ll_progress_number_part)
  public LinearLayout llProgressTextNumber;
  @BindView(R.id.progressBar)
  public ProgressBar pbUserProgress;
  @BindView(R.id.ll_indigo_question_set)
  public LinearLayout llIndigoQuestionSet;
  @BindView(R.id.tv_indigo_question_type_text)
  public RobotoMediumTextView tvIndigoQuestionType;
  @BindView(R.id.tv_ques_instruction)
  public RobotoMediumTextView tvQuestionInstruction;
  @BindView(R.id.tv_listening_question)
  public RobotoRegularTextView tvListeningInstruction;
  @BindView(R.id.tv_listen)
  public RobotoBoldTextView tvListenButton;
  @BindView(R.id.ll_submit_button)
  public LinearLayout llSubmitButton;
  // for Options view
  @BindView(R.id.ll_option_type)
  public LinearLayout layoutOptionType;
  @BindView(R.id.tv_question_type)
  public RobotoMediumTextView tvQuestionType;
  @BindView(R.id.tv_option_ques_instruction)
  public RobotoMediumTextView tvOptionInstruction;
  @BindView(R.id.tv_option_1)
  public RobotoRegularTextView tvOption1;
  @BindView(R.id.tv_option_2)
  public RobotoRegularTextView tvOption2;
  @BindView(R.id.tv_option_3)
  public RobotoRegularTextView tvOption3;
  // for edit type
  @BindView(R.id.ll_edit_type)
  public LinearLayout llEditType;
  @BindView(R.id.ed_enter)
  public ProviewMonitoringEditText edEnter;
  // for Chat view
  @BindView(R.id.ll_chat_question_part)
  public LinearLayout llChatQuestionPart;
  @BindView(R.id.sv_scrollview)
  public ScrollView svScrollView;
  // for Flow type
  @BindView(R.id.ll_flow_section)
  public LinearLayout llFlowSection;
  @BindView(R.id.ll_option_flow_txt_layout)
  public LinearLayout flowOptionsLayout;
  @BindView(R.id.ll_ans_flow_txt_layout)
  public LinearLayout flowAnswerLayout;
  @BindView(R.id.tv_option_flow_instruction)
  public RobotoMediumTextView tvOptionFlowInstruction;
  @BindView(R.id.tv_option_flow_sub_instruction)
  public RobotoRegularTextView tvOptionFlowSubInstruction;
  @BindView(R.id.avi_timer)
  public AVLoadingIndicatorView aviChat;
  @BindView(R.id.rl_camera_layout)
  public FrameLayout cameraLayout;
  @BindView(R.id.proctorCameraView)
  public ProctorCameraView proctorCameraView;
  @BindView(R.id.ic_cross_middle)
  public ImageView crossView;
  @BindView(R.id.ll_full_listen_question)
  public FrameLayout fullListenQuestionPage;
  @BindView(R.id.tv_answer_instruction)
  public RobotoMediumTextView tvAnswerInstruction;
  @BindView(R.id.pb_listen)
  public ProgressBar listenProgressBar;
  public int questionIndex;
  public FragmentActivity activity;
  public TextView selectedAnswerView;
  public DatePickerDialog datePickerDialog;
  public int day, month, year;
  /**
   * Set once from questions.size() in onCreateView. Every renderer compares questionIndex against
   * it to decide between showing a question and finishing the part.
   */
  public int questionCount;
  /**
   * Holds the options of the current L2 question and is replaced for each question. The flow
   * listeners compare the answer chip count with its size to decide whether submit is shown.
   */
  public List<String> options = new ArrayList<>();
  public List<CambridgeQuestion> questions;
  /**
   * Full display height in pixels. The flow views built in code size themselves as percentages of
   * it, so a 2000 px screen gives option pills at least 160 px high.
   */
  public int screenHeight;
  public Typeface typeface;
  public View selectedView;
  public MediaPlayer mediaPlayer = null;
  public ExoPlayer exoPlayer = null;
  /**
   * Animation shown while audio plays. The listen handlers set it before playAudioAt, and
   * resetListenButton or reportAudioError hide it again.
   */
  public View playingIndicator = null;
  /**
   * Uptime of the previous flow option tap, which flowOptionListener uses to drop taps that come
   * within 500 ms.
   */
  public long lastClickTime = 0;
  /**
   * Tri-state player readiness: null while buffering, true when ready, false after a player error.
   * It is posted from ExoPlayer callbacks and observed by checkAudio before the test and by
   * startTest after.
   */
  public final MutableLiveData<Boolean> audioReady = new MutableLiveData<>();
  /**
   * Becomes true when playback actually starts, so onIsPlayingChanged resets the listen button
   * only after real playback and not on the initial not-playing callbacks.
   */
  public boolean audioPlaying = false;
  /**
   * elapsedRealtime of the last accepted start tap, used by the 1.5 second debounce in
   * onStartTestClicked.
   */
  public long lastStartTime = 0;
  public boolean cameraEnlarged;
  /**
   * onResume installs this listener on edEnter.
   */
  public final View.OnKeyListener keyFocusListener = (v, keyCode, event) -> handleKeyFocus(v, keyCode, event);
  public AssessmentViewModel proctorViewModel;
  public String questionType;
  /**
   * Seltevex proctoring ready
   */
  public MutableLiveData<Boolean> seltevexReady = new MutableLiveData<>();
  /**
   * Mediator built by the latest performStartChecks call. It is kept so a repeated start tap can
   * detach its observer before a new mediator is built.
   */
  private MediatorLiveData<Boolean> startChecks;
  public final View.OnClickListener flowOptionListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Each tap measures the time since the previous tap. Two taps 300 ms apart leave the second
      // ignored, yet lastClickTime still moves to the ignored tap, so a run of fast taps keeps
      // being dropped.
      long now = SystemClock.uptimeMillis();
      long timeElapsed = now - lastClickTime;
      lastClickTime = now;

      if (timeElapsed <= 500) {
        return;   // double click
      }

      tvAnswerInstruction.setVisibility(View.VISIBLE);
      flowAnswerLayout.setVisibility(View.VISIBLE);

      // The tapped option is disabled at once and hidden 350 ms later. Its text and tag are copied
      // into a new chip in the answer row, and the tag carries the option id taken from the
      // text#id pair.
      selectedAnswerView = (TextView) v;
      selectedAnswerView.setClickable(false);
      String text = selectedAnswerView.getText().toString();
      final FrameLayout frameLayout = new FrameLayout(activity);
      frameLayout.setTag(selectedAnswerView.getTag());
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      frameLayout.setLayoutParams(params);
      frameLayout.setPadding(15, 15, 15, 15);
      params.setMargins(7, 7, 7, 7);
      // Chip sizes follow screenHeight. With 2000 px the chip is at least 160 px high, the text at
      // least 120 px, and the cross 40 by 40; the 60 px right margin keeps the text clear of the
      // cross.
      frameLayout.setMinimumHeight(screenHeight * 8 / 100);
      frameLayout.setBackgroundResource(R.drawable.grey_stroke_rounded_rect);
      TextView textView = new TextView(activity);
      textView.setMinHeight(screenHeight * 6 / 100);
      textView.setTextSize(15);
      textView.setText(text);
      textView.setTypeface(typeface);
      textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      textView.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_primary_text));
      textView.setVisibility(View.VISIBLE);
      // Tapping anywhere on the chip, not only on the cross, removes it through removeFlowAnswer.
      frameLayout.setOnClickListener(flowAnswerRemoveListener);
      ImageView view = new ImageView(activity);
      Picasso.get()
        .load(R.drawable.cross_delete).into(view);

      FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(screenHeight * 2 / 100, screenHeight * 2 / 100,
          Gravity.END | Gravity.CENTER_VERTICAL);
      params2.setMargins((int)(7 ),0,0,0);
      FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      params3.setMargins(0, 0, (int) (screenHeight * 3 / 100), 0);
      frameLayout.addView(textView, params3);
      frameLayout.addView(view, params2);

      flowAnswerLayout.addView(frameLayout);
      new Handler().postDelayed(CambridgeProctoredListeningQuestionFragment.this::hideSelectedAnswer, 350);

      // Submit appears only once every option of the question sits in the answer row, for example
      // three chips for three options. removeFlowAnswer hides it again.
      if (flowAnswerLayout.getChildCount() > 0 && flowAnswerLayout.getChildCount() == options.size()) {
        tvOptionFlowInstruction.setVisibility(View.GONE);
        tvOptionFlowSubInstruction.setVisibility(View.GONE);
        llSubmitButton.setVisibility(View.VISIBLE);
        llSubmitButton.setOnClickListener(v1 -> {

          AppUtils.playSound(R.raw.button);
          pausePlayer();
          // get array list of answers from textviews
          ArrayList<Integer> answersArray = new ArrayList<>(5);
          // The answer order is read from the chip tags left to right and turned into zero-based
          // ids, so chips tagged 3, 1, 2 give [2, 0, 1]. A tag that is not an integer makes
          // parseInt throw.
          for (int i = 0; i < flowAnswerLayout.getChildCount(); i++) {

            answersArray.add((Integer.parseInt(flowAnswerLayout.getChildAt(i).getTag().toString())) - 1);
          }
          testViewModel.recordFlowAnswers(questionIndex, answersArray);

          // Advances and re-renders. Once questionIndex reaches questionCount, renderFlowQuestion
          // calls finishPart instead.
          questionIndex++;
          renderFlowQuestion();
        });
      }
    }
  };
  public final View.OnClickListener flowAnswerRemoveListener = v -> removeFlowAnswer(v);
  public final View.OnClickListener optionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Walks every sibling in the tapped option's parent, styling the tapped one as selected and
      // the rest as unselected. Each child's listener is cleared and then set again, so all of
      // them end up pointing at this listener.
      ViewGroup v1 = (ViewGroup) v.getParent();
      for (int i = 0; i < v1.getChildCount(); i++) {
        v1.getChildAt(i).setOnClickListener(null);
        if (v1.getChildAt(i) == v) {
          selectedView = v1.getChildAt(i);
          // The tag holds the index of the question the option belongs to. When it equals
          // answerOrder.size, the question has no stored choice yet and one is added; otherwise
          // the stored choice is replaced. For question 0 in a fresh part, size is 0 and the tag
          // is 0, so the choice is added; a second tap sees size 1 and overwrites it.
          if ((int) v.getTag() == answerOrder.size()) {
            answerOrder.add(questionIndex, i);
          } else {
            answerOrder.set((int) v.getTag(), i);
          }
          testViewModel.recordOptionAnswer((Integer) v.getTag(), i);
          selectedView.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
          ((TextView) selectedView).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
          v1.getChildAt(i).setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
          ((TextView) v1.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.indigo));
        }
        v1.getChildAt(i).setOnClickListener(this);
      }

      // In L1 chat, tapping an option in the current bubble (tag equal to questionIndex) before
      // the last question advances at once. Taps on older bubbles only record the choice again.
      // The last chat question and every L4 question wait for the submit button.
      if (questionType.equals("L1") && questionIndex != questionCount - 1) {
        // chat questions move on as soon as the current one is answered
        if (Integer.parseInt(v.getTag().toString().trim()) == questionIndex) {
          pausePlayer();
          questionIndex++;
          showChatQuestion();
        }
      } else {
        llSubmitButton.setVisibility(View.VISIBLE);
        // Submit advances the cursor. The type's renderer then either shows the next question or
        // finishes the part.
        llSubmitButton.setOnClickListener(v1a -> {

          AppUtils.playSound(R.raw.button);
          pausePlayer();
          questionIndex++;
          if (questionType.equals("L1")) {
            showChatQuestion();
          } else {
            renderOptionQuestion();
          }

        });
      }
    }
  };

  /**
   * Required empty public constructor
   */
  public CambridgeProctoredListeningQuestionFragment() {
  }

  /**
   * Each chat bubble has its own listen button whose tag is that bubble's question index, so an
   * earlier question's audio can be replayed. The bubble's own animation becomes the playing
   * indicator.
   */
  private void startAudioFromChat(AVLoadingIndicatorView avi, View v) {
    tvListenButton.setClickable(false);

    playingIndicator = avi;
    listenProgressBar.setVisibility(View.VISIBLE);
    playAudioAt(v, (Integer) v.getTag());
  }

  private void scrollToBottom() {
    svScrollView.fullScroll(View.FOCUS_DOWN);
  }

  /**
   * Receives the preflight result: true starts the camera, and false reports an init error with no
   * error code.
   */
  private void onSeltevexStatus(Boolean status) {
    if (status) {
      initProctoring();
    } else {
      onSeltevexInitError(null);
    }
  }

  /**
   * Before the test starts, readiness changes drive the start screen. Without network it only
   * shows a toast; null (buffering) shows the loading state; false refetches the URLs and rebuilds
   * the player. true does nothing here because the mediator in performStartChecks picks it up.
   */
  private void onAudioReadyChanged(Boolean isReady) {
    Logger3.debug("Exo: SuccessStateChanged %s", isReady);
    if (!AppUtils.isNetworkConnected()) {
      ToastCompat.makeText(ApplicationClass.getInstance(), R.string.no_internet_try_again,
        Toast.LENGTH_LONG
      ).show();
    } else if (isReady == null) {   // still initializing or buffering
      showLoading();
      ToastCompat.makeText(ApplicationClass.getInstance(), R.string.initializing_audio,
        Toast.LENGTH_LONG
      ).show();
    } else if (!isReady) {
      fetchAndPrepareAudio();
    }
  }

  /**
   * Serves the text field: it consumes key code 4 by giving focus back to the view and passes
   * every other key through.
   */
  public static boolean handleKeyFocus(View v, int keyCode, KeyEvent event) {
    if (keyCode == 4) {
      v.requestFocus();
      return true;
    }
    return false;
  }

  /**
   * Resizes the tapped view to the dp_70 dimension with a dp_40 top margin and shows the cross.
   * The flag makes repeated taps do nothing.
   */
  private void enlargeCamera(View v) {
    if (!cameraEnlarged) {

      crossView.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams params = v.getLayoutParams();
      params.width = (int) getResources().getDimension(R.dimen.dp_70);
      params.height = (int) getResources().getDimension(R.dimen.dp_70);

      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      p.setMargins(0, (int) getResources().getDimension(R.dimen.dp_40), 0, 0);
      v.requestLayout();

      cameraEnlarged = true;
    }
  }

  /**
   * Restores proctorCameraView, whichever view was tapped, to the dp_35 size with no margins.
   */
  private void shrinkCamera(View v) {
    if (cameraEnlarged) {
      crossView.setVisibility(View.INVISIBLE);
      ViewGroup.LayoutParams params = proctorCameraView.getLayoutParams();
      params.width = (int) getResources().getDimension(R.dimen.dp_35);
      params.height = (int) getResources().getDimension(R.dimen.dp_35);
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) proctorCameraView.getLayoutParams();
      p.setMargins(0, 0, 0, 0);
      proctorCameraView.requestLayout();

      cameraEnlarged = false;
    }
  }

  /**
   * Builds a fresh player with one media item per question, in question order, each tagged with
   * its question id, so the playlist index equals the question index. audioUrl must hold at least
   * as many entries as there are questions, or get throws.
   */
  private void prepareExoPlayer(ArrayList<String> audioUrl) {
    if (audioUrl != null) {
      // Releasing first keeps a single player alive when the URL LiveData emits again or when
      // audio is refetched after an error.
      releasePlayers();   // release earlier instances

      exoPlayer = new SimpleExoPlayer.Builder(ApplicationClass.getInstance()).build();
      for (int i = 0; i < questions.size(); i++) {
        Logger3.debug("Exo: Adding media item %s", i + 1);
        MediaItem mediaItem = new MediaItem.Builder()
          .setUri(audioUrl.get(i))
          .setTag(questions.get(i).questionId)
          .build();
        exoPlayer.addMediaItem(mediaItem);
      }

      exoPlayer.addListener(new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playerState) {
          Logger3.debug("Exo: PlaybackStateChanged");

          // Buffering posts null and ready posts true. Idle and ended states leave audioReady
          // unchanged.
          switch (playerState) {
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
        public void onIsPlayingChanged(boolean isPlaying) {
          Logger3.debug("Exo: isPlayingChanged");
          if (isPlaying) {
            audioPlaying = true;
          } else {
            // The audioPlaying guard limits the reset to playback that actually ran. When it
            // stops (not merely rebuffers), pausePlayer re-enables the listen button and hides
            // the playing indicator.
            if (audioPlaying && (exoPlayer == null || exoPlayer.getPlaybackState() != Player.STATE_BUFFERING)) {
              pausePlayer();
              audioPlaying = false;
            }
          }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
          Logger3.debug("Exo: Player error");
          // The error details go to reportAudioError. Posting false then triggers a refetch
          // through whichever audioReady observer is active.
          reportAudioError(new ArrayMap<String, Object>() {
            {
              put("source", "onExoplayerErrorListener");
              put("code", error.errorCode);
              put("extra", error.getMessage());
              put("name", error.getErrorCodeName());
            }
          });
          audioReady.postValue(false);
        }
      });

      // Pausing at the end of each item stops playback from running into the next question's
      // audio. The isPlaying false that follows resets the listen button.
      exoPlayer.setPauseAtEndOfMediaItems(true);
      exoPlayer.prepare();
      Logger3.debug("Exo: Preparing playlist");
    } else {
      // A null URL list reports an error but posts nothing to audioReady, so the start checks keep
      // waiting.
      reportAudioError(new ArrayMap<String, Object>() {
        {
          put("source", "nullAudioURLsList");
        }
      });
    }
  }

  /**
   * Turns a chip back into a new option added at the end of the options row, using the chip's text
   * and tag, then deletes the chip. The original hidden option view stays gone.
   */
  private void removeFlowAnswer(View v) {//selected item
    addFlowOption(((TextView) ((FrameLayout) v).getChildAt(0)).getText().toString(), v.getTag().toString());
    ((ViewGroup) v.getParent()).removeView(v);
    // Any removal drops the chip count below options.size, so submit hides and the instructions
    // come back.
    if (flowAnswerLayout.getChildCount() != options.size()) {
      llSubmitButton.setVisibility(View.GONE);
      tvOptionFlowInstruction.setVisibility(View.VISIBLE);
      tvOptionFlowSubInstruction.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Plays the current question's playlist item, using the shared aviChat animation as the
   * indicator.
   */
  private void onFlowListenClicked(View v) {
    playingIndicator = aviChat;
    listenProgressBar.setVisibility(View.VISIBLE);
    playAudioAt(v, questionIndex);
  }

  private void onListenClicked(View v) {
    playingIndicator = aviChat;
    listenProgressBar.setVisibility(View.VISIBLE);
    playAudioAt(v, questionIndex);
  }

  private void onDateFieldClicked(String type, View editText) {
    showDatePicker((EditText) editText, type);
  }

  private void onTimeFieldClicked(String type, View editText) {
    showTimePicker((EditText) editText, type);
  }

  /**
   * Runs 350 ms after a flow tap and hides whichever view selectedAnswerView holds at that moment.
   */
  private void hideSelectedAnswer() {
    selectedAnswerView.setVisibility(View.GONE);
  }

  /**
   * Back is handled only on key release, so one press acts once. Before the test runs, back leaves
   * the part through navigateNext. While the test runs it shows a toast and still consumes the
   * key, so the activity does not go back.
   */
  private boolean onBackKeyPressed(View v, int keyCode, KeyEvent event) {
    if (event.getAction() != KeyEvent.ACTION_UP
    ) {
      return false;
    }

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!testViewModel.isRunning()) {
        navigateNext();
      } else {
        if (getContext() != null) {
          ToastCompat.makeText(getContext(), R.string.cannot_go_back, Toast.LENGTH_LONG).show();
        }
      }

      return true;
    }

    return false;
  }

  /**
   * Both mediator sources recompute the combined flag from the current values of both LiveData
   * objects and ignore the emitted value.
   */
  private void onSeltevexChecked(MediatorLiveData<Boolean> temp, LiveData<Boolean> liveData1, LiveData<Boolean> liveData2, Boolean flag) {
    postTestStartReady(temp, liveData1, liveData2);
  }

  private void onAudioChecked(MediatorLiveData<Boolean> temp, LiveData<Boolean> liveData1, LiveData<Boolean> liveData2, Boolean flag) {
    postTestStartReady(temp, liveData1, liveData2);
  }

  /**
   * Posts true only when both sources exist and both hold true; null counts as not ready. Camera
   * true with audio null (buffering) posts false; both true posts true, which onChecksComplete
   * turns into the test start.
   */
  public final void postTestStartReady(MediatorLiveData<Boolean> temp, LiveData<Boolean> liveData1, LiveData<Boolean> liveData2) {
    Logger3.debug("checkTestStart");
    temp.postValue(liveData1 != null
      && liveData2 != null
      &&
      (
        liveData1.getValue() != null &&
          liveData2.getValue() != null &&
          liveData1.getValue() &&
          liveData2.getValue()
      )
    );
  }

  /**
   * Formats the picked date as the day and an English short month name, so the 5th of month index
   * 2 writes 5-Mar. The year is dropped.
   */
  private void onDateSet(DatePicker view, int _year, int monthOfYear, int _dayOfMonth) {
    String _month = null;
    switch (monthOfYear) {
      case 0:
        _month = "Jan";
        break;
      case 1:
        _month = "Feb";
        break;
      case 2:
        _month = "Mar";
        break;
      case 3:
        _month = "Apr";
        break;
      case 4:
        _month = "May";
        break;
      case 5:
        _month = "Jun";
        break;
      case 6:
        _month = "Jul";
        break;
      case 7:
        _month = "Aug";
        break;
      case 8:
        _month = "Sep";
        break;
      case 9:
        _month = "Oct";
        break;
      case 10:
        _month = "Nov";
        break;
      case 11:
        _month = "Dec";
        break;
    }
    edEnter.setText(String.format(Locale.ENGLISH, "%d-%s", _dayOfMonth, _month));
  }

  /**
   * Stores the typed text for the current edit question, then renders the next question, or
   * finishes the part when none remain.
   */
  private void onSubmitAnswer(View v) {
    AppUtils.playSound(R.raw.button);
    pausePlayer();
    testViewModel.recordTextAnswer(questionIndex, edEnter.getText().toString());
    questionIndex++;
    renderEditQuestion();
  }

  private void onFlowListenButton(View v) {
    playingIndicator = aviChat;
    listenProgressBar.setVisibility(View.VISIBLE);

    playAudioAt(v, questionIndex);
  }

  /**
   * Receives the time-up flag. On true, any open date picker is cancelled and the part ends as a
   * timeout; false is ignored.
   */
  private void onDateStatus(Boolean result) {
    if (result) {
      if (datePickerDialog != null && datePickerDialog.isShowing()) {
        datePickerDialog.cancel();
      }
      finishPart(true);
    }
  }

  private void showSessionTime(String time) {
    tvSessionTime.setText(time);
  }

  /**
   * Values from remaining feed the bar whose maximum onCreateView set to the part's duration in
   * milliseconds.
   */
  private void updateProgress(Integer progress) {
    pbUserProgress.setProgress(progress);
  }

  /**
   * Runs once both checks pass. It restores the start button, shows the questions and connects the
   * timer observers.
   */
  public final void onTestStarted() {
    Logger3.debug("startTestChecksDone");
    showStartButton();
    startTest();
    observeTestState();
  }

  private void onContinueTest(View v) {
    AppUtils.playSound(R.raw.button);
    onStartTestClicked();
  }

  private void onBackInstructions(View v) {
    AppUtils.playSound(R.raw.button);
    navigateNext();
  }

  /**
   * Second instruction screen. It swaps the question-specific panel for the common one, shows the
   * part's duration in minutes and wires continue to the start path.
   */
  private void showSkillInstructions(View v) {
    AppUtils.playSound(R.raw.button);
    activity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.GONE);
    activity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.VISIBLE);

    ((ImageView) activity.findViewById(R.id.iv_skill)).setImageResource(R.drawable.cambridge_listening_new);
    ((TextView) activity.findViewById(R.id.tv_bullet1_instruction_time_text))
      .setText(String.format(Locale.ENGLISH,
        "For the next %d minutes, you will be taking a secure test", testViewModel.getDurationMinutes(questionType)));

    activity.findViewById(R.id.ll_continue_test_button).setOnClickListener(v1 -> onContinueTest(v1));
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_cambridge_proctored_listening, container, false);
    ButterKnife.bind(this, rootView);

    // access the parent activity
    activity = new WeakReference<>(getActivity()).get();

    testViewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
    proctorViewModel = new ViewModelProvider(activity).get(AssessmentViewModel.class);

    // A stored flag sets FLAG_SECURE on the whole activity window, which blocks screenshots and
    // screen recording.
    if (StoreRetrieveDetails.getInstance().isProgressFlagSet("disable_screenshot")) {
      activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    }

    testViewModel.logPageView("test_listening");

    typeface = ResourcesCompat.getFont(activity, R.font.roboto);

    testViewModel.setReviewMode(false);

    questions = testViewModel.questions;

    DisplayMetrics displaymetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    screenHeight = displaymetrics.heightPixels;

    // The first question's type decides the layout for the whole part. An empty question list
    // throws here and the exception is only printed, so the instructions and the audio are then
    // skipped.
    try {
      questionCount = questions.size();
      questionType = questions.get(0).getType();

      showInstructions();
      fetchAndPrepareAudio();
    } catch (Exception e) {
      e.printStackTrace();
    }

    proctorCameraView.setOnClickListener(this::enlargeCamera);
    crossView.setOnClickListener(this::shrinkCamera);
    // String.valueOf followed by parseInt narrows the duration to an int. A value above
    // Integer.MAX_VALUE makes parseInt throw.
    pbUserProgress.setMax(Integer.parseInt(String.valueOf(testViewModel.getDurationMillis(questionType))));
    return rootView;
  }

  /**
   * On the first true, the test starts and the mediator's observers are removed, so later
   * readiness changes cannot start it a second time.
   */
  private void onChecksComplete(MediatorLiveData<Boolean> temp, Boolean result) {
    if (result) {
      onTestStarted();
      temp.removeObservers(getViewLifecycleOwner());
    }
  }

  /**
   * Swaps the start button for the loading animation in the activity layout.
   */
  public final void showLoading() {
    activity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
    activity.findViewById(R.id.avi).setVisibility(View.VISIBLE);
  }

  /**
   * Resets the cursor and shows the activity's full-page instructions for this part, with two
   * bullet texts from getInstructions, which must return at least two entries. The question layout
   * stays hidden until startTest.
   */
  public final void showInstructions() {
    questionIndex = 0;
    // first make ques specific part visible and hide other common part
    activity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.GONE);

    String[] instructionsTxt = testViewModel.getInstructions(questionType);

    // display full page containing skill instructions on fragment activity
    activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.VISIBLE);
    ((TextView) activity.findViewById(R.id.tv_skill_part_text))
      .setText(String.format(Locale.ENGLISH, "%s Part %d", getText(R.string.listening), testViewModel.getPartNumber()));
    // set the listening image as background
    ((ImageView) activity.findViewById(R.id.iv_background_image)).setImageResource(R.drawable.cambridge_listening_new);
    // set bullet texts
    ((TextView) activity.findViewById(R.id.tv_bullet1_instruction_txt)).setText(instructionsTxt[0]);
    ((TextView) activity.findViewById(R.id.tv_bullet2_instruction_txt)).setText(instructionsTxt[1]);
    // now make question layout gone
    rlQuestionsLayout.setVisibility(View.GONE);

    activity.findViewById(R.id.ll_continue_test_button).setOnClickListener(this::showSkillInstructions);
    Picasso.get().load(R.drawable.title_back_round)
      .into((ImageView) activity.findViewById(R.id.iv_skill_instruction_back));
    activity.findViewById(R.id.fl_back_button_instr).setOnClickListener(this::onBackInstructions);
  }

  @Override
  public void onDestroyView() {
    // The players are released together with the view because their callbacks touch views and
    // LiveData tied to the view lifecycle.
    releasePlayers();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only pauses, so the ExoPlayer stays prepared for the next listen tap after the user returns.
    pausePlayer();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The key listeners are installed on every resume. The root view takes focus in touch mode so
    // back presses reach onBackKeyPressed.
    edEnter.setOnKeyListener(keyFocusListener);
    if (getView() == null) {
      return;
    }

    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView().setOnKeyListener(this::onBackKeyPressed);

  }

  public final void finishSkillSection() {
    seltevexReady.postValue(false);
    // Hides the instruction page, stops the timer and releases the audio.
    activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
    testViewModel.stopTimer();
    // seltevexReady is reset to false so a later start check has to wait for the camera again.
    releasePlayers();
  }

  /**
   * Stops and frees both players and sets the fields to null, so later calls do nothing.
   * playAudioAt needs a newly prepared player after this.
   */
  public final void releasePlayers() {
    if (exoPlayer != null) {
      exoPlayer.stop();
      exoPlayer.release();   // free resources
      exoPlayer = null;
    }
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    resetListenButton();
  }

  /**
   * Observes the audio URL LiveData for the view's lifetime. Each emission rebuilds the player
   * through prepareExoPlayer.
   */
  public final void fetchAndPrepareAudio() {
    Logger3.debug("Exo: fetchAndPrepareAudioFiles");
    testViewModel.getAudioUrls().observe(getViewLifecycleOwner(),
      this::prepareExoPlayer
    );
  }

  /**
   * Only L1 and L4 store per-question choices in answerOrder, so only they hand it over. The list
   * is then cleared, the section and the proctoring session are closed, and the next screen loads.
   */
  public final void finishPart(boolean isTimeOut) {
    if (questionType.equals("L1")
      || questionType.equals("L4")
    ) {
      testViewModel.recordChoices(
        answerOrder
      );
    }

    answerOrder.clear();
    testViewModel.finishSection(isTimeOut);
    proctorViewModel.finishAssessment();
    navigateNext();
  }

  /**
   * The upload fragment follows when the view model reports the section complete; otherwise the
   * topic set list replaces this fragment.
   */
  public final void navigateNext() {
    finishSkillSection();
    if (testViewModel.isSectionComplete()) {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.cambridge_container, new CambridgeProctoredModuleCompletionUploadingFragment());
      transaction.commitAllowingStateLoss();
    } else if (activity != null) {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillVideoTopicSetsFragment());
      transaction.commitAllowingStateLoss();
    }
  }

  /**
   * L1 CHAT
   */
  public final void showChatSection() {
    // Chat questions pile up as bubbles in a scroll view, so the shared top question area is
    // hidden.
    llEditType.setVisibility(View.GONE);
    llChatQuestionPart.setVisibility(View.VISIBLE);
    llFlowSection.setVisibility(View.GONE);
    layoutOptionType.setVisibility(View.GONE);
    topQuestionPart.setVisibility(View.GONE);
    showChatQuestion();
  }

  /**
   * L3 EDIT
   */
  public final void renderEditQuestion() {

    // Resets the shared text field for the current question. Date and time answers block touch
    // focus so that a tap opens a picker instead of the keyboard. CambridgeTestHelper supplies the
    // hint and the input type from the lowercase answer type.
    if (questionIndex < questionCount) {
      CambridgeQuestion c = questions.get(questionIndex);
      topQuestionPart.setVisibility(View.VISIBLE);
      llProgressTextNumber.setVisibility(View.VISIBLE);
      llIndigoQuestionSet.setVisibility(View.VISIBLE);

      llEditType.setVisibility(View.VISIBLE);
      llChatQuestionPart.setVisibility(View.GONE);
      llFlowSection.setVisibility(View.GONE);
      layoutOptionType.setVisibility(View.GONE);
      llSubmitButton.setVisibility(View.GONE);
      tvListenButton.setOnClickListener(this::onFlowListenButton);
      edEnter.setText("");
      tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
      tvIndigoQuestionType.setText(c.getQuestionText());
      edEnter.setFocusable(true);
      edEnter.setFocusableInTouchMode(true);
      edEnter.setClickable(true);
      String type = c.getAnswerType().trim();
      if (type.equalsIgnoreCase("date")) {
        edEnter.setFocusableInTouchMode(false);
        edEnter.setOnClickListener(v -> onDateFieldClicked(type, v));
      }
      if (type.equalsIgnoreCase("time")) {
        edEnter.setFocusableInTouchMode(false);
        edEnter.setOnClickListener(v -> onTimeFieldClicked(type, v));
      }
      tvQuestionInstruction.setText(CambridgeTestHelper.getInputHint(type.toLowerCase(Locale.ENGLISH)));
      edEnter.setInputType(CambridgeTestHelper.getInputType(type.toLowerCase(Locale.ENGLISH)));

      tvListeningInstruction.setText(c.getInstruction());
      // Submit stays hidden while the trimmed text is empty, so typing only spaces keeps it
      // hidden.
      edEnter.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (s.toString().trim().equals("")) {
            llSubmitButton.setVisibility(View.GONE);
          } else {
            llSubmitButton.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
      llSubmitButton.setOnClickListener(this::onSubmitAnswer);
    } else {
      finishPart(false);
    }
  }

  /**
   * L2 FLOW
   */
  public final void renderFlowQuestion() {
    // Clears both rows and rebuilds the options for the current question. An L2 answer is an
    // ordering of all of its options.
    if (questionIndex < questionCount) {
      CambridgeQuestion c = questions.get(questionIndex);
      options = c.getOptions();
      topQuestionPart.setVisibility(View.VISIBLE);
      tvListenButton.setVisibility(View.VISIBLE);
      llEditType.setVisibility(View.GONE);
      tvAnswerInstruction.setVisibility(View.GONE);
      llChatQuestionPart.setVisibility(View.GONE);
      llFlowSection.setVisibility(View.VISIBLE);
      layoutOptionType.setVisibility(View.GONE);
      llSubmitButton.setVisibility(View.GONE);
      flowOptionsLayout.removeAllViews();
      flowAnswerLayout.removeAllViews();
      tvListeningInstruction.setText(c.getInstruction());
      tvOptionFlowInstruction.setText(c.getInstruction());
      tvOptionFlowInstruction.setVisibility(View.VISIBLE);
      tvOptionFlowSubInstruction.setVisibility(View.VISIBLE);
      tvListenButton.setOnClickListener(this::onFlowListenClicked);

      // each option is "text#id"
      for (int i = 0; i < options.size(); i++) {
        // An option without a '#' splits into one element, and reading index 1 throws.
        String[] c2 = options.get(i).split("#");
        addFlowOption(c2[0].trim(), c2[1].trim());
      }
    } else {
      finishPart(false);
    }
  }

  public final void startTest() {
    rlQuestionsLayout.setVisibility(View.VISIBLE);
    activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
    testViewModel.setRunning(true);
    // Once the test is running, buffering and ready handling through onAudioReadyChanged stops. A
    // later player error still fetches and prepares the audio again.
    audioReady.removeObservers(getViewLifecycleOwner());
    audioReady.observe(getViewLifecycleOwner(), ready -> {
      if (Boolean.FALSE.equals(ready)) {
        fetchAndPrepareAudio();
      }
    });
    // Dispatches on the part type. An unknown type leaves the part at once.
    switch (questionType) {
      case "L1":
        showChatSection();
        break;
      case "L2":
        renderFlowQuestion();
        break;
      case "L3":
        renderEditQuestion();
        break;
      case "L4":
        renderOptionQuestion();
        break;
      default:
        navigateNext();
        break;
    }
  }

  /**
   * L4 OPTION
   */
  public final void renderOptionQuestion() {
    // Resets the three fixed option buttons to unselected styling and tags each with
    // questionIndex, so optionClickListener knows which question it records. Each question needs
    // at least three options.
    if (questionIndex < questionCount) {
      CambridgeQuestion c = questions.get(questionIndex);
      topQuestionPart.setVisibility(View.VISIBLE);
      llProgressTextNumber.setVisibility(View.VISIBLE);
      llIndigoQuestionSet.setVisibility(View.INVISIBLE);
      tvQuestionType.setText(getText(R.string.recording));
      llSubmitButton.setVisibility(View.GONE);
      llEditType.setVisibility(View.GONE);
      llChatQuestionPart.setVisibility(View.GONE);
      llFlowSection.setVisibility(View.GONE);
      layoutOptionType.setVisibility(View.VISIBLE);
      tvOption1.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
      tvOption1.setTextColor(ContextCompat.getColor(getContext(), R.color.indigo));
      tvOption2.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
      tvOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.indigo));
      tvOption3.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
      tvOption3.setTextColor(ContextCompat.getColor(getContext(), R.color.indigo));
      tvOptionInstruction.setText(c.getQuestionText());
      tvListeningInstruction.setText(c.getInstruction());
      tvListenButton.setOnClickListener(this::onListenClicked);
      ArrayList<String> options = c.getOptions();

      tvOption1.setText(options.get(0));
      tvOption2.setText(options.get(1));
      tvOption3.setText(options.get(2));
      tvOption1.setTag(questionIndex);
      tvOption2.setTag(questionIndex);
      tvOption3.setTag(questionIndex);
      tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
      tvOptionInstruction.setText(c.getQuestionText());
      tvListeningInstruction.setText(c.getInstruction());
      tvOption1.setOnClickListener(optionClickListener);
      tvOption2.setOnClickListener(optionClickListener);
      tvOption3.setOnClickListener(optionClickListener);
    } else {
      finishPart(false);
    }
  }

  /**
   * Inflates and appends a new bubble for each question, leaving earlier bubbles answerable.
   * tvListenButton is pointed at the new bubble's button, so resetListenButton and pausePlayer act
   * on the latest bubble.
   */
  public final void showChatQuestion() {
    if (questionIndex < questionCount) {
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
      );
      if (inflater != null) {
        View v = inflater.inflate(R.layout.cambridge_chat_fragment, null);
        final LinearLayout llListenPart = (LinearLayout) v.findViewById(R.id.ll_chat_listen_part);
        tvListenButton = (RobotoBoldTextView) v.findViewById(R.id.tv_listen_button);
        TextView tvListenQuestion = (TextView) v.findViewById(R.id.tv_listen_question);
        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) v.findViewById(R.id.avi_time);
        TextView tvOption1 = (TextView) v.findViewById(R.id.tv_option1);
        TextView tvOption2 = (TextView) v.findViewById(R.id.tv_option2);
        TextView tvOption3 = (TextView) v.findViewById(R.id.tv_option3);
        TextView tvQuesProgressText = (TextView) v.findViewById(R.id.tv_ques_progress_text);
        CambridgeQuestion c = questions.get(questionIndex);
        tvListeningInstruction.setText(c.getInstruction());
        tvListenButton.setTag(questionIndex);
        // The last chat question shows its question text in place of the listen control.
        if (questionIndex == questionCount - 1) {
          tvListenQuestion.setVisibility(View.VISIBLE);
          llListenPart.setVisibility(View.GONE);
          tvListenQuestion.setText(c.getQuestionText());
        }
        tvListenButton.setOnClickListener(v1 -> startAudioFromChat(avi, v1));

        ArrayList<String> options = c.getOptions();
        tvOption1.setText(options.get(0));
        tvOption1.setTag(questionIndex);
        tvOption2.setText(options.get(1));
        tvOption2.setTag(questionIndex);
        tvOption3.setText(options.get(2));
        tvOption3.setTag(questionIndex);
        tvOption1.setOnClickListener(optionClickListener);
        tvOption2.setOnClickListener(optionClickListener);
        tvOption3.setOnClickListener(optionClickListener);
        tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
        llChatQuestionPart.addView(v);
        llSubmitButton.setVisibility(View.GONE);
        // The scroll is posted so it runs after the new bubble has been laid out.
        svScrollView.post(this::scrollToBottom);
      }
    } else {
      finishPart(false);
    }
  }

  /**
   * Disables the tapped control until pausePlayer or an audio error enables the listen button
   * again, and shows the indicator. It then seeks to the question's playlist item from its start.
   * It needs a prepared exoPlayer.
   */
  public final void playAudioAt(View v, int index) {
    AppUtils.playSound(R.raw.button);
    v.setClickable(false);
    if (playingIndicator != null) {
      playingIndicator.setVisibility(View.VISIBLE);
    }
    if (listenProgressBar != null) {
      listenProgressBar.setVisibility(View.GONE);
    }
    // -9223372036854775807L marks the position as unset (start of the item)
    exoPlayer.seekTo(index, -9223372036854775807L);
    exoPlayer.play();
  }

  /**
   * Undoes the playing state, using the indicator and the button that are current at the time of
   * the call.
   */
  public final void resetListenButton() {
    if (playingIndicator != null) {
      playingIndicator.setVisibility(View.INVISIBLE);  // making it invisible and show again onClick
    }
    if (tvListenButton != null) {
      tvListenButton.setClickable(true);
    }
  }

  public final void showStartButton() {
    activity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.avi).setVisibility(View.GONE);
  }

  /**
   * Opens only when the field's input type is 0 and the answer type is date. The keyboard is
   * hidden first, and the dialog starts on today's date, which is also kept in day, month and
   * year.
   */
  public final void showDatePicker(EditText _editText, String quesType) {
    if ((_editText.getInputType()) == 0 && (quesType.equalsIgnoreCase("date"))) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
      }
      // Process to get Current Date
      final Calendar calendar = Calendar.getInstance();

      int mYear = calendar.get(Calendar.YEAR);
      int mMonth = calendar.get(Calendar.MONTH);
      int mDay = calendar.get(Calendar.DAY_OF_MONTH);
      // Launch Date Picker Dialog
      year = mYear;
      month = mMonth;
      day = mDay;

      datePickerDialog = new DatePickerDialog(activity, R.style.calender_alert_dialog,
        (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth),
        year, month, day
      );
      datePickerDialog.setTitle("Select date");
      datePickerDialog.show();
    }
  }

  /**
   * Uses the same check for time answers. The picker opens at the current time in 12-hour mode and
   * writes 24-hour text, so 9:05 PM becomes 21:05.
   */
  public final void showTimePicker(final EditText editText, String quesType) {
    if ((editText.getInputType()) == 0 && (quesType.equalsIgnoreCase("time"))) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
      final Calendar c = Calendar.getInstance();
      int mHour = c.get(Calendar.HOUR_OF_DAY);
      int mMinute = c.get(Calendar.MINUTE);
      // Time Picker Dialog
      new TimePickerDialog(activity, R.style.calender_alert_dialog,
        (view, hourOfDay, minute) -> editText.setText(String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)),
        mHour, mMinute, false
      ).show();

    }
  }

  /**
   * Builds a tappable option pill tagged with its trimmed id and sends its taps to
   * flowOptionListener. Answer chips copy this tag, and submit reads the order from it.
   */
  public final void addFlowOption(String c, String id) {
    TextView textView = new TextView(activity);
    textView.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
    textView.setTag(id.trim());
    textView.setMinimumHeight(screenHeight * 8 / 100);
    textView.setPadding(15, 15, 15, 15);
    textView.setText(String.format(" %s ", c));
    textView.setTextSize(15);
    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    textView.setTypeface(typeface);
    textView.setIncludeFontPadding(false);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
    textView.setOnClickListener(flowOptionListener);

    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    llParams.gravity = Gravity.START;

    llParams.gravity = Gravity.CENTER_VERTICAL;
    llParams.setMargins(7, 7, 7, 7);
    flowOptionsLayout.addView(textView, llParams);
  }

  /**
   * The time-up LiveData ends the part, remaining drives the progress bar, and priceTitle supplies
   * the session time text.
   */
  public final void observeTestState() {
    testViewModel.getTimeUp(questionType)
      .observe(getViewLifecycleOwner(), this::onDateStatus);

    testViewModel.remaining.observe(getViewLifecycleOwner(), this::updateProgress);
    testViewModel.priceTitle.observe(getViewLifecycleOwner(), this::showSessionTime);
  }

  /**
   * Makes the listen button usable again, tells the user, and adds the current question's id and
   * audio file name to the event. When the cursor is past the end it records something like 5 from
   * 5 instead.
   */
  public final void reportAudioError(ArrayMap<String, Object> extra) {
    if (playingIndicator != null) {
      playingIndicator.setVisibility(View.INVISIBLE);
    }
    if (tvListenButton != null) {
      tvListenButton.setClickable(true);
    }
    ToastCompat.makeText(ApplicationClass.getInstance(), "Error fetching audio. Please try again.", Toast.LENGTH_LONG
    ).show();

    if (questions != null && !questions.isEmpty()) {
      if (questionIndex < questions.size()) {
        extra.put("questionID", questions.get(questionIndex).questionId);
        extra.put("audioFileName", questions.get(questionIndex).audioFileName);
      } else {
        extra.put("invalidIndex", questionIndex + " from " + questions.size());
      }
    }
    Logger3.debug(extra.toString());
    testViewModel.sendEvent("audioError", extra);
  }

  /**
   * On success the camera is shown and true is posted to seltevexReady, which can complete the
   * start checks. Errors go to onSeltevexInitError with their code.
   */
  public final void initProctoring() {
    proctorCameraView.init(this,
      new ProctorCameraListener() {
        @Override
        public void onError(int errorCode) {
          onSeltevexInitError(errorCode);
        }

        @Override
        public void onInitializeSuccess() {
          proctorCameraView.setVisibility(View.VISIBLE);
          cameraLayout.setVisibility(View.VISIBLE);
          proctorCameraView.startProctoring();
          seltevexReady.postValue(true);
        }
      }
    );
  }

  /**
   * Restores the start button so the user can retry. seltevexReady stays false, so the checks do
   * not complete. The event carries the error code, which is null when preflight failed, along
   * with device identifiers.
   */
  public final void onSeltevexInitError(Integer errorCode) {
    showStartButton();
    ToastCompat.makeText(ApplicationClass.getInstance(), "Could not start test monitoring service. Please try again.", Toast.LENGTH_LONG
    ).show();

    testViewModel.sendEvent("SeltevexInitError", new ArrayMap<String, Object>() {
      {
        put("errorCode", errorCode);
        put("deviceID", AppUtils.getAndroidId());
        put("deviceName", AppUtils.getDeviceName());
      }
    });
  }

  public final void onStartTestClicked() {
    // ignore repeated taps within 1.5 seconds
    if (SystemClock.elapsedRealtime() - lastStartTime < 1500) {
      return;
    }
    lastStartTime = SystemClock.elapsedRealtime();
    performStartChecks();
  }

  /**
   * Initialize camera to monitor user
   *
   * @return LiveData postValue(true) on success else postValue(false)
   */
  public final MutableLiveData<Boolean> checkSeltevex() {
    Logger3.debug("checkSeltevex");

    // With monitoring off, the camera check passes at once. With it on, the value is reset to
    // false and the loading state shows until the camera posts true, after a preflight run if none
    // has passed yet.
    if (StoreRetrieveDetails.getInstance().isProgressFlagSet("enable_seltevex")) {
      seltevexReady.postValue(false);
      showLoading();
      if (proctorViewModel.isPreflightPassed()) {
        initProctoring();
      } else {
        proctorViewModel.startPreflight2(activity).observe(getViewLifecycleOwner(),
          this::onSeltevexStatus
        );
      }
    } else {
      seltevexReady.postValue(true);
    }

    return seltevexReady;
  }

  /**
   * Observe audio readiness, refetching the audio when it fails
   *
   * @return LiveData postValue(true) when ready, postValue(false) on error
   */
  public final LiveData<Boolean> checkAudio() {
    Logger3.debug("checkAudio");

    // Returns the same LiveData the player callbacks post to, so its current value counts toward
    // the start checks straight away.
    audioReady.observe(getViewLifecycleOwner(), this::onAudioReadyChanged);
    return audioReady;
  }

  /**
   * Combines the two readiness signals in a new mediator and seeds it with the current combined
   * value. Each source change recomputes the value, and onChecksComplete starts the test on the
   * first true.
   */
  public final void performStartChecks() {
    Logger3.debug("performChecksToStartTest");

    LiveData<Boolean> seltevexReady = checkSeltevex();
    LiveData<Boolean> audioReady = checkAudio();

    if (startChecks != null) {
      startChecks.removeObservers(getViewLifecycleOwner());
    }
    MediatorLiveData<Boolean> temp = new MediatorLiveData<>();
    startChecks = temp;
    postTestStartReady(temp, seltevexReady, audioReady);
    temp.addSource(seltevexReady, value -> onSeltevexChecked(temp, seltevexReady, audioReady, value));

    temp.addSource(audioReady, value -> onAudioChecked(temp, seltevexReady, audioReady, value));

    temp.observe(getViewLifecycleOwner(), value -> onChecksComplete(temp, value));

  }

  /**
   * Pauses the ExoPlayer but fully stops and frees the MediaPlayer, then enables the listen button
   * again. Every path that advances to the next question calls it first.
   */
  public final void pausePlayer() {
    if (exoPlayer != null) {
      exoPlayer.pause();
    }
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    resetListenButton();
  }
}
