/*
 * Fills the view fields of CambridgeProctoredSkillSelectionTestFragment from its inflated page.
 * ButterKnife.bind finds this class from the fragment's class name and runs the constructor when
 * onCreateView binds the layout.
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
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

public class CambridgeProctoredSkillSelectionTestFragment_ViewBinding implements Unbinder {
  @UiThread
  public CambridgeProctoredSkillSelectionTestFragment_ViewBinding(
      CambridgeProctoredSkillSelectionTestFragment target, View source) {
    // Each lookup finds the id in source and casts the view to the given type. The quoted field
    // name goes into the exception thrown when the view is absent.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button,
        "field 'ivBackButton'", ImageView.class);
    target.flBackButton = Utils.findRequiredViewAsType(source, R.id.fl_back_button,
        "field 'flBackButton'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        RobotoMediumTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar,
        "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout,
        "field 'appBarLayout'", AppBarLayout.class);
    target.llSkillParentLayout = Utils.findRequiredViewAsType(source, R.id.ll_skill_parent_layout,
        "field 'llSkillParentLayout'", LinearLayout.class);
    target.skillContainer = Utils.findRequiredViewAsType(source, R.id.skill_container,
        "field 'skillContainer'", FrameLayout.class);
    target.fullSkillSelectPage = Utils.findRequiredViewAsType(source, R.id.full_skill_select_page,
        "field 'fullSkillSelectPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
