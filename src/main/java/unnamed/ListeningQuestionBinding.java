/*
 * Holds typed references to the views of a listening question screen, a nested binding for its
 * instructions, and a slot for the view model. The class is abstract: a subclass must look up each
 * view, pass them all to the constructor, and implement setViewModel, which is where binding to
 * the model would happen. Separate layouts named for choice, matching and text parts sit side by
 * side, along with audio, timer and progress views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Views of layout cambridge_listening_question_fragment, a listening part.
 */
public abstract class ListeningQuestionBinding extends ViewDataBinding {
    @NonNull
    public final TextView answerHint;

    @NonNull
    public final LinearLayout answerInputLayout;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final AVLoadingIndicatorView audioLoadingView;

    @NonNull
    public final ProgressBar audioProgress;

    @NonNull
    public final LinearLayout chatContainer;

    /**
     * The three choice texts are declared One, Three, Two, so the constructor takes them in that
     * order, not in numeric order.
     */
    @NonNull
    public final TextView choiceOne;

    @NonNull
    public final LinearLayout choicePartLayout;

    @NonNull
    public final TextView choiceQuestion;

    @NonNull
    public final TextView choiceThree;

    @NonNull
    public final TextView choiceTwo;

    @NonNull
    public final EditText etAnswer;

    /**
     * Not a view but the binding of an included layout. Its own views are reached through it, and
     * it must be passed already created.
     */
    @NonNull
    public final CambridgeListeningIntroBinding instructions;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final LinearLayout matchingPartLayout;

    @NonNull
    public final TextView matchingPrompt;

    @NonNull
    public final TextView matchingPromptHint;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final TextView partLabel;

    @NonNull
    public final TextView playButton;

    @NonNull
    public final LinearLayout questionContainer;

    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final TextView questionProgress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout selectedOptionsContainer;

    @NonNull
    public final TextView selectedOptionsLabel;

    @NonNull
    public final LinearLayout textPartLayout;

    @NonNull
    public final TextView textQuestion;

    @NonNull
    public final ProgressBar timerProgress;

    /**
     * Null until assigned; this class never writes it, leaving that to setViewModel in a subclass.
     */
    @Nullable
    public CambridgeTestViewModel mViewModel;

    /**
     * Arguments follow field declaration order and are stored with no checks. Many share a type,
     * so swapping two TextViews or LinearLayouts still compiles and wires the wrong view.
     */
    public ListeningQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerHint, LinearLayout answerInputLayout, LinearLayout audioLayout, AVLoadingIndicatorView audioLoadingView, ProgressBar audioProgress, LinearLayout chatContainer, TextView choiceOne, LinearLayout choicePartLayout, TextView choiceQuestion, TextView choiceThree, TextView choiceTwo, EditText etAnswer, CambridgeListeningIntroBinding instructions, TextView instructionText, LinearLayout matchingPartLayout, TextView matchingPrompt, TextView matchingPromptHint, TextView nextButton, LinearLayout optionsContainer, TextView partLabel, TextView playButton, LinearLayout questionContainer, LinearLayout questionLayout, TextView questionProgress, ScrollView scrollView, LinearLayout selectedOptionsContainer, TextView selectedOptionsLabel, LinearLayout textPartLayout, TextView textQuestion, ProgressBar timerProgress) {
        // _localFieldCount sizes the set of observed slots the base binding keeps for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerHint = answerHint;
        this.answerInputLayout = answerInputLayout;
        this.audioLayout = audioLayout;
        this.audioLoadingView = audioLoadingView;
        this.audioProgress = audioProgress;
        this.chatContainer = chatContainer;
        this.choiceOne = choiceOne;
        this.choicePartLayout = choicePartLayout;
        this.choiceQuestion = choiceQuestion;
        this.choiceThree = choiceThree;
        this.choiceTwo = choiceTwo;
        this.etAnswer = etAnswer;
        this.instructions = instructions;
        this.instructionText = instructionText;
        this.matchingPartLayout = matchingPartLayout;
        this.matchingPrompt = matchingPrompt;
        this.matchingPromptHint = matchingPromptHint;
        this.nextButton = nextButton;
        this.optionsContainer = optionsContainer;
        this.partLabel = partLabel;
        this.playButton = playButton;
        this.questionContainer = questionContainer;
        this.questionLayout = questionLayout;
        this.questionProgress = questionProgress;
        this.scrollView = scrollView;
        this.selectedOptionsContainer = selectedOptionsContainer;
        this.selectedOptionsLabel = selectedOptionsLabel;
        this.textPartLayout = textPartLayout;
        this.textQuestion = textQuestion;
        this.timerProgress = timerProgress;
    }

    /**
     * Declared without a body here, so each concrete subclass must define how the model is kept
     * and when views are rebound.
     */
    public abstract void setViewModel(@Nullable CambridgeTestViewModel viewModel);
}
