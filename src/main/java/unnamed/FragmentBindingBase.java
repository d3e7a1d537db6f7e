/*
 * Abstract data binding base that holds typed references to the views of the speaking-question
 * layout, plus nested bindings for included layouts and an optional view model. A subclass
 * supplies every view through one long positional constructor and implements setViewModel. The
 * base only stores what it is given and never reads or changes the views itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Views of layout cambridge_speaking_question_fragment, a speaking part. The introduction is
 * included twice over: as intro and, for the binding's own use, as mboundView0.
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
    /**
     * Two AVLoadingIndicatorView animations. Like every view field, the reference is fixed once
     * the constructor runs, and the NonNull mark is only an annotation, not a runtime check.
     */
    @NonNull
    public final AVLoadingIndicatorView playingIndicator;

    @NonNull
    public final AVLoadingIndicatorView aviTime;

    /**
     * The action controls are declared as FrameLayout, so without a cast only View and ViewGroup
     * methods are available on them.
     */
    @NonNull
    public final FrameLayout cancelRetryButton;

    @NonNull
    public final FrameLayout nextButton;

    @NonNull
    public final FrameLayout submitButton;

    @NonNull
    public final FrameLayout playRecordingButton;

    @NonNull
    public final FrameLayout retryButton;

    @NonNull
    public final FrameLayout confirmRetryButton;

    @NonNull
    public final FrameLayout skipButton;

    @NonNull
    public final RelativeLayout flSubmitLayout;

    @NonNull
    public final ImageView recordingIndicator;

    /**
     * listenProgress and progressBar are both ProgressBar, another same-type pair that the
     * constructor order must keep apart.
     */
    @NonNull
    public final ProgressBar listenProgress;

    @NonNull
    public final LinearLayout bulletContainer;

    @NonNull
    public final LinearLayout llDoneButton;

    @NonNull
    public final FrameLayout listenButton;

    @NonNull
    public final LinearLayout playbackLayout;

    @NonNull
    public final RelativeLayout questionLayout;

    @NonNull
    public final LinearLayout llRetry;

    @NonNull
    public final LinearLayout llRetryWarning;

    @NonNull
    public final FrameLayout stopRecordingButton;

    @NonNull
    public final LinearLayout recordingLayout;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final LinearLayout timerLayout;

    /**
     * retryDialog is a RelativeLayout inside this view tree, not an Android Dialog object.
     */
    @NonNull
    public final RelativeLayout retryDialog;

    @NonNull
    public final RelativeLayout countdownLayout;

    /**
     * Nested binding of the included introduction layout. The subclass builds it and hands it in
     * whole, so its views are reached through that binding, not through fields here.
     */
    @NonNull
    public final InstructionQuestionFragmentBinding intro;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final LinearLayout longAnswerLayout;

    /**
     * Nested binding for the included status layout, passed in the same way as intro.
     */
    @NonNull
    public final CambridgeTestStatusFragmentBinding statusBinding;

    /**
     * Text fields use the RobotoRegular, RobotoMedium and RobotoBold view classes, so a layout
     * view of any other class would not fit these parameter types.
     */
    @NonNull
    public final RobotoRegularTextView submitCountdownText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView clockImage;

    @NonNull
    public final LinearLayout listenLayout;

    @NonNull
    public final RobotoBoldTextView tvCancelButton;

    /**
     * listenContainer is typed as a RobotoBoldTextView, not as a layout, so only text view methods
     * apply to it.
     */
    @NonNull
    public final RobotoBoldTextView listenContainer;

    @NonNull
    public final RobotoBoldTextView playbackTimeText;

    @NonNull
    public final RobotoBoldTextView descriptionText;

    @NonNull
    public final RobotoMediumTextView questionCounterText;

    @NonNull
    public final RobotoMediumTextView sentenceText;

    @NonNull
    public final RobotoMediumTextView timerMessageText;

    @NonNull
    public final LinearLayout stopRecordingLabel;

    @NonNull
    public final RobotoBoldTextView retryText;

    @NonNull
    public final RobotoMediumTextView retryMessageText;

    @NonNull
    public final RobotoMediumTextView tvSeconds;

    @NonNull
    public final RobotoMediumTextView textView1;

    @NonNull
    public final RobotoMediumTextView tvSpeakButton;

    @NonNull
    public final RobotoMediumTextView questionText;

    @NonNull
    public final RobotoMediumTextView timerText;

    @NonNull
    public final RobotoRegularTextView instructionText;

    @NonNull
    public final RobotoBoldTextView sentenceLabel;

    @NonNull
    public final RobotoMediumTextView tvThanks;

    @NonNull
    public final InstructionQuestionFragmentBinding mboundView0;

    /**
     * The constructor does not set this field, so it stays null until something assigns it; code
     * that reads it must handle null.
     */
    @Nullable
    public CambridgeTestViewModel viewModel;

    /**
     * Arguments are positional and many share a type, such as the FrameLayout buttons and the
     * Roboto text views. A swapped pair still compiles but silently binds the wrong view, so keep
     * this order in step with the subclass call.
     */
    public FragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView playingIndicator, AVLoadingIndicatorView aviTime, FrameLayout cancelRetryButton, FrameLayout nextButton, FrameLayout submitButton, FrameLayout playRecordingButton, FrameLayout retryButton, FrameLayout confirmRetryButton, FrameLayout skipButton, RelativeLayout flSubmitLayout, ImageView recordingIndicator, ProgressBar listenProgress, LinearLayout bulletContainer, LinearLayout llDoneButton, FrameLayout listenButton, LinearLayout playbackLayout, RelativeLayout questionLayout, LinearLayout llRetry, LinearLayout llRetryWarning, FrameLayout stopRecordingButton, LinearLayout recordingLayout, LinearLayout submitLayout, ProgressBar progressBar, ImageView playIcon, LinearLayout timerLayout, RelativeLayout retryDialog, RelativeLayout countdownLayout, InstructionQuestionFragmentBinding intro, LinearLayout answerLayout, LinearLayout longAnswerLayout, CambridgeTestStatusFragmentBinding statusBinding, RobotoRegularTextView submitCountdownText, ScrollView scrollView, ImageView clockImage, LinearLayout listenLayout, RobotoBoldTextView tvCancelButton, RobotoBoldTextView listenContainer, RobotoBoldTextView playbackTimeText, RobotoBoldTextView descriptionText, RobotoMediumTextView questionCounterText, RobotoMediumTextView sentenceText, RobotoMediumTextView timerMessageText, LinearLayout stopRecordingLabel, RobotoBoldTextView retryText, RobotoMediumTextView retryMessageText, RobotoMediumTextView tvSeconds, RobotoMediumTextView textView1, RobotoMediumTextView tvSpeakButton, RobotoMediumTextView questionText, RobotoMediumTextView timerText, RobotoRegularTextView instructionText, RobotoBoldTextView sentenceLabel, RobotoMediumTextView tvThanks) {
        // _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.playingIndicator = playingIndicator;
        this.aviTime = aviTime;
        this.cancelRetryButton = cancelRetryButton;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        this.playRecordingButton = playRecordingButton;
        this.retryButton = retryButton;
        this.confirmRetryButton = confirmRetryButton;
        this.skipButton = skipButton;
        this.flSubmitLayout = flSubmitLayout;
        this.recordingIndicator = recordingIndicator;
        this.listenProgress = listenProgress;
        this.bulletContainer = bulletContainer;
        this.llDoneButton = llDoneButton;
        this.listenButton = listenButton;
        this.playbackLayout = playbackLayout;
        this.questionLayout = questionLayout;
        this.llRetry = llRetry;
        this.llRetryWarning = llRetryWarning;
        this.stopRecordingButton = stopRecordingButton;
        this.recordingLayout = recordingLayout;
        this.submitLayout = submitLayout;
        this.progressBar = progressBar;
        this.playIcon = playIcon;
        this.timerLayout = timerLayout;
        this.retryDialog = retryDialog;
        this.countdownLayout = countdownLayout;
        this.intro = intro;
        this.answerLayout = answerLayout;
        this.longAnswerLayout = longAnswerLayout;
        this.statusBinding = statusBinding;
        this.submitCountdownText = submitCountdownText;
        this.scrollView = scrollView;
        this.clockImage = clockImage;
        this.listenLayout = listenLayout;
        this.tvCancelButton = tvCancelButton;
        this.listenContainer = listenContainer;
        this.playbackTimeText = playbackTimeText;
        this.descriptionText = descriptionText;
        this.questionCounterText = questionCounterText;
        this.sentenceText = sentenceText;
        this.timerMessageText = timerMessageText;
        this.stopRecordingLabel = stopRecordingLabel;
        this.retryText = retryText;
        this.retryMessageText = retryMessageText;
        this.tvSeconds = tvSeconds;
        this.textView1 = textView1;
        this.tvSpeakButton = tvSpeakButton;
        this.questionText = questionText;
        this.timerText = timerText;
        this.instructionText = instructionText;
        this.sentenceLabel = sentenceLabel;
        this.tvThanks = tvThanks;
        // mboundView0 gets the same object as intro, not a second binding. A change made through
        // one name shows through the other, and there is no separate instance to set up.
        this.mboundView0 = intro;
    }

    /**
     * This base contains no code that assigns the viewModel field, so filling it is up to the
     * subclass implementation.
     */
    public abstract void setViewModel(@Nullable CambridgeTestViewModel viewModel);
}
