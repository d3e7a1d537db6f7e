/*
 * Binds the completion fragment's eleven views by id into its public fields when the constructor
 * runs. Each lookup checks both presence and class, and throws through ButterKnife's utility if
 * either check fails.
 */
package com.zensatra.upskill.proctored;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

import butterknife.internal.Utils;

/**
 * Keeps no reference to the fragment once the constructor returns.
 */
public class CambridgeProctoredTestCompletionFragment_ViewBinding implements Unbinder {
  @UiThread
  public CambridgeProctoredTestCompletionFragment_ViewBinding(
      CambridgeProctoredTestCompletionFragment target, View source) {
    // The arguments are the id, a field description for the error text, and the required class.
    target.ivCamOrangeTriangle = Utils.findRequiredViewAsType(source, R.id.iv_cam_orange_triangle, "field 'ivCamOrangeTriangle'", ImageView.class);
    target.imageTickCompletion = Utils.findRequiredViewAsType(source, R.id.image_tick_completion, "field 'imageTickCompletion'", ImageView.class);
    target.tvCompletedTest = Utils.findRequiredViewAsType(source, R.id.tv_completed_test, "field 'tvCompletedTest'", RobotoRegularTextView.class);
    target.llModuleCompleted = Utils.findRequiredViewAsType(source, R.id.ll_module_completed, "field 'llModuleCompleted'", LinearLayout.class);
    target.ivBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    target.tvUploadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_uploading_title, "field 'tvUploadingTitle'", RobotoBoldTextView.class);
    target.tvUploadingDesc = Utils.findRequiredViewAsType(source, R.id.tv_uploading_desc, "field 'tvUploadingDesc'", RobotoRegularTextView.class);
    // rlResult is checked as a LinearLayout despite its prefix, matching the field's declared
    // type.
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", LinearLayout.class);
    target.tvContinueButton = Utils.findRequiredViewAsType(source, R.id.tv_continue_button, "field 'tvContinueButton'", RobotoMediumTextView.class);
    // llContinueButton is a FrameLayout, so the continue listener set in onCreateView attaches to
    // that frame.
    target.llContinueButton = Utils.findRequiredViewAsType(source, R.id.ll_continue_button, "field 'llContinueButton'", FrameLayout.class);
    target.rlButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_button_layout, "field 'rlButtonLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
