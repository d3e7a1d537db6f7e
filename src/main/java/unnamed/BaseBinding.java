/*
 * Holds every view of a reading question screen as a final field, along with the bindings of two
 * included layouts, so screen code can reach them without lookups. A concrete subclass must find
 * the views, pass each one to the constructor in parameter order and implement setViewModel. The
 * view model field is public and starts null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Views of layout cambridge_reading_question_fragment, a reading part.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * These are four separate text inputs rather than an array, so code that reads all of them
     * must name each of edEdit1 to edEdit4. readingTypeEditLay is a fifth, distinct input.
     */
    @NonNull
    public final EditText edEdit1;

    @NonNull
    public final EditText edEdit2;

    @NonNull
    public final EditText edEdit3;

    @NonNull
    public final EditText edEdit4;

    /**
     * editTypeQuestionLayout, multipleEditLayout, optionLayout and optionTypeQuestionLayout are
     * distinct containers. Nothing in this class chooses which one is shown for a question.
     */
    @NonNull
    public final LinearLayout editTypeQuestionLayout;

    @NonNull
    public final FrameLayout flSubmitButton;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final LinearLayout llPart5ChatQuestion;

    @NonNull
    public final LinearLayout llReadingProgress;

    @NonNull
    public final LinearLayout llSubmitButton;

    @NonNull
    public final LinearLayout multipleEditLayout;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final LinearLayout optionTypeQuestionLayout;

    /**
     * pbReadingProgress and tvQuesProgressText are separate views, so updating one does not change
     * the other.
     */
    @NonNull
    public final ProgressBar pbReadingProgress;

    @NonNull
    public final RobotoMediumTextView r4Question1;

    @NonNull
    public final RobotoMediumTextView r4Question2;

    @NonNull
    public final RobotoMediumTextView r4Question3;

    @NonNull
    public final RobotoMediumTextView r4Question4;

    /**
     * This is a binding of an included layout, not a plain view, so its own views are reached
     * through this object's fields rather than through this class.
     */
    @NonNull
    public final InstructionQuestionFragmentBinding instructionQuestion;

    /**
     * Also an included layout binding. Like instructionQuestion, it is set once in the constructor
     * and never replaced.
     */
    @NonNull
    public final CambridgeTestStatusFragmentBinding testStatus;

    @NonNull
    public final EditText readingTypeEditLay;

    @NonNull
    public final RelativeLayout rlQuestionsLayout;

    @NonNull
    public final ScrollView svReadingScroll;

    @NonNull
    public final LinearLayout topQuestionPart;

    @NonNull
    public final RobotoRegularTextView tvOption1;

    @NonNull
    public final RobotoRegularTextView tvOption2;

    @NonNull
    public final RobotoRegularTextView tvOption3;

    @NonNull
    public final RobotoRegularTextView tvOptionQuestion;

    @NonNull
    public final RobotoRegularTextView tvOptionQuestionIndigo;

    @NonNull
    public final RobotoMediumTextView tvQuesProgressText;

    @NonNull
    public final RobotoMediumTextView tvQuestion;

    @NonNull
    public final RobotoMediumTextView tvQuestionType;

    @NonNull
    public final RobotoRegularTextView tvReadingInstruction;

    @NonNull
    public final RobotoMediumTextView tvTimer;

    @NonNull
    public final RobotoRegularTextView tvSubjectDescription;

    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it. Code that reads it must allow for null, as the annotation says.
     */
    @Nullable
    public CambridgeTestViewModel mViewModel;

    /**
     * Each view parameter is stored in the field of the same name. The first three arguments go to
     * ViewDataBinding, where _localFieldCount is the number of observable fields the binding
     * watches for changes.
     */
    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edEdit1, EditText edEdit2, EditText edEdit3, EditText edEdit4, LinearLayout editTypeQuestionLayout, FrameLayout flSubmitButton, FrameLayout flRoot, LinearLayout llPart5ChatQuestion, LinearLayout llReadingProgress, LinearLayout llSubmitButton, LinearLayout multipleEditLayout, LinearLayout optionLayout, LinearLayout optionTypeQuestionLayout, ProgressBar pbReadingProgress, RobotoMediumTextView r4Question1, RobotoMediumTextView r4Question2, RobotoMediumTextView r4Question3, RobotoMediumTextView r4Question4, InstructionQuestionFragmentBinding instructionQuestion, CambridgeTestStatusFragmentBinding testStatus, EditText readingTypeEditLay, RelativeLayout rlQuestionsLayout, ScrollView svReadingScroll, LinearLayout topQuestionPart, RobotoRegularTextView tvOption1, RobotoRegularTextView tvOption2, RobotoRegularTextView tvOption3, RobotoRegularTextView tvOptionQuestion, RobotoRegularTextView tvOptionQuestionIndigo, RobotoMediumTextView tvQuesProgressText, RobotoMediumTextView tvQuestion, RobotoMediumTextView tvQuestionType, RobotoRegularTextView tvReadingInstruction, RobotoMediumTextView tvTimer, RobotoRegularTextView tvSubjectDescription) {
        // Java requires the superclass constructor to run first, so the base binding state exists
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.edEdit1 = edEdit1;
        this.edEdit2 = edEdit2;
        this.edEdit3 = edEdit3;
        this.edEdit4 = edEdit4;
        this.editTypeQuestionLayout = editTypeQuestionLayout;
        this.flSubmitButton = flSubmitButton;
        this.flRoot = flRoot;
        this.llPart5ChatQuestion = llPart5ChatQuestion;
        this.llReadingProgress = llReadingProgress;
        this.llSubmitButton = llSubmitButton;
        this.multipleEditLayout = multipleEditLayout;
        this.optionLayout = optionLayout;
        this.optionTypeQuestionLayout = optionTypeQuestionLayout;
        this.pbReadingProgress = pbReadingProgress;
        this.r4Question1 = r4Question1;
        this.r4Question2 = r4Question2;
        this.r4Question3 = r4Question3;
        this.r4Question4 = r4Question4;
        this.instructionQuestion = instructionQuestion;
        this.testStatus = testStatus;
        this.readingTypeEditLay = readingTypeEditLay;
        this.rlQuestionsLayout = rlQuestionsLayout;
        this.svReadingScroll = svReadingScroll;
        this.topQuestionPart = topQuestionPart;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOptionQuestion = tvOptionQuestion;
        this.tvOptionQuestionIndigo = tvOptionQuestionIndigo;
        this.tvQuesProgressText = tvQuesProgressText;
        this.tvQuestion = tvQuestion;
        this.tvQuestionType = tvQuestionType;
        this.tvReadingInstruction = tvReadingInstruction;
        this.tvTimer = tvTimer;
        this.tvSubjectDescription = tvSubjectDescription;
    }

    public abstract void setViewModel(@Nullable CambridgeTestViewModel viewModel);
}
