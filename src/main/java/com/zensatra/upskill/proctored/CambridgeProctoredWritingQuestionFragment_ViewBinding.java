/*
 * Binds the writing fragment's views after inflation. The constructor looks up each id in the
 * inflated view, checks the view's type and stores it in the matching public field. unbind clears
 * all those fields and the stored fragment, and only the first call does anything.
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

public class CambridgeProctoredWritingQuestionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind.
     */
    private CambridgeProctoredWritingQuestionFragment target;

    /**
     * Runs on the UI thread with the inflated root as source. Each lookup throws, with the given
     * field description in its message, if the id is missing or the view has another type, so the
     * layout must contain every one of these ids.
     */
    @UiThread
    public CambridgeProctoredWritingQuestionFragment_ViewBinding(CambridgeProctoredWritingQuestionFragment target, View source) {
            this.target = target;
            target.pbUserProgress = Utils.findRequiredViewAsType(source, R.id.pb_user_progress, "field 'pbUserProgress'", ProgressBar.class);
            target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'tvSessionTime'", RobotoMediumTextView.class);
            target.llWritingProgress = Utils.findRequiredViewAsType(source, R.id.ll_writing_progress, "field 'llWritingProgress'", LinearLayout.class);
            target.tvWritingInstruction = Utils.findRequiredViewAsType(source, R.id.tv_writing_instruction, "field 'tvWritingInstruction'", RobotoRegularTextView.class);
            target.tvSubjectDescription = Utils.findRequiredViewAsType(source, R.id.tv_subject_description, "field 'tvSubjectDescription'", RobotoRegularTextView.class);
            target.topQuestionPart = Utils.findRequiredViewAsType(source, R.id.top_question_part, "field 'topQuestionPart'", LinearLayout.class);
            target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", RobotoMediumTextView.class);
            target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", LinearLayout.class);
            target.counterWords = Utils.findRequiredViewAsType(source, R.id.counter_words, "field 'counterWords'", RobotoRegularTextView.class);
            target.edEnterWords = Utils.findRequiredViewAsType(source, R.id.ed_enter_words, "field 'edEnterWords'", ProviewMonitoringEditText.class);
            target.svBelowTopPart = Utils.findRequiredViewAsType(source, R.id.sv_below_top_part, "field 'svBelowTopPart'", ScrollView.class);
            target.proctorCameraView = Utils.findRequiredViewAsType(source, R.id.proctorCameraView, "field 'proctorCameraView'", ProctorCameraView.class);
            target.flSubmitButton = Utils.findRequiredViewAsType(source, R.id.fl_submit_button, "field 'flSubmitButton'", FrameLayout.class);
            target.llSubmitButton = Utils.findRequiredViewAsType(source, R.id.ll_submit_button, "field 'llSubmitButton'", LinearLayout.class);
            target.rlQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.rl_questions_layout, "field 'rlQuestionsLayout'", RelativeLayout.class);
            target.fullWriteQuestionPage = Utils.findRequiredViewAsType(source, R.id.full_write_question_page, "field 'fullWriteQuestionPage'", FrameLayout.class);
            target.crossView = Utils.findRequiredViewAsType(source, R.id.crossView, "field 'crossView'", ImageView.class);
            target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.cameraLayout, "field 'cameraLayout'", FrameLayout.class);
    }

    /**
     * Clears the fragment's bound view fields so the old views can be released after its
     * view is destroyed.
     */
    @Override
    public void unbind() {
        CambridgeProctoredWritingQuestionFragment target = this.target;
        // A repeated unbind finds target null and returns without doing anything.
        if (target == null) return;
        // The reference is dropped before the fields are cleared, so a second call cannot run the
        // clearing again.
        this.target = null;

        // Once these are null, any later use of the fields in the fragment, such as a late timer
        // or listener callback, will throw NullPointerException.
        target.pbUserProgress = null;
        target.tvSessionTime = null;
        target.llWritingProgress = null;
        target.tvWritingInstruction = null;
        target.tvSubjectDescription = null;
        target.topQuestionPart = null;
        target.tvQuestionTitle = null;
        target.tvQuestion = null;
        target.counterWords = null;
        target.edEnterWords = null;
        target.svBelowTopPart = null;
        target.proctorCameraView = null;
        target.flSubmitButton = null;
        target.llSubmitButton = null;
        target.rlQuestionsLayout = null;
        target.fullWriteQuestionPage = null;
        target.crossView = null;
        target.cameraLayout = null;
    }
}
