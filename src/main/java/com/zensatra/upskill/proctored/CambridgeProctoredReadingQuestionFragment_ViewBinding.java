/*
 * Connects CambridgeProctoredReadingQuestionFragment to its inflated layout by looking up each
 * view by id under source and assigning it to the fragment's field of the same name. The views
 * include a progress bar and session time text, several question and option text views, four
 * question and answer pairs, a scroll container, submit controls, and a ProctorCameraView with its
 * surrounding frame. ButterKnife.bind finds this class by name, so it must keep the fragment's
 * name with the _ViewBinding suffix and stay in this package. A missing id or a mismatched view
 * class makes the whole bind throw.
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
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.seltevex.android.sdk.proview.view.monitoring.ProviewMonitoringEditText;

import butterknife.internal.Utils;

/**
 * Holds no references itself; each view lives only in the fragment's fields.
 */
public class CambridgeProctoredReadingQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, and each lookup searches the hierarchy under source for the given id.
   */
  @UiThread
  public CambridgeProctoredReadingQuestionFragment_ViewBinding(
      CambridgeProctoredReadingQuestionFragment target, View source) {
    // Each target field must be declared as the class passed here or one of its supertypes, or the
    // assignment does not compile.
    target.pbUserProgress = Utils.findRequiredViewAsType(source, R.id.pb_user_progress, "field 'pbUserProgress'", ProgressBar.class);
    target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'tvSessionTime'", RobotoMediumTextView.class);
    target.llReadingProgress = Utils.findRequiredViewAsType(source, R.id.ll_reading_progress, "field 'llReadingProgress'", LinearLayout.class);
    target.tvReadingInstruction = Utils.findRequiredViewAsType(source, R.id.tv_reading_instruction, "field 'tvReadingInstruction'", RobotoRegularTextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RobotoMediumTextView.class);
    target.tvQuesProgressText = Utils.findRequiredViewAsType(source, R.id.tv_ques_progress_text, "field 'tvQuesProgressText'", RobotoMediumTextView.class);
    // The two option question text views are bound separately, so both ids must be present in the
    // layout.
    target.tvOptionQuestionIndigo = Utils.findRequiredViewAsType(source, R.id.tv_option_question_indigo, "field 'tvOptionQuestionIndigo'", RobotoRegularTextView.class);
    target.tvOptionQuestion = Utils.findRequiredViewAsType(source, R.id.tv_option_question, "field 'tvOptionQuestion'", RobotoRegularTextView.class);
    target.optionTypeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.option_type_question_layout, "field 'optionTypeQuestionLayout'", LinearLayout.class);
    target.tvSubjectDescription = Utils.findRequiredViewAsType(source, R.id.tv_subject_description, "field 'tvSubjectDescription'", RobotoRegularTextView.class);
    // The layouts bound as LinearLayout from here down to optionLayout must keep that class in the
    // layout, or the type check in the lookup fails.
    target.editTypeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.edit_type_question_layout, "field 'editTypeQuestionLayout'", LinearLayout.class);
    target.topQuestionPart = Utils.findRequiredViewAsType(source, R.id.top_question_part, "field 'topQuestionPart'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", RobotoMediumTextView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", RobotoRegularTextView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", RobotoRegularTextView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", RobotoRegularTextView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", LinearLayout.class);
    // Answer fields are bound as ProviewMonitoringEditText rather than EditText, so the layout
    // must use that SDK view for each of them.
    target.readingTypeEditLay = Utils.findRequiredViewAsType(source, R.id.reading_type_edit_lay, "field 'readingTypeEditLay'", ProviewMonitoringEditText.class);
    // The four question labels and edit fields are bound in pairs, 1 to 4; each pair needs both
    // ids in the layout.
    target.r4Question1 = Utils.findRequiredViewAsType(source, R.id.r4_question1, "field 'r4Question1'", RobotoMediumTextView.class);
    target.edEdit1 = Utils.findRequiredViewAsType(source, R.id.ed_edit1, "field 'edEdit1'", ProviewMonitoringEditText.class);
    target.r4Question2 = Utils.findRequiredViewAsType(source, R.id.r4_question2, "field 'r4Question2'", RobotoMediumTextView.class);
    target.edEdit2 = Utils.findRequiredViewAsType(source, R.id.ed_edit2, "field 'edEdit2'", ProviewMonitoringEditText.class);
    target.r4Question3 = Utils.findRequiredViewAsType(source, R.id.r4_question3, "field 'r4Question3'", RobotoMediumTextView.class);
    target.edEdit3 = Utils.findRequiredViewAsType(source, R.id.ed_edit3, "field 'edEdit3'", ProviewMonitoringEditText.class);
    target.r4Question4 = Utils.findRequiredViewAsType(source, R.id.r4_question4, "field 'r4Question4'", RobotoMediumTextView.class);
    target.edEdit4 = Utils.findRequiredViewAsType(source, R.id.ed_edit4, "field 'edEdit4'", ProviewMonitoringEditText.class);
    target.multipleEditLayout = Utils.findRequiredViewAsType(source, R.id.multiple_edit_layout, "field 'multipleEditLayout'", LinearLayout.class);
    target.llPart5ChatQuestion = Utils.findRequiredViewAsType(source, R.id.ll_part5_chat_question, "field 'llPart5ChatQuestion'", LinearLayout.class);
    // Bound as a ScrollView, so the layout element must be a ScrollView or a subclass of it.
    target.svReadingScroll = Utils.findRequiredViewAsType(source, R.id.sv_reading_scroll, "field 'svReadingScroll'", ScrollView.class);
    // The proctoring camera view comes from the same SDK as the monitoring edit fields and is
    // bound like any other view.
    target.proctorCameraView = Utils.findRequiredViewAsType(source, R.id.proctorCameraView, "field 'proctorCameraView'", ProctorCameraView.class);
    // The submit control is bound twice, once as a FrameLayout and once as a LinearLayout, under
    // two different ids.
    target.flSubmitButton = Utils.findRequiredViewAsType(source, R.id.fl_submit_button, "field 'flSubmitButton'", FrameLayout.class);
    target.llSubmitButton = Utils.findRequiredViewAsType(source, R.id.ll_submit_button, "field 'llSubmitButton'", LinearLayout.class);
    target.rlQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.rl_questions_layout, "field 'rlQuestionsLayout'", RelativeLayout.class);
    target.fullReadQuestionPage = Utils.findRequiredViewAsType(source, R.id.full_read_question_page, "field 'fullReadQuestionPage'", FrameLayout.class);
    // crossView and cameraLayout are the last two lookups; as with the others, a missing id throws
    // before the fragment can use any field.
    target.crossView = Utils.findRequiredViewAsType(source, R.id.crossView, "field 'crossView'", ImageView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.cameraLayout, "field 'cameraLayout'", FrameLayout.class);
  }

  /**
   * Leaves every field assigned; releasing this binding changes nothing on the fragment.
   */
  @Override
  public void unbind() {
  }
}
