/*
 * Data-binding class that holds typed references to the views of a form screen: a country code
 * picker, text inputs, a check box, labels and the layout containers around them. Callers pass
 * every view to the constructor in a fixed order, and the constructor copies the views it exposes
 * into final fields. ViewDataBinding receives the binding component, the root view and the count
 * of local fields it observes.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class PhoneEntryBinding extends ViewDataBinding {
    /**
     * Taken from the CountryCodePicker argument.
     */
    @NonNull
    public final CountryCodePicker countryCodePicker;
    /**
     * Taken from the first RobotoMediumTextView argument.
     */
    @NonNull
    public final RobotoMediumTextView titleView;
    /**
     * Taken from the first RobotoBoldTextView argument.
     */
    @NonNull
    public final RobotoBoldTextView primaryLabel;
    /**
     * Taken from the first EditText argument; codeInput, nameInput and otpInput take the second to
     * fourth EditTexts in turn.
     */
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText otpInput;
    /**
     * Taken from the first FrameLayout argument; sendContainer takes the second.
     */
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final FrameLayout sendContainer;
    /**
     * Taken from the third LinearLayout argument; formContainer takes the fourth.
     */
    @NonNull
    public final LinearLayout countryContainer;
    @NonNull
    public final LinearLayout formContainer;
    /**
     * Taken from the third FrameLayout argument; footerContainer and bottomContainer take the
     * fourth and fifth.
     */
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final CheckBox termsCheckBox;
    /**
     * Taken from the second RobotoMediumTextView argument.
     */
    @NonNull
    public final RobotoMediumTextView subtitleView;
    /**
     * Taken from the sixth EditText argument.
     */
    @NonNull
    public final EditText emailInput;
    /**
     * Taken from the fourth RobotoBoldTextView argument.
     */
    @NonNull
    public final RobotoBoldTextView footerLabel;
    /**
     * Taken from the seventh LinearLayout argument; footerRight takes the eighth.
     */
    @NonNull
    public final LinearLayout footerLeft;
    @NonNull
    public final LinearLayout footerRight;
    /**
     * Taken from the second RelativeLayout argument.
     */
    @NonNull
    public final RelativeLayout toolbar;
    /**
     * Taken from the sixth FrameLayout argument, which is the last parameter.
     */
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Taken from the fifth LinearLayout argument and assigned last in the constructor.
     */
    @NonNull
    public final LinearLayout resendPrompt;

    public PhoneEntryBinding(Object object, View view, int i,
                             AVLoadingIndicatorView aVLoadingIndicatorView,
                             AVLoadingIndicatorView aVLoadingIndicatorView2,
                             CountryCodePicker countryCodePicker,
                             RobotoMediumTextView robotoMediumTextView,
                             RobotoBoldTextView robotoBoldTextView,
                             EditText editText,
                             EditText editText2,
                             EditText editText3,
                             EditText editText4,
                             EditText editText5,
                             ConstraintLayout constraintLayout,
                             LinearLayout linearLayout,
                             ConstraintLayout constraintLayout2,
                             RobotoRegularTextView robotoRegularTextView,
                             LinearLayout linearLayout2,
                             FrameLayout frameLayout,
                             FrameLayout frameLayout2,
                             LinearLayout linearLayout3,
                             LinearLayout linearLayout4,
                             LinearLayout linearLayout5,
                             FrameLayout frameLayout3,
                             RobotoBoldTextView robotoBoldTextView2,
                             FrameLayout frameLayout4,
                             RobotoBoldTextView robotoBoldTextView3,
                             FrameLayout frameLayout5,
                             CheckBox checkBox,
                             RelativeLayout relativeLayout,
                             LinearLayout linearLayout6,
                             RobotoMediumTextView robotoMediumTextView2,
                             RobotoRegularTextView robotoRegularTextView2,
                             EditText editText6,
                             RobotoBoldTextView robotoBoldTextView4,
                             LinearLayout linearLayout7,
                             LinearLayout linearLayout8,
                             RelativeLayout relativeLayout2,
                             RobotoMediumTextView robotoMediumTextView3,
                             FrameLayout frameLayout6) {
        // The int is ViewDataBinding's count of local fields it observes.
        super(object, view, i);
        this.countryCodePicker = countryCodePicker;
        this.titleView = robotoMediumTextView;
        this.primaryLabel = robotoBoldTextView;
        this.phoneInput = editText;
        this.codeInput = editText2;
        this.nameInput = editText3;
        this.otpInput = editText4;
        this.progressContainer = frameLayout;
        this.sendContainer = frameLayout2;
        this.countryContainer = linearLayout3;
        this.formContainer = linearLayout4;
        this.headerContainer = frameLayout3;
        this.footerContainer = frameLayout4;
        this.bottomContainer = frameLayout5;
        this.termsCheckBox = checkBox;
        this.subtitleView = robotoMediumTextView2;
        this.emailInput = editText6;
        this.footerLabel = robotoBoldTextView4;
        this.footerLeft = linearLayout7;
        this.footerRight = linearLayout8;
        this.toolbar = relativeLayout2;
        this.contentFrame = frameLayout6;
        this.resendPrompt = linearLayout5;
    }

}
