/*
 * Holds typed references to the views of the user details layout, so callers need no findViewById.
 * The constructor receives every view in the order the concrete binding supplies them and assigns
 * each to a final field, often under a different name than its parameter. The views are seven step
 * indicators, inputs for name, dob, email and company code, three gender choices, a photo section,
 * a language section with a radio group and a selected-language row, a loading FrameLayout, and
 * two included title bars. Being abstract, it declares no inflate or bind logic of its own.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Data binding for the seven-step user details form (fragement_user_details_form). The two
 * included title bars are titleBinding, over the form, and secondaryTitleBinding, over the
 * first-language picker.
 */
public abstract class ProfileSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView addLanguageButton;
    @NonNull
    public final ConstraintLayout titleHost;
    @NonNull
    public final EditText companyCodeInput;
    @NonNull
    public final EditText dobInput;
    @NonNull
    public final EditText emailInput;
    /**
     * The three gender choices, femaleGender, maleGender and otherGender, are bold text views, not
     * RadioButtons, so no RadioGroup in this binding switches between them.
     */
    @NonNull
    public final RobotoBoldTextView femaleGender;
    /**
     * An ImageView, set from the languageCross parameter.
     */
    @NonNull
    public final ImageView clearLanguageButton;
    @NonNull
    public final LinearLayout addLanguageLayout;
    @NonNull
    public final LinearLayout dobLayout;
    @NonNull
    public final LinearLayout emailLayout;
    /**
     * Set from llEnterpriseLayout. It sits with companyCodeInput and companyCodeSkipButton in the
     * company code step.
     */
    @NonNull
    public final LinearLayout companyCodeLayout;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final LinearLayout languagePickerLayout;
    /**
     * A FrameLayout, set from the loadingLogin parameter.
     */
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final RobotoBoldTextView maleGender;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final RobotoBoldTextView otherGender;
    @NonNull
    public final ImageView profileImage;
    /**
     * Set from radioGrp. It is the only RadioGroup this binding holds.
     */
    @NonNull
    public final RadioGroup languageRadioGroup;
    /**
     * Set from rlSearchLang, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout selectedLanguageLayout;
    /**
     * Set from searchEdit, which is a RobotoMediumTextView, not an EditText, despite its parameter
     * name.
     */
    @NonNull
    public final RobotoMediumTextView selectedLanguageText;
    @NonNull
    public final RobotoBoldTextView emailSkipButton;
    @NonNull
    public final RobotoBoldTextView companyCodeSkipButton;
    @NonNull
    public final RobotoBoldTextView languageSkipButton;
    @NonNull
    public final RobotoBoldTextView photoSkipButton;
    /**
     * Both title bars share the IncludedBinding type, so only the field they sit in tells them
     * apart.
     */
    @NonNull
    public final IncludedBinding secondaryTitleBinding;
    /**
     * Set from tvContinue; the step title below comes from tvEnterTitle.
     */
    @NonNull
    public final RobotoBoldTextView continueButton;
    @NonNull
    public final RobotoBoldTextView stepTitle;
    @NonNull
    public final IncludedBinding titleBinding;
    /**
     * The seven indicators are plain Views, set in order from viewDot1 through viewDot7, one per
     * form step.
     */
    @NonNull
    public final View stepIndicator1;
    @NonNull
    public final View stepIndicator2;
    @NonNull
    public final View stepIndicator3;
    @NonNull
    public final View stepIndicator4;
    @NonNull
    public final View stepIndicator5;
    @NonNull
    public final View stepIndicator6;
    @NonNull
    public final View stepIndicator7;

    /**
     * Views arrive in the order ProfileSetupBinding passes them. enterDetails, formLayout and
     * languageSearchText are not kept as fields.
     */
    public ProfileSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RobotoMediumTextView addLanguage, ConstraintLayout titleHost,
                                     EditText companyCodeEdit, EditText dobEdit, EditText emailEdit,
                                     RobotoRegularTextView enterDetails, RobotoBoldTextView femaleGender,
                                     ImageView languageCross, LinearLayout llAddLang, LinearLayout llDobLayout,
                                     LinearLayout llEmailLayout, LinearLayout llEnterpriseLayout,
                                     LinearLayout llGenderLayout, LinearLayout llLanguageLayout,
                                     LinearLayout llProfilePicLayout, LinearLayout languagePickerLayout,
                                     FrameLayout loadingLogin, RobotoBoldTextView maleGender, EditText nameEdit,
                                     RobotoBoldTextView otherGender, ImageView profilePic, RadioGroup radioGrp,
                                     RelativeLayout formLayout, RelativeLayout rlSearchLang,
                                     RobotoMediumTextView searchEdit, RobotoMediumTextView languageSearchText,
                                     RobotoBoldTextView skipEmail, RobotoBoldTextView skipEnterpriseCode,
                                     RobotoBoldTextView skipLang, RobotoBoldTextView skipPhoto,
                                     IncludedBinding secondaryTitleBinding, RobotoBoldTextView tvContinue,
                                     RobotoBoldTextView tvEnterTitle, IncludedBinding titleBinding,
                                     View viewDot1, View viewDot2, View viewDot3, View viewDot4, View viewDot5,
                                     View viewDot6, View viewDot7) {
        // The binding component, root view and local field count go on to ViewDataBinding. Every
        // field below is final and is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLanguageButton = addLanguage;
        this.titleHost = titleHost;
        this.companyCodeInput = companyCodeEdit;
        this.dobInput = dobEdit;
        this.emailInput = emailEdit;
        this.femaleGender = femaleGender;
        this.clearLanguageButton = languageCross;
        this.addLanguageLayout = llAddLang;
        this.dobLayout = llDobLayout;
        this.emailLayout = llEmailLayout;
        this.companyCodeLayout = llEnterpriseLayout;
        this.genderLayout = llGenderLayout;
        this.languageLayout = llLanguageLayout;
        this.photoLayout = llProfilePicLayout;
        this.languagePickerLayout = languagePickerLayout;
        this.loadingLayout = loadingLogin;
        this.maleGender = maleGender;
        this.nameInput = nameEdit;
        this.otherGender = otherGender;
        this.profileImage = profilePic;
        this.languageRadioGroup = radioGrp;
        // rlSearchLang and searchEdit map to the selected-language row and its text.
        this.selectedLanguageLayout = rlSearchLang;
        this.selectedLanguageText = searchEdit;
        this.emailSkipButton = skipEmail;
        this.companyCodeSkipButton = skipEnterpriseCode;
        this.languageSkipButton = skipLang;
        this.photoSkipButton = skipPhoto;
        this.secondaryTitleBinding = secondaryTitleBinding;
        this.continueButton = tvContinue;
        this.stepTitle = tvEnterTitle;
        this.titleBinding = titleBinding;
        this.stepIndicator1 = viewDot1;
        this.stepIndicator2 = viewDot2;
        this.stepIndicator3 = viewDot3;
        this.stepIndicator4 = viewDot4;
        this.stepIndicator5 = viewDot5;
        this.stepIndicator6 = viewDot6;
        this.stepIndicator7 = viewDot7;
    }
}
