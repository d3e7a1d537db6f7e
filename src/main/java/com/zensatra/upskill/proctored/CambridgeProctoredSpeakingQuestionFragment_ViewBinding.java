/*
 * Wires the speaking-question fragment's layout views into that fragment's public fields, and
 * later releases them. The constructor runs once per inflated view tree. For each field it looks
 * up a required view by resource id under the given source view, checks its class and stores it on
 * the target. A missing id or a mismatched class stops binding with an exception from the
 * ButterKnife utility. unbind is the counterpart: it runs after the constructor and clears the
 * same fields in the same order, so code that touches these fields after unbinding sees null.
 */
package com.zensatra.upskill.proctored;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can hold this object and release its views through unbind
 * without knowing the concrete binding class.
 */
public class CambridgeProctoredSpeakingQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind. unbind sets it to null, and that is how a
   * second unbind call is recognised and skipped.
   */
  private CambridgeProctoredSpeakingQuestionFragment target;
  /**
   * Runs on the main thread, as the annotation declares, because it reads the view hierarchy.
   * source is the root view that every lookup searches under.
   */
  @UiThread
  public CambridgeProctoredSpeakingQuestionFragment_ViewBinding(
      CambridgeProctoredSpeakingQuestionFragment target, View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;
    // Each lookup passes the id, a description naming the field for the failure message, and the
    // class the view must be. The result is assigned straight to the fragment's field with no
    // further cast.
    target.pbUserProgress = Utils.findRequiredViewAsType(source, R.id.pb_user_progress, "field 'pbUserProgress'", ProgressBar.class);
    target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'tvSessionTime'", RobotoMediumTextView.class);
    target.progressLay = Utils.findRequiredViewAsType(source, R.id.progress_lay, "field 'progressLay'", LinearLayout.class);
    target.tvSpeakingInstruction = Utils.findRequiredViewAsType(source, R.id.tv_speaking_instruction, "field 'tvSpeakingInstruction'", RobotoRegularTextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RobotoMediumTextView.class);
    target.tvQuesProgressText = Utils.findRequiredViewAsType(source, R.id.tv_ques_progress_text, "field 'tvQuesProgressText'", RobotoMediumTextView.class);
    target.tvListenButton = Utils.findRequiredViewAsType(source, R.id.tv_listen_button, "field 'tvListenButton'", RobotoBoldTextView.class);
    // The class argument, not the field prefix, fixes the checked type: llListenButton is checked
    // as a FrameLayout, not a LinearLayout.
    target.llListenButton = Utils.findRequiredViewAsType(source, R.id.ll_listen_button, "field 'llListenButton'", FrameLayout.class);
    target.aviListen = Utils.findRequiredViewAsType(source, R.id.avi_listen, "field 'aviListen'", AVLoadingIndicatorView.class);
    target.tvSpeakQuestion = Utils.findRequiredViewAsType(source, R.id.tv_speak_question, "field 'tvSpeakQuestion'", RobotoMediumTextView.class);
    target.speakingPart1Layout = Utils.findRequiredViewAsType(source, R.id.speaking_part1_layout, "field 'speakingPart1Layout'", LinearLayout.class);
    target.tvSpeakingPart3Title = Utils.findRequiredViewAsType(source, R.id.tv_speaking_part3_title, "field 'tvSpeakingPart3Title'", RobotoBoldTextView.class);
    target.tvQuesPart3Desc = Utils.findRequiredViewAsType(source, R.id.tv_ques_part3_desc, "field 'tvQuesPart3Desc'", RobotoBoldTextView.class);
    target.llBulletWithText = Utils.findRequiredViewAsType(source, R.id.ll_bullet_with_text, "field 'llBulletWithText'", LinearLayout.class);
    target.speakingPart3Layout = Utils.findRequiredViewAsType(source, R.id.speaking_part3_layout, "field 'speakingPart3Layout'", LinearLayout.class);
    target.topQuestionPart = Utils.findRequiredViewAsType(source, R.id.top_question_part, "field 'topQuestionPart'", LinearLayout.class);
    target.tvRecordAnsText = Utils.findRequiredViewAsType(source, R.id.tv_record_ans_text, "field 'tvRecordAnsText'", RobotoMediumTextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
    target.tvSpeakTime = Utils.findRequiredViewAsType(source, R.id.tv_speak_time, "field 'tvSpeakTime'", RobotoMediumTextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", RobotoMediumTextView.class);
    target.rlTimerLay = Utils.findRequiredViewAsType(source, R.id.rl_timer_lay, "field 'rlTimerLay'", RelativeLayout.class);
    target.ivRecordingDot = Utils.findRequiredViewAsType(source, R.id.iv_recording_dot, "field 'ivRecordingDot'", ImageView.class);
    // tvRecordingAudio is likewise checked as a LinearLayout despite its prefix, so the fragment's
    // field must be declared as LinearLayout or a supertype for this assignment to compile.
    target.tvRecordingAudio = Utils.findRequiredViewAsType(source, R.id.tv_recording_audio, "field 'tvRecordingAudio'", LinearLayout.class);
    target.tvSpeakButton = Utils.findRequiredViewAsType(source, R.id.tv_speak_button, "field 'tvSpeakButton'", RobotoMediumTextView.class);
    target.llSpeakButton = Utils.findRequiredViewAsType(source, R.id.ll_speak_button, "field 'llSpeakButton'", FrameLayout.class);
    target.llSpeakPart = Utils.findRequiredViewAsType(source, R.id.ll_speak_part, "field 'llSpeakPart'", LinearLayout.class);
    target.tvThanks = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'tvThanks'", RobotoMediumTextView.class);
    target.aviTime = Utils.findRequiredViewAsType(source, R.id.avi_time, "field 'aviTime'", AVLoadingIndicatorView.class);
    target.tvListenTime = Utils.findRequiredViewAsType(source, R.id.tv_listen_time, "field 'tvListenTime'", RobotoBoldTextView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.flPlayIcon = Utils.findRequiredViewAsType(source, R.id.fl_play_icon, "field 'flPlayIcon'", FrameLayout.class);
    target.tvRetryButton = Utils.findRequiredViewAsType(source, R.id.tv_retry_button, "field 'tvRetryButton'", RobotoBoldTextView.class);
    target.flRetryButton = Utils.findRequiredViewAsType(source, R.id.fl_retry_button, "field 'flRetryButton'", FrameLayout.class);
    target.flSubmitButton = Utils.findRequiredViewAsType(source, R.id.fl_submit_button, "field 'flSubmitButton'", FrameLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.llListenPart = Utils.findRequiredViewAsType(source, R.id.ll_listen_part, "field 'llListenPart'", LinearLayout.class);
    target.svSpeakingPart = Utils.findRequiredViewAsType(source, R.id.sv_speaking_part, "field 'svSpeakingPart'", ScrollView.class);
    target.llQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.ll_questions_layout, "field 'llQuestionsLayout'", RelativeLayout.class);
    // ProctorCameraView comes from the proview SDK, so the layout behind this id must declare that
    // exact view class or the type check fails at bind time.
    target.proctorCameraView = Utils.findRequiredViewAsType(source, R.id.proctorCameraView, "field 'proctorCameraView'", ProctorCameraView.class);
    target.flDoneButton = Utils.findRequiredViewAsType(source, R.id.fl_done_button, "field 'flDoneButton'", FrameLayout.class);
    target.llDoneButton = Utils.findRequiredViewAsType(source, R.id.ll_done_button, "field 'llDoneButton'", LinearLayout.class);
    target.tvRetryWarning = Utils.findRequiredViewAsType(source, R.id.tv_retry_warning, "field 'tvRetryWarning'", RobotoMediumTextView.class);
    target.tvCancelButton = Utils.findRequiredViewAsType(source, R.id.tv_cancel_button, "field 'tvCancelButton'", RobotoBoldTextView.class);
    target.flCancelbutton = Utils.findRequiredViewAsType(source, R.id.fl_cancelbutton, "field 'flCancelbutton'", FrameLayout.class);
    target.flRetryPopupButton = Utils.findRequiredViewAsType(source, R.id.fl_retry_popup_button, "field 'flRetryPopupButton'", FrameLayout.class);
    target.llRetryWarning = Utils.findRequiredViewAsType(source, R.id.ll_retry_warning, "field 'llRetryWarning'", LinearLayout.class);
    target.rlRetryWarning = Utils.findRequiredViewAsType(source, R.id.rl_retry_warning, "field 'rlRetryWarning'", RelativeLayout.class);
    target.submitTiming = Utils.findRequiredViewAsType(source, R.id.submit_timing, "field 'submitTiming'", RobotoRegularTextView.class);
    target.flFinalSubmitButton = Utils.findRequiredViewAsType(source, R.id.fl_final_submit_button, "field 'flFinalSubmitButton'", FrameLayout.class);
    target.llSubmitButton = Utils.findRequiredViewAsType(source, R.id.ll_submit_button, "field 'llSubmitButton'", LinearLayout.class);
    target.fullSpeakQuestionPage = Utils.findRequiredViewAsType(source, R.id.full_speak_question_page, "field 'fullSpeakQuestionPage'", RelativeLayout.class);
    target.crossView = Utils.findRequiredViewAsType(source, R.id.crossView, "field 'crossView'", ImageView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.cameraLayout, "field 'cameraLayout'", FrameLayout.class);
    // Once this last lookup returns, every bound field is non-null, and the fragment can rely on
    // that as soon as the constructor finishes.
    target.listenProgressBar = Utils.findRequiredViewAsType(source, R.id.listen_progress_bar, "field 'listenProgressBar'", ProgressBar.class);
  }

  /**
   * Reads the target into a local first, so the fields can still be cleared after this.target has
   * been nulled.
   */
  @Override
  public void unbind() {
    CambridgeProctoredSpeakingQuestionFragment target = this.target;
    // A repeated call finds null here and returns without touching the fragment.
    if (target == null) return;
    // Cleared here so the binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulls every view field so the fragment stops holding views that belong to a destroyed
    // layout. The fragment must be bound again before it uses them.
    target.pbUserProgress = null;
    target.tvSessionTime = null;
    target.progressLay = null;
    target.tvSpeakingInstruction = null;
    target.tvQuestionType = null;
    target.tvQuesProgressText = null;
    target.tvListenButton = null;
    target.llListenButton = null;
    target.aviListen = null;
    target.tvSpeakQuestion = null;
    target.speakingPart1Layout = null;
    target.tvSpeakingPart3Title = null;
    target.tvQuesPart3Desc = null;
    target.llBulletWithText = null;
    target.speakingPart3Layout = null;
    target.topQuestionPart = null;
    target.tvRecordAnsText = null;
    target.timeImage = null;
    target.tvSpeakTime = null;
    target.tvSeconds = null;
    target.rlTimerLay = null;
    target.ivRecordingDot = null;
    target.tvRecordingAudio = null;
    target.tvSpeakButton = null;
    target.llSpeakButton = null;
    target.llSpeakPart = null;
    target.tvThanks = null;
    target.aviTime = null;
    target.tvListenTime = null;
    target.playIcon = null;
    target.flPlayIcon = null;
    target.tvRetryButton = null;
    target.flRetryButton = null;
    target.flSubmitButton = null;
    target.llRetry = null;
    target.llListenPart = null;
    target.svSpeakingPart = null;
    target.llQuestionsLayout = null;
    target.proctorCameraView = null;
    target.flDoneButton = null;
    target.llDoneButton = null;
    target.tvRetryWarning = null;
    target.tvCancelButton = null;
    target.flCancelbutton = null;
    target.flRetryPopupButton = null;
    target.llRetryWarning = null;
    target.rlRetryWarning = null;
    target.submitTiming = null;
    target.flFinalSubmitButton = null;
    target.llSubmitButton = null;
    target.fullSpeakQuestionPage = null;
    target.crossView = null;
    target.cameraLayout = null;
    // This is the last of the clears; nothing else on the fragment is changed.
    target.listenProgressBar = null;
  }
}
