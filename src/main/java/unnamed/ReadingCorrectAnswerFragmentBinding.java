/*
 * Holds the review layout's views as final, non-null fields, so the fragment reaches them without
 * findViewById. The concrete subclass finds each view in the inflated layout and passes it to the
 * constructor, which hands the root and the number of observed fields to ViewDataBinding before
 * storing the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout cambridge_reading_correct_answer_fragment, the review of a reading part.
 */
public abstract class ReadingCorrectAnswerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView answersScrollView;

    @NonNull
    public final LinearLayout headerView;

    /**
     * nextButton and previousButton are TextViews acting as buttons.
     */
    @NonNull
    public final TextView nextButton;

    /**
     * Answers come in three parallel groups, option, question and sentence, each with a container,
     * an inner layout and a passage text.
     */
    @NonNull
    public final LinearLayout optionAnswersContainer;

    @NonNull
    public final LinearLayout optionAnswersLayout;

    @NonNull
    public final TextView optionPassageText;

    @NonNull
    public final TextView previousButton;

    @NonNull
    public final LinearLayout questionAnswersContainer;

    @NonNull
    public final LinearLayout questionAnswersLayout;

    @NonNull
    public final TextView questionPassageText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout sentenceAnswersContainer;

    @NonNull
    public final LinearLayout sentenceAnswersLayout;

    @NonNull
    public final TextView sentencePassageText;

    /**
     * The header's own binding rather than a View; its views are reached through it.
     */
    @NonNull
    public final CambridgeHeaderBinding toolbar;

    /**
     * Parameters follow the fields in alphabetical order after the three ViewDataBinding
     * arguments, so two swapped views of the same type would still compile.
     */
    public ReadingCorrectAnswerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView answersScrollView, LinearLayout headerView, TextView nextButton, LinearLayout optionAnswersContainer, LinearLayout optionAnswersLayout, TextView optionPassageText, TextView previousButton, LinearLayout questionAnswersContainer, LinearLayout questionAnswersLayout, TextView questionPassageText, LinearLayout rootLayout, LinearLayout sentenceAnswersContainer, LinearLayout sentenceAnswersLayout, TextView sentencePassageText, CambridgeHeaderBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answersScrollView = answersScrollView;
        this.headerView = headerView;
        this.nextButton = nextButton;
        this.optionAnswersContainer = optionAnswersContainer;
        this.optionAnswersLayout = optionAnswersLayout;
        this.optionPassageText = optionPassageText;
        this.previousButton = previousButton;
        this.questionAnswersContainer = questionAnswersContainer;
        this.questionAnswersLayout = questionAnswersLayout;
        this.questionPassageText = questionPassageText;
        this.rootLayout = rootLayout;
        this.sentenceAnswersContainer = sentenceAnswersContainer;
        this.sentenceAnswersLayout = sentenceAnswersLayout;
        this.sentencePassageText = sentencePassageText;
        this.toolbar = toolbar;
    }
}
