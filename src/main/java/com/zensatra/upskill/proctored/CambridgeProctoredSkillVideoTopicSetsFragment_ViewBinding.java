/*
 * Fills the view fields of CambridgeProctoredSkillVideoTopicSetsFragment from its inflated page
 * and keeps the fragment, so unbind can clear those fields again. ButterKnife.bind finds this
 * class from the fragment's class name when onCreateView runs. The constructor stores the target
 * and then looks up each of the twelve views by id.
 */
package com.zensatra.upskill.proctored;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.youtube.player.YouTubeThumbnailView;

import butterknife.internal.Utils;

public class CambridgeProctoredSkillVideoTopicSetsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the fragment has already been
   * unbound.
   */
  private CambridgeProctoredSkillVideoTopicSetsFragment target;

  @UiThread
  public CambridgeProctoredSkillVideoTopicSetsFragment_ViewBinding(
      CambridgeProctoredSkillVideoTopicSetsFragment target, View source) {
    this.target = target;

    // Each lookup casts the view to the given type. The quoted field name goes into the exception
    // thrown when the id is missing from source.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button,
        "field 'ivBackButton'", ImageView.class);
    target.flBackButton = Utils.findRequiredViewAsType(source, R.id.fl_back_button,
        "field 'flBackButton'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        RobotoMediumTextView.class);
    target.flYoutubeLayout = Utils.findRequiredViewAsType(source, R.id.fl_youtube_layout,
        "field 'flYoutubeLayout'", FrameLayout.class);
    target.skillPlayIcon = Utils.findRequiredViewAsType(source, R.id.skill_play_icon,
        "field 'skillPlayIcon'", ImageView.class);
    target.aboutSkillTopic = Utils.findRequiredViewAsType(source, R.id.about_skill_topic,
        "field 'aboutSkillTopic'", RobotoBoldTextView.class);
    target.llTopLay = Utils.findRequiredViewAsType(source, R.id.ll_top_lay, "field 'llTopLay'",
        LinearLayout.class);
    target.skillVideoLayout = Utils.findRequiredViewAsType(source, R.id.skill_video_layout,
        "field 'skillVideoLayout'", RelativeLayout.class);
    target.rvSkillTopicList = Utils.findRequiredViewAsType(source, R.id.rv_skill_topic_list,
        "field 'rvSkillTopicList'", RecyclerView.class);
    target.skillVideoYoutubeLayout = Utils.findRequiredViewAsType(source, R.id.skill_video_youtube_layout,
        "field 'skillVideoYoutubeLayout'", FrameLayout.class);
    target.fullSkillVideoPage = Utils.findRequiredViewAsType(source, R.id.full_skill_video_page,
        "field 'fullSkillVideoPage'", FrameLayout.class);
    target.youtubeThumbnailView = Utils.findRequiredViewAsType(source, R.id.youtube_thumbnail_view,
        "field 'youtubeThumbnailView'", YouTubeThumbnailView.class);
  }

  /**
   * Clears the bound view fields of the target. Calling it more than once has no effect.
   */
  @Override
  public void unbind() {
    CambridgeProctoredSkillVideoTopicSetsFragment target = this.target;
    // The target is read into a local and the field is cleared before any view is released, so a
    // second call stops at this check.
    if (target == null) return;
    this.target = null;

    // Every field set by the constructor is cleared, so the fragment no longer holds any of these
    // views.
    target.ivBackButton = null;
    target.flBackButton = null;
    target.tvTitle = null;
    target.flYoutubeLayout = null;
    target.skillPlayIcon = null;
    target.aboutSkillTopic = null;
    target.llTopLay = null;
    target.skillVideoLayout = null;
    target.rvSkillTopicList = null;
    target.skillVideoYoutubeLayout = null;
    target.fullSkillVideoPage = null;
    target.youtubeThumbnailView = null;
  }
}
