/*
 * Connects CambridgeProctoredPersonalDetailsFragment to its inflated layout: the constructor looks
 * up each view by id under the source view and writes it directly into the fragment's field of the
 * same name. ButterKnife.bind, called from the fragment's onCreateView, finds this class by its
 * name, so it must keep the fragment's name with the _ViewBinding suffix and stay in the same
 * package. All assignments are made in the constructor, so every field is set before onCreateView
 * goes on.
 */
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

import butterknife.internal.Utils;

/**
 * Works only on the fields of the fragment instance passed in; it keeps no state of its own.
 */
public class CambridgeProctoredPersonalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the given class; the quoted field text appears only in that error message.
   */
  @UiThread
  public CambridgeProctoredPersonalDetailsFragment_ViewBinding(
      CambridgeProctoredPersonalDetailsFragment target, View source) {
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.flBackButton = Utils.findRequiredViewAsType(source, R.id.fl_back_button, "field 'flBackButton'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RobotoMediumTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
    target.tvViewSample = Utils.findRequiredViewAsType(source, R.id.tv_view_sample, "field 'tvViewSample'", RobotoBoldTextView.class);
    // Both fields are EditText because the fragment reads their text and, for the date field,
    // switches off focus.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.dobEdit = Utils.findRequiredViewAsType(source, R.id.dob_edit, "field 'dobEdit'", EditText.class);
    target.tvContinueButton = Utils.findRequiredViewAsType(source, R.id.tv_continue_button, "field 'tvContinueButton'", RobotoMediumTextView.class);
    // The continue control is bound as a FrameLayout; the fragment assigns its click handler.
    target.llContinueButton = Utils.findRequiredViewAsType(source, R.id.ll_continue_button, "field 'llContinueButton'", FrameLayout.class);
    target.personalContainer = Utils.findRequiredViewAsType(source, R.id.personal_container, "field 'personalContainer'", FrameLayout.class);
    // The sample overlay views bound from here to rlViewSampleBgLayout must all exist in the
    // layout, or binding fails before the overlay can ever be shown.
    target.ivSampleImage = Utils.findRequiredViewAsType(source, R.id.iv_sample_image, "field 'ivSampleImage'", ImageView.class);
    target.ivSampleBullet1 = Utils.findRequiredViewAsType(source, R.id.iv_sample_bullet1, "field 'ivSampleBullet1'", ImageView.class);
    target.ivSampleBullet2 = Utils.findRequiredViewAsType(source, R.id.iv_sample_bullet2, "field 'ivSampleBullet2'", ImageView.class);
    target.llViewSampleLayout = Utils.findRequiredViewAsType(source, R.id.ll_view_sample_layout, "field 'llViewSampleLayout'", LinearLayout.class);
    target.rlViewSampleBgLayout = Utils.findRequiredViewAsType(source, R.id.rl_view_sample_bg_layout, "field 'rlViewSampleBgLayout'", RelativeLayout.class);
    target.fullDetailsPage = Utils.findRequiredViewAsType(source, R.id.full_details_page, "field 'fullDetailsPage'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared here, so the fragment keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
