/*
 * Connects the listening-question fragment to its inflated layout. The constructor looks up each
 * view by resource id inside the given root view, casts it to its widget type and stores it in a
 * field of the fragment, so the fragment's code can use those fields directly. All lookups run
 * once, at construction, on the UI thread. The fragment's fields must be reachable from this
 * class, because they are assigned here.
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
import com.seltevex.android.sdk.proview.view.monitoring.ProviewMonitoringEditText;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so an instance can serve as the handle a binding call returns. It keeps no
 * field, so it holds no reference to the fragment after the constructor returns.
 */
public class CambridgeProctoredListeningQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Must run after the layout is inflated, with source as its root, since every lookup searches
   * source's view tree. An id that is absent, or whose view is not of the stated class, stops
   * binding with an exception whose message uses the field text passed as the string argument. The
   * lookups run in order, so a failure leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public CambridgeProctoredListeningQuestionFragment_ViewBinding(
      CambridgeProctoredListeningQuestionFragment target, View source) {
    // Text views are bound as the app's font subclasses. A layout that puts a plain TextView under
    // this id fails here at bind time rather than later in the fragment.
    target.tvAnswerInstruction = Utils.findRequiredViewAsType(source, R.id.tv_answer_instruction, "field 'tvAnswerInstruction'",
        RobotoMediumTextView.class);
    target.tvOptionFlowInstruction = Utils.findRequiredViewAsType(source, R.id.tv_option_flow__instruction, "field 'tvOptionFlowInstruction'", RobotoMediumTextView.class);
    target.tvOptionFlowSubInstruction = Utils.findRequiredViewAsType(source, R.id.tv_option_flow_sub_instruction, "field 'tvOptionFlowSubInstruction'", RobotoRegularTextView.class);
    target.fullListenQuestionPage = Utils.findRequiredViewAsType(source, R.id.full_listen_question_page, "field 'fullListenQuestionPage'", FrameLayout.class);
    target.flowAnswerLayout = Utils.findRequiredViewAsType(source, R.id.flow_answer_layout, "field 'flowAnswerLayout'", LinearLayout.class);
    target.llSubmitButton = Utils.findRequiredViewAsType(source, R.id.ll_submit_button, "field 'llSubmitButton'", LinearLayout.class);
    // The camera preview is typed as the proctoring SDK's view, so the fragment can call SDK
    // methods on it without casting.
    target.proctorCameraView = Utils.findRequiredViewAsType(source, R.id.proctorCameraView, "field 'proctorCameraView'", ProctorCameraView.class);
    target.rlQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.rl_questions_layout, "field 'rlQuestionsLayout'", RelativeLayout.class);
    target.pbUserProgress = Utils.findRequiredViewAsType(source, R.id.pb_user_progress, "field 'pbUserProgress'", ProgressBar.class);
    target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'tvSessionTime'", RobotoMediumTextView.class);
    target.llEditType = Utils.findRequiredViewAsType(source, R.id.ll_edit_type, "field 'llEditType'", LinearLayout.class);
    target.llChatQuestionPart = Utils.findRequiredViewAsType(source, R.id.ll_chat_question_part, "field 'llChatQuestionPart'", LinearLayout.class);
    target.llFlowSection = Utils.findRequiredViewAsType(source, R.id.ll_flow_section, "field 'llFlowSection'", LinearLayout.class);
    target.layoutOptionType = Utils.findRequiredViewAsType(source, R.id.layout_option_type, "field 'layoutOptionType'", LinearLayout.class);
    target.topQuestionPart = Utils.findRequiredViewAsType(source, R.id.top_question_part, "field 'topQuestionPart'", LinearLayout.class);
    target.tvListeningInstruction = Utils.findRequiredViewAsType(source, R.id.tv_listening_instruction, "field 'tvListeningInstruction'", RobotoRegularTextView.class);
    target.svScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scroll_view, "field 'svScrollView'", ScrollView.class);
    target.tvListenButton = Utils.findRequiredViewAsType(source, R.id.tv_listen_button, "field 'tvListenButton'", RobotoBoldTextView.class);
    target.flowOptionsLayout = Utils.findRequiredViewAsType(source, R.id.flow_options_layout, "field 'flowOptionsLayout'", LinearLayout.class);
    target.llProgressTextNumber = Utils.findRequiredViewAsType(source, R.id.ll_progress_text_number, "field 'llProgressTextNumber'", LinearLayout.class);
    target.llIndigoQuestionSet = Utils.findRequiredViewAsType(source, R.id.ll_indigo_question_set, "field 'llIndigoQuestionSet'", LinearLayout.class);
    // Answer entry is bound as the SDK's monitoring edit text. A layout that uses an ordinary
    // EditText for ed_enter would fail the type check.
    target.edEnter = Utils.findRequiredViewAsType(source, R.id.ed_enter, "field 'edEnter'", ProviewMonitoringEditText.class);
    target.tvQuesProgressText = Utils.findRequiredViewAsType(source, R.id.tv_ques_progress_text, "field 'tvQuesProgressText'", RobotoMediumTextView.class);
    target.tvIndigoQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_indigo_question_type, "field 'tvIndigoQuestionType'", RobotoMediumTextView.class);
    target.tvQuestionInstruction = Utils.findRequiredViewAsType(source, R.id.tv_question_instruction, "field 'tvQuestionInstruction'", RobotoMediumTextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RobotoMediumTextView.class);
    // The three options are fixed ids mapped to fixed fields. A fourth option would need its own
    // id, field and line here.
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", RobotoRegularTextView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", RobotoRegularTextView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", RobotoRegularTextView.class);
    target.tvOptionInstruction = Utils.findRequiredViewAsType(source, R.id.tv_option_instruction, "field 'tvOptionInstruction'", RobotoMediumTextView.class);
    // The chat loading indicator comes from the AVLoadingIndicatorView library and is bound by the
    // same required-lookup rule as the platform widgets.
    target.aviChat = Utils.findRequiredViewAsType(source, R.id.avi_chat, "field 'aviChat'", AVLoadingIndicatorView.class);
    target.crossView = Utils.findRequiredViewAsType(source, R.id.crossView, "field 'crossView'", ImageView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.cameraLayout, "field 'cameraLayout'", FrameLayout.class);
    // This is the second ProgressBar, separate from pbUserProgress. Each has its own id, so each
    // can be driven on its own.
    target.listenProgressBar = Utils.findRequiredViewAsType(source, R.id.listen_progress_bar, "field 'listenProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
