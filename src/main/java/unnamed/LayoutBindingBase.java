/*
 * Gives a screen typed access to its views, one final field each: clickable FrameLayouts, texts,
 * section LinearLayouts, a progress bar, an image, a divider and the nested binding of a load and
 * reload panel. The class is abstract and binds nothing itself. A subclass finds the views and
 * hands them all, in order, to the single constructor, after which the references never change. No
 * text, visibility or click handler is set here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_cambridge, the Upskill tab.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    /**
     * Clickable areas here are FrameLayouts rather than buttons, so a handler goes on the frame,
     * and its text, where one is held, is a separate field such as practiceButtonText.
     */
    @NonNull
    public final FrameLayout aboutCompaniesButton;

    @NonNull
    public final FrameLayout aboutUpskillButton;

    /**
     * actionButton and myReportsButton are TextViews, unlike the FrameLayout buttons, so they
     * carry their own text.
     */
    @NonNull
    public final TextView actionButton;

    /**
     * closeBannerButton is a separate field from bannerLayout; nothing here links a click on one
     * to the other.
     */
    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout buyLayout;

    @NonNull
    public final FrameLayout closeBannerButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout expiredInfoLayout;

    @NonNull
    public final TextView infoValueText;

    @NonNull
    public final FrameLayout learnMoreVideoButton;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView maxScoreText;

    @NonNull
    public final TextView myReportsButton;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final FrameLayout practiceButton;

    @NonNull
    public final TextView practiceButtonText;

    @NonNull
    public final FrameLayout practiceForFreeButton;

    @NonNull
    public final FrameLayout practiceReportButton;

    @NonNull
    public final FrameLayout practiceTestButton;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceNote;

    /**
     * progressText and testProgressBar are separate fields; nothing here keeps a shown text and a
     * bar value in step.
     */
    @NonNull
    public final TextView progressText;

    @NonNull
    public final FrameLayout readInstructionsButton;

    @NonNull
    public final TextView recognitionText;

    @NonNull
    public final TextView recognitionTitle;

    @NonNull
    public final LinearLayout reportPendingLayout;

    /**
     * Typed as plain View, so only generic view calls such as visibility apply.
     */
    @NonNull
    public final View reportsDivider;

    /**
     * rootLayout is passed like any other view; nothing here ties it to the view given as _root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView scoreTitle;

    /**
     * A nested binding, not a view: its container, message and retry button are reached through
     * it, as defined in LoadReloadLayoutBinding.
     */
    @NonNull
    public final LoadReloadLayoutBinding statusLayout;

    @NonNull
    public final TextView takeTestLabel;

    @NonNull
    public final FrameLayout testEndedButton;

    @NonNull
    public final TextView testEndedButtonText;

    @NonNull
    public final TextView testEndedDescription;

    @NonNull
    public final ImageView testEndedImage;

    @NonNull
    public final LinearLayout testEndedLayout;

    @NonNull
    public final TextView testEndedMessage;

    @NonNull
    public final TextView testEndedTitle;

    @NonNull
    public final LinearLayout testInfoLayout;

    @NonNull
    public final LinearLayout testLayout;

    @NonNull
    public final ProgressBar testProgressBar;

    @NonNull
    public final TextView testStatusTitle;

    @NonNull
    public final FrameLayout viewSampleReportButton;

    /**
     * whyPointThree is declared before whyPointTwo, and the constructor takes its arguments in
     * declaration order, so the third point comes before the second in that list.
     */
    @NonNull
    public final TextView whyPointOne;

    @NonNull
    public final TextView whyPointThree;

    @NonNull
    public final TextView whyPointTwo;

    @NonNull
    public final TextView whyTitle;

    @NonNull
    public final LinearLayout whyUpskillLayout;

    /**
     * Stores each argument as given, with no checks. Many arguments share a type, so swapping two
     * TextViews or FrameLayouts still compiles and wires the wrong view.
     */
    public LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout aboutCompaniesButton, FrameLayout aboutUpskillButton, TextView actionButton, LinearLayout bannerLayout, LinearLayout buyLayout, FrameLayout closeBannerButton, LinearLayout contentLayout, LinearLayout expiredInfoLayout, TextView infoValueText, FrameLayout learnMoreVideoButton, LinearLayout loadingLayout, TextView maxScoreText, TextView myReportsButton, TextView oldPriceText, FrameLayout practiceButton, TextView practiceButtonText, FrameLayout practiceForFreeButton, FrameLayout practiceReportButton, FrameLayout practiceTestButton, LinearLayout priceLayout, TextView priceNote, TextView progressText, FrameLayout readInstructionsButton, TextView recognitionText, TextView recognitionTitle, LinearLayout reportPendingLayout, View reportsDivider, LinearLayout rootLayout, LinearLayout scoreLayout, TextView scoreText, TextView scoreTitle, LoadReloadLayoutBinding statusLayout, TextView takeTestLabel, FrameLayout testEndedButton, TextView testEndedButtonText, TextView testEndedDescription, ImageView testEndedImage, LinearLayout testEndedLayout, TextView testEndedMessage, TextView testEndedTitle, LinearLayout testInfoLayout, LinearLayout testLayout, ProgressBar testProgressBar, TextView testStatusTitle, FrameLayout viewSampleReportButton, TextView whyPointOne, TextView whyPointThree, TextView whyPointTwo, TextView whyTitle, LinearLayout whyUpskillLayout) {
        // _localFieldCount tells the base binding how many observed slots to keep; this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCompaniesButton = aboutCompaniesButton;
        this.aboutUpskillButton = aboutUpskillButton;
        this.actionButton = actionButton;
        this.bannerLayout = bannerLayout;
        this.buyLayout = buyLayout;
        this.closeBannerButton = closeBannerButton;
        this.contentLayout = contentLayout;
        this.expiredInfoLayout = expiredInfoLayout;
        this.infoValueText = infoValueText;
        this.learnMoreVideoButton = learnMoreVideoButton;
        this.loadingLayout = loadingLayout;
        this.maxScoreText = maxScoreText;
        this.myReportsButton = myReportsButton;
        this.oldPriceText = oldPriceText;
        this.practiceButton = practiceButton;
        this.practiceButtonText = practiceButtonText;
        this.practiceForFreeButton = practiceForFreeButton;
        this.practiceReportButton = practiceReportButton;
        this.practiceTestButton = practiceTestButton;
        this.priceLayout = priceLayout;
        this.priceNote = priceNote;
        this.progressText = progressText;
        this.readInstructionsButton = readInstructionsButton;
        this.recognitionText = recognitionText;
        this.recognitionTitle = recognitionTitle;
        this.reportPendingLayout = reportPendingLayout;
        this.reportsDivider = reportsDivider;
        this.rootLayout = rootLayout;
        this.scoreLayout = scoreLayout;
        this.scoreText = scoreText;
        this.scoreTitle = scoreTitle;
        this.statusLayout = statusLayout;
        this.takeTestLabel = takeTestLabel;
        this.testEndedButton = testEndedButton;
        this.testEndedButtonText = testEndedButtonText;
        this.testEndedDescription = testEndedDescription;
        this.testEndedImage = testEndedImage;
        this.testEndedLayout = testEndedLayout;
        this.testEndedMessage = testEndedMessage;
        this.testEndedTitle = testEndedTitle;
        this.testInfoLayout = testInfoLayout;
        this.testLayout = testLayout;
        this.testProgressBar = testProgressBar;
        this.testStatusTitle = testStatusTitle;
        this.viewSampleReportButton = viewSampleReportButton;
        this.whyPointOne = whyPointOne;
        this.whyPointThree = whyPointThree;
        this.whyPointTwo = whyPointTwo;
        this.whyTitle = whyTitle;
        // All fields are final, so a view reference can only be chosen here.
        this.whyUpskillLayout = whyUpskillLayout;
    }
}
