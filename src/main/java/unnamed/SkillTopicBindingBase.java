/*
 * Abstract base binding that keeps final references to the skill topic page's views. A generated
 * subclass finds the views and passes them in. layoutTitle is the binding of an included title
 * layout rather than a view. Each field is assigned once in the constructor and never replaced.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;

/**
 * Views of layout skill_test_video_topics_page: a skill's video and its list of parts.
 */
public abstract class SkillTopicBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoBoldTextView aboutSkillTopic;

    @NonNull
    public final FrameLayout flYoutubeLayout;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * A nested binding, so the title's own views are reached through it.
     */
    @NonNull
    public final IncludedBinding layoutTitle;

    @NonNull
    public final LinearLayout llTopLay;

    /**
     * The list of the skill's parts, filled by an adapter set elsewhere.
     */
    @NonNull
    public final RecyclerView rvSkillTopicList;

    @NonNull
    public final ImageView skillPlayIcon;

    @NonNull
    public final RelativeLayout skillVideoLayout;

    @NonNull
    public final FrameLayout skillVideoYoutubeLayout;

    @NonNull
    public final ImageView youtubeThumbnailView;

    /**
     * The parameters keep the fields' declaration order, and callers must pass them in that order.
     */
    public SkillTopicBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldTextView aboutSkillTopic,
                                 FrameLayout flYoutubeLayout, FrameLayout rootFrame, IncludedBinding layoutTitle, LinearLayout llTopLay,
                                 RecyclerView rvSkillTopicList, ImageView skillPlayIcon, RelativeLayout skillVideoLayout,
                                 FrameLayout skillVideoYoutubeLayout, ImageView youtubeThumbnailView) {
        // The super call comes first and takes the number of observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutSkillTopic = aboutSkillTopic;
        this.flYoutubeLayout = flYoutubeLayout;
        this.rootFrame = rootFrame;
        this.layoutTitle = layoutTitle;
        this.llTopLay = llTopLay;
        this.rvSkillTopicList = rvSkillTopicList;
        this.skillPlayIcon = skillPlayIcon;
        this.skillVideoLayout = skillVideoLayout;
        this.skillVideoYoutubeLayout = skillVideoYoutubeLayout;
        this.youtubeThumbnailView = youtubeThumbnailView;
    }
}
