/*
 * Data-binding holder for a reading answer screen: the constructor passes the data object, root
 * view and layout id to ViewDataBinding and keeps typed, final references to the layout's views,
 * so code reaches each view through a field instead of findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so an instance comes from a concrete subclass that supplies the views.
 */
public abstract class ReadingCorrectAnswerBinding extends ViewDataBinding {
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final FrameLayout frameContainer;
    /**
     * Typed as a binding, not a View: views inside it are reached through that binding's own
     * fields.
     */
    @NonNull public final HeaderBinding headerLayout;
    @NonNull public final RobotoMediumTextView titleText;
    /**
     * Another nested binding, used the same way as headerLayout.
     */
    @NonNull public final IncludedBinding infoLayout;
    /**
     * A LinearLayout, so views added to it are laid out one after another in a single row or
     * column.
     */
    @NonNull public final LinearLayout answersContainer;
    @NonNull public final RobotoMediumTextView subtitleText;
    @NonNull public final RobotoMediumTextView promptText;
    @NonNull public final RobotoBoldTextView skillHeaderText;
    @NonNull public final RobotoBoldTextView questionText;
    @NonNull public final RobotoBoldTextView yourAnswerText;
    @NonNull public final RobotoBoldTextView correctAnswerText;
    @NonNull public final RobotoRegularTextView answerText;
    @NonNull public final RobotoBoldTextView actualAnswerText;
    @NonNull public final View divider;
    @NonNull public final RelativeLayout bottomBar;

    /**
     * Parameters are positional and several share a type (five RobotoBoldTextView, three
     * RobotoMediumTextView), so the compiler will not catch two swapped views; callers must keep
     * the exact order.
     */
    public ReadingCorrectAnswerBinding(Object dataObj,
                                       View root,
                                       int layoutId,
                                       AppBarLayout appBarLayout,
                                       CollapsingToolbarLayout collapsingToolbar,
                                       FrameLayout frameContainer,
                                       HeaderBinding headerLayout,
                                       RobotoMediumTextView titleText,
                                       IncludedBinding infoLayout,
                                       LinearLayout answersContainer,
                                       RobotoMediumTextView subtitleText,
                                       RobotoMediumTextView promptText,
                                       RobotoBoldTextView skillHeaderText,
                                       RobotoBoldTextView questionText,
                                       RobotoBoldTextView yourAnswerText,
                                       LinearLayout detailContainer,
                                       RobotoBoldTextView correctAnswerText,
                                       RobotoRegularTextView answerText,
                                       RobotoBoldTextView actualAnswerText,
                                       View divider,
                                       RelativeLayout bottomBar) {
        // ViewDataBinding must be initialised first; it receives the bound data object, root view
        // and layout id.
        super(dataObj, root, layoutId);
        this.collapsingToolbar = collapsingToolbar;
        this.frameContainer = frameContainer;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.answersContainer = answersContainer;
        this.subtitleText = subtitleText;
        this.promptText = promptText;
        this.skillHeaderText = skillHeaderText;
        this.questionText = questionText;
        this.yourAnswerText = yourAnswerText;
        this.correctAnswerText = correctAnswerText;
        this.answerText = answerText;
        this.actualAnswerText = actualAnswerText;
        this.divider = divider;
        this.bottomBar = bottomBar;
    }
}
