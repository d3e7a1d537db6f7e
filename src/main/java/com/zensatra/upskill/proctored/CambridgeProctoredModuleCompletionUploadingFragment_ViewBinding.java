/*
 * Binds the completion fragment's thirteen view fields to views found by id in the inflated
 * layout, and clears them again later. The constructor keeps the fragment so that unbind can set
 * each of those fields back to null, releasing the fragment's hold on the destroyed view tree.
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

public class CambridgeProctoredModuleCompletionUploadingFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear.
   */
  private CambridgeProctoredModuleCompletionUploadingFragment target;

  @UiThread
  public CambridgeProctoredModuleCompletionUploadingFragment_ViewBinding(
      CambridgeProctoredModuleCompletionUploadingFragment target, View source) {
    // Stored before any lookup, so the target is recorded even if a later lookup throws.
    this.target = target;
    // Each class given here must match both the layout's view and the fragment's declared field
    // type. For example, rlUploading is bound as a LinearLayout, so the layout's rl_uploading view
    // must be one. A missing id or wrong type throws with the quoted field text.
    target.tvUploadingCompleted = Utils.findRequiredViewAsType(source, R.id.tv_uploading_completed, "field 'tvUploadingCompleted'", RobotoMediumTextView.class);
    target.imageTickCompletion = Utils.findRequiredViewAsType(source, R.id.image_tick_completion, "field 'imageTickCompletion'", ImageView.class);
    target.tvSkillModule = Utils.findRequiredViewAsType(source, R.id.tv_skill_module, "field 'tvSkillModule'", RobotoRegularTextView.class);
    target.llModuleCompleted = Utils.findRequiredViewAsType(source, R.id.ll_module_completed, "field 'llModuleCompleted'", LinearLayout.class);
    target.ivBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    target.tvUploadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_uploading_title, "field 'tvUploadingTitle'", RobotoBoldTextView.class);
    target.tvUploadingDesc = Utils.findRequiredViewAsType(source, R.id.tv_uploading_desc, "field 'tvUploadingDesc'", RobotoRegularTextView.class);
    target.rlUploading = Utils.findRequiredViewAsType(source, R.id.rl_uploading, "field 'rlUploading'", LinearLayout.class);
    target.tvDoLaterButton = Utils.findRequiredViewAsType(source, R.id.tv_do_later_button, "field 'tvDoLaterButton'", RobotoMediumTextView.class);
    target.flDoLaterButton = Utils.findRequiredViewAsType(source, R.id.fl_do_later_button, "field 'flDoLaterButton'", FrameLayout.class);
    target.tvStartButton = Utils.findRequiredViewAsType(source, R.id.tv_start_button, "field 'tvStartButton'", RobotoMediumTextView.class);
    target.llStartButton = Utils.findRequiredViewAsType(source, R.id.ll_start_button, "field 'llStartButton'", FrameLayout.class);
    target.rlButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_button_layout, "field 'rlButtonLayout'", RelativeLayout.class);
  }

  /**
   * After this runs, any access to these fields throws NullPointerException. Timers or listeners
   * that touch them must be stopped before it is called.
   */
  @Override
  public void unbind() {
    // Reads the field once into a local, which every assignment below then uses.
    CambridgeProctoredModuleCompletionUploadingFragment target = this.target;
    target.tvUploadingCompleted = null;
    target.imageTickCompletion = null;
    target.tvSkillModule = null;
    target.llModuleCompleted = null;
    target.ivBackgroundImage = null;
    target.tvUploadingTitle = null;
    target.tvUploadingDesc = null;
    target.rlUploading = null;
    target.tvDoLaterButton = null;
    target.flDoLaterButton = null;
    target.tvStartButton = null;
    target.llStartButton = null;
    target.rlButtonLayout = null;
  }
}
