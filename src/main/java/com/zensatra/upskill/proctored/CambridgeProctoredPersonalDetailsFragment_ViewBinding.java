package com.zensatra.upskill.proctored;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBindingUtils;

/**
 * Binds each personal-details view to the fragment's public field of the same name. The quoted
 * string in each call names the target field, so keep it in step when a field is renamed.
 */
public class CambridgeProctoredPersonalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread. source is the inflated root whose descendants carry all of these ids.
   */
  @UiThread
  public CambridgeProctoredPersonalDetailsFragment_ViewBinding(
      CambridgeProctoredPersonalDetailsFragment target, View source) {
    // Each result is assigned straight to a typed field, so every id needs a view of the stated
    // class in the layout.
    target.ivBackButton = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.flBackButton = ViewBindingUtils.findRequiredViewAsType(source, R.id.fl_back_button, "field 'flBackButton'", FrameLayout.class);
    target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RobotoMediumTextView.class);
    target.collapsingToolbar = ViewBindingUtils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.addPic = ViewBindingUtils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
    target.tvViewSample = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_view_sample, "field 'tvViewSample'", RobotoBoldTextView.class);
    target.nameEdit = ViewBindingUtils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.dobEdit = ViewBindingUtils.findRequiredViewAsType(source, R.id.dob_edit, "field 'dobEdit'", EditText.class);
    target.tvContinueButton = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_continue_button, "field 'tvContinueButton'", RobotoMediumTextView.class);
    target.llContinueButton = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_continue_button, "field 'llContinueButton'", FrameLayout.class);
    target.personalContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.personal_container, "field 'personalContainer'", FrameLayout.class);
    target.ivSampleImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_sample_image, "field 'ivSampleImage'", ImageView.class);
    target.ivSampleBullet1 = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_sample_bullet1, "field 'ivSampleBullet1'", ImageView.class);
    target.ivSampleBullet2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.iv_sample_bullet2, "field 'ivSampleBullet2'", ImageView.class);
    target.llViewSampleLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_view_sample_layout, "field 'llViewSampleLayout'", LinearLayout.class);
    target.rlViewSampleBgLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.rl_view_sample_bg_layout, "field 'rlViewSampleBgLayout'", RelativeLayout.class);
    target.fullDetailsPage = ViewBindingUtils.findRequiredViewAsType(source, R.id.full_details_page, "field 'fullDetailsPage'", RelativeLayout.class);
  }
}
