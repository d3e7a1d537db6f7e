/*
 * Stores one final reference for each view of a single inflated layout, plus the binding of an
 * included layout, so code holding the binding reads views as fields instead of searching the view
 * tree. The class is abstract and only keeps references. A concrete subclass maps the layout and
 * then calls the constructor. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and copies every other argument into the field of the same name.
 * Variable handling and executeBindings, which ViewDataBinding requires, are left to that
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Views of the Upskill tab's first-commit binding UpskillLayoutBinding, named after their ids.
 */
public abstract class DataBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView aboutCompaniesLearn;

    @NonNull
    public final RobotoRegularTextView aboutUpskillLearn;

    /**
     * Although the name ends in Layout, this field is an ImageView, so it takes a drawable and has
     * no child views.
     */
    @NonNull
    public final ImageView cambridgeNameLayout;

    @NonNull
    public final RobotoBoldTextView downloadZensatraTitle;

    @NonNull
    public final RobotoMediumTextView zensatraDesc1;

    @NonNull
    public final RobotoBoldTextView zensatraDesc2;

    /**
     * This field and the next five fl fields are FrameLayout containers. A listener or enabled
     * state set on one applies to the whole frame, not to a particular child inside it.
     */
    @NonNull
    public final FrameLayout flActionButton;

    @NonNull
    public final FrameLayout flDoneButton;

    @NonNull
    public final FrameLayout flGotIt;

    @NonNull
    public final FrameLayout flPracticeFree;

    @NonNull
    public final FrameLayout flPracticeTest;

    @NonNull
    public final FrameLayout flReadInstructions;

    @NonNull
    public final FrameLayout mainLayout;

    /**
     * Despite the getter-like name, this is a final ConstraintLayout field. It is read as a field,
     * with no parentheses.
     */
    @NonNull
    public final ConstraintLayout getZensatra;

    /**
     * The four arrow images each have their own field, so each one can be changed independently of
     * the others.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrowInstructions;

    @NonNull
    public final ImageView ivArrowPractice;

    @NonNull
    public final ImageView ivArrowPracticeReport;

    @NonNull
    public final ImageView ivSampleImage;

    @NonNull
    public final ImageView ivTestStatus;

    /**
     * Each of the three bullet rows has a LinearLayout container here and a separate text field
     * further down (tvBullet1 to tvBullet3). Hiding a row and changing its text are therefore two
     * different calls.
     */
    @NonNull
    public final LinearLayout llBullet1;

    @NonNull
    public final LinearLayout llBullet2;

    @NonNull
    public final LinearLayout llBullet3;

    @NonNull
    public final LinearLayout llBuyNow;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final LinearLayout llNewUserLayout;

    /**
     * Typed RelativeLayout even though the prefix is ll. Casting this view to LinearLayout would
     * throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout llTestStatusPage;

    @NonNull
    public final LinearLayout llTimeOver;

    @NonNull
    public final LinearLayout llTopLayout;

    @NonNull
    public final LinearLayout llViewSampleLayout;

    /**
     * Not a View but the binding object of an included layout. Its views are reached through that
     * binding's own members, and this reference is the only handle this class keeps on them.
     */
    @NonNull
    public final LoadReloadLayoutBinding loadReloadLayout;

    @NonNull
    public final ProgressBar pbCambridgeUser;

    @NonNull
    public final RobotoRegularTextView recognisedDesc;

    @NonNull
    public final RobotoBoldTextView recognisedTitle;

    @NonNull
    public final RelativeLayout reloadContainer;

    @NonNull
    public final ConstraintLayout resultLay;

    @NonNull
    public final RelativeLayout rlDownloadPopup;

    @NonNull
    public final RelativeLayout rlPracticeReportLayout;

    @NonNull
    public final RelativeLayout rlPracticeTest;

    @NonNull
    public final RelativeLayout rlReadInstructions;

    /**
     * A LinearLayout despite the rl prefix, the reverse of llTestStatusPage above.
     */
    @NonNull
    public final LinearLayout rlTestStatus;

    @NonNull
    public final ConstraintLayout sampleReportImage;

    @NonNull
    public final RobotoMediumTextView seeCertificates;

    @NonNull
    public final LinearLayout topCambridgeLayout;

    @NonNull
    public final LinearLayout topNameLayout;

    @NonNull
    public final RelativeLayout topProgressLayout;

    @NonNull
    public final RobotoMediumTextView tvActionDecider;

    @NonNull
    public final RobotoRegularTextView tvBullet1;

    @NonNull
    public final RobotoRegularTextView tvBullet2;

    @NonNull
    public final RobotoRegularTextView tvBullet3;

    @NonNull
    public final RobotoMediumTextView tvButtonDecider;

    @NonNull
    public final RobotoBoldTextView tvCertPrice;

    @NonNull
    public final RobotoMediumTextView tvLearnMore;

    @NonNull
    public final RobotoBoldTextView tvLevelsCompleted;

    @NonNull
    public final RobotoBoldTextView tvOriginalPrice;

    @NonNull
    public final RobotoBoldTextView tvPracticeCompleted;

    @NonNull
    public final RobotoMediumTextView tvPracticeReport;

    @NonNull
    public final RobotoBoldTextView tvPracticeResult;

    /**
     * A LinearLayout, not a text view, despite the tv prefix. It is a container and has no
     * setText.
     */
    @NonNull
    public final LinearLayout tvPracticeResultLayout;

    @NonNull
    public final RobotoMediumTextView tvPracticeTest;

    @NonNull
    public final RobotoBoldTextView tvPracticeTotal;

    @NonNull
    public final RobotoMediumTextView tvPracticeYourResult;

    @NonNull
    public final RobotoBoldTextView tvProgress;

    @NonNull
    public final RobotoMediumTextView tvReadInstructions;

    @NonNull
    public final RobotoBoldTextView tvStatusText;

    @NonNull
    public final RobotoRegularTextView tvTakeTestInstr;

    @NonNull
    public final RobotoRegularTextView tvTax;

    @NonNull
    public final RobotoRegularTextView tvTestCompletePopup;

    @NonNull
    public final RobotoBoldTextView tvTestStatus;

    @NonNull
    public final RobotoBoldTextView tvTimeOver;

    @NonNull
    public final RobotoMediumTextView tvTimeOverDesc;

    @NonNull
    public final RobotoMediumTextView tvUserLevel;

    @NonNull
    public final LinearLayout upskillLayout;

    /**
     * This field and viewLineReport are plain View objects, so only View methods such as
     * setVisibility can be used without a cast.
     */
    @NonNull
    public final View viewLineCert;

    @NonNull
    public final View viewLineReport;

    @NonNull
    public final LinearLayout viewSampleCertificate;

    /**
     * Parameters arrive in the same order as the fields are declared, and each is stored under its
     * own name. Many neighbouring parameters share a type, such as the run of FrameLayout or
     * LinearLayout arguments. Swapping two of them at a call site still compiles and silently
     * binds the wrong view to a field.
     */
    public DataBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoRegularTextView aboutCompaniesLearn, RobotoRegularTextView aboutUpskillLearn, ImageView cambridgeNameLayout, RobotoBoldTextView downloadZensatraTitle, RobotoMediumTextView zensatraDesc1, RobotoBoldTextView zensatraDesc2, FrameLayout flActionButton, FrameLayout flDoneButton, FrameLayout flGotIt, FrameLayout flPracticeFree, FrameLayout flPracticeTest, FrameLayout flReadInstructions, FrameLayout mainLayout, ConstraintLayout getZensatra, ImageView ivArrow, ImageView ivArrowInstructions, ImageView ivArrowPractice, ImageView ivArrowPracticeReport, ImageView ivSampleImage, ImageView ivTestStatus, LinearLayout llBullet1, LinearLayout llBullet2, LinearLayout llBullet3, LinearLayout llBuyNow, LinearLayout llLearnMore, LinearLayout llNewUserLayout, RelativeLayout llTestStatusPage, LinearLayout llTimeOver, LinearLayout llTopLayout, LinearLayout llViewSampleLayout, LoadReloadLayoutBinding loadReloadLayout, ProgressBar pbCambridgeUser, RobotoRegularTextView recognisedDesc, RobotoBoldTextView recognisedTitle, RelativeLayout reloadContainer, ConstraintLayout resultLay, RelativeLayout rlDownloadPopup, RelativeLayout rlPracticeReportLayout, RelativeLayout rlPracticeTest, RelativeLayout rlReadInstructions, LinearLayout rlTestStatus, ConstraintLayout sampleReportImage, RobotoMediumTextView seeCertificates, LinearLayout topCambridgeLayout, LinearLayout topNameLayout, RelativeLayout topProgressLayout, RobotoMediumTextView tvActionDecider, RobotoRegularTextView tvBullet1, RobotoRegularTextView tvBullet2, RobotoRegularTextView tvBullet3, RobotoMediumTextView tvButtonDecider, RobotoBoldTextView tvCertPrice, RobotoMediumTextView tvLearnMore, RobotoBoldTextView tvLevelsCompleted, RobotoBoldTextView tvOriginalPrice, RobotoBoldTextView tvPracticeCompleted, RobotoMediumTextView tvPracticeReport, RobotoBoldTextView tvPracticeResult, LinearLayout tvPracticeResultLayout, RobotoMediumTextView tvPracticeTest, RobotoBoldTextView tvPracticeTotal, RobotoMediumTextView tvPracticeYourResult, RobotoBoldTextView tvProgress, RobotoMediumTextView tvReadInstructions, RobotoBoldTextView tvStatusText, RobotoRegularTextView tvTakeTestInstr, RobotoRegularTextView tvTax, RobotoRegularTextView tvTestCompletePopup, RobotoBoldTextView tvTestStatus, RobotoBoldTextView tvTimeOver, RobotoMediumTextView tvTimeOverDesc, RobotoMediumTextView tvUserLevel, LinearLayout upskillLayout, View viewLineCert, View viewLineReport, LinearLayout viewSampleCertificate) {
        // _localFieldCount tells the base class how many observable local fields to track. The
        // other bindings shown here pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is written exactly once, here. A new view therefore needs a new field,
        // parameter and assignment, and the compiler rejects a final field left unassigned.
        this.aboutCompaniesLearn = aboutCompaniesLearn;
        this.aboutUpskillLearn = aboutUpskillLearn;
        this.cambridgeNameLayout = cambridgeNameLayout;
        this.downloadZensatraTitle = downloadZensatraTitle;
        this.zensatraDesc1 = zensatraDesc1;
        this.zensatraDesc2 = zensatraDesc2;
        this.flActionButton = flActionButton;
        this.flDoneButton = flDoneButton;
        this.flGotIt = flGotIt;
        this.flPracticeFree = flPracticeFree;
        this.flPracticeTest = flPracticeTest;
        this.flReadInstructions = flReadInstructions;
        this.mainLayout = mainLayout;
        this.getZensatra = getZensatra;
        this.ivArrow = ivArrow;
        this.ivArrowInstructions = ivArrowInstructions;
        this.ivArrowPractice = ivArrowPractice;
        this.ivArrowPracticeReport = ivArrowPracticeReport;
        this.ivSampleImage = ivSampleImage;
        this.ivTestStatus = ivTestStatus;
        this.llBullet1 = llBullet1;
        this.llBullet2 = llBullet2;
        this.llBullet3 = llBullet3;
        this.llBuyNow = llBuyNow;
        this.llLearnMore = llLearnMore;
        this.llNewUserLayout = llNewUserLayout;
        this.llTestStatusPage = llTestStatusPage;
        this.llTimeOver = llTimeOver;
        this.llTopLayout = llTopLayout;
        this.llViewSampleLayout = llViewSampleLayout;
        // Stores the included layout's binding, not its root view, so the nested views stay
        // reachable through it.
        this.loadReloadLayout = loadReloadLayout;
        this.pbCambridgeUser = pbCambridgeUser;
        this.recognisedDesc = recognisedDesc;
        this.recognisedTitle = recognisedTitle;
        this.reloadContainer = reloadContainer;
        this.resultLay = resultLay;
        this.rlDownloadPopup = rlDownloadPopup;
        this.rlPracticeReportLayout = rlPracticeReportLayout;
        this.rlPracticeTest = rlPracticeTest;
        this.rlReadInstructions = rlReadInstructions;
        this.rlTestStatus = rlTestStatus;
        this.sampleReportImage = sampleReportImage;
        this.seeCertificates = seeCertificates;
        this.topCambridgeLayout = topCambridgeLayout;
        this.topNameLayout = topNameLayout;
        this.topProgressLayout = topProgressLayout;
        this.tvActionDecider = tvActionDecider;
        this.tvBullet1 = tvBullet1;
        this.tvBullet2 = tvBullet2;
        this.tvBullet3 = tvBullet3;
        this.tvButtonDecider = tvButtonDecider;
        this.tvCertPrice = tvCertPrice;
        this.tvLearnMore = tvLearnMore;
        this.tvLevelsCompleted = tvLevelsCompleted;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPracticeCompleted = tvPracticeCompleted;
        this.tvPracticeReport = tvPracticeReport;
        this.tvPracticeResult = tvPracticeResult;
        this.tvPracticeResultLayout = tvPracticeResultLayout;
        this.tvPracticeTest = tvPracticeTest;
        this.tvPracticeTotal = tvPracticeTotal;
        this.tvPracticeYourResult = tvPracticeYourResult;
        this.tvProgress = tvProgress;
        this.tvReadInstructions = tvReadInstructions;
        this.tvStatusText = tvStatusText;
        this.tvTakeTestInstr = tvTakeTestInstr;
        this.tvTax = tvTax;
        this.tvTestCompletePopup = tvTestCompletePopup;
        this.tvTestStatus = tvTestStatus;
        this.tvTimeOver = tvTimeOver;
        this.tvTimeOverDesc = tvTimeOverDesc;
        this.tvUserLevel = tvUserLevel;
        this.upskillLayout = upskillLayout;
        this.viewLineCert = viewLineCert;
        this.viewLineReport = viewLineReport;
        // Nothing runs after these copies. Unlike the other bindings in this package, whose
        // constructors call setRootTag and invalidateAll, no tag is cleared and no rebind is
        // requested here.
        this.viewSampleCertificate = viewSampleCertificate;
    }
}
