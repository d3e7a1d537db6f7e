/*
 * Keeps the profile screen views as final fields, taking 31 views from the subclass but storing
 * only 21 of them. Parameter names and field names differ, so the constructor body is the only
 * place that shows which view lands in which field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Data binding for the profile screen (fragment_profile). The "location" row shows the date of
 * birth and the "address" row is the company code row of the layout.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editPicImage;
    @NonNull
    public final RobotoRegularTextView addressTextView;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final RobotoRegularTextView locationTextView;
    @NonNull
    public final RelativeLayout locationLayout;
    @NonNull
    public final ImageView editNameButton;
    @NonNull
    public final RobotoRegularTextView emailTextView;
    @NonNull
    public final RelativeLayout emailLayout;
    @NonNull
    public final FrameLayout profileImageLayout;
    /**
     * saveOverlay comes from flSaveChanges and saveLayout from progressLayout. Both the save
     * control's frame and its inner layout are kept, while the saveChanges text itself is dropped.
     */
    @NonNull
    public final FrameLayout saveOverlay;
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * Gender is the one detail row whose container is not kept: genderLay is passed in but
     * dropped, so showing or hiding the whole gender row cannot be done through this class.
     */
    @NonNull
    public final RobotoRegularTextView genderTextView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RobotoRegularTextView languageTextView;
    @NonNull
    public final RelativeLayout languageLayout;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final RobotoRegularTextView phoneTextView;
    @NonNull
    public final RelativeLayout phoneLayout;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout saveLayout;

    /**
     * Views arrive in the order ProfileSettingsBinding passes them; the row titles and the
     * layout below the picture are not kept as fields.
     */
    public BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView camera, RobotoRegularTextView codeDetail, RelativeLayout compCodeLay,
                              RobotoBoldTextView compCodeText, RobotoRegularTextView dobDetail, RelativeLayout dobLay,
                              RobotoBoldTextView dobTitle, ImageView edit1, RobotoRegularTextView emailDetail,
                              RelativeLayout emailLay, RobotoBoldTextView emailTitle, FrameLayout face,
                              FrameLayout flSaveChanges, RelativeLayout topLayout, RobotoRegularTextView genderDetail,
                              RelativeLayout genderLay, RobotoRegularTextView genderTitle, ImageView ivBackButtonProfile,
                              RobotoRegularTextView langDetail, RobotoBoldTextView langText, RelativeLayout languageLay,
                              LinearLayout layBelowProfile, EditText nameEdit, RobotoBoldTextView nameTitle,
                              RobotoRegularTextView numberDetail, RobotoBoldTextView numberText, RelativeLayout phoneLay,
                              ImageView profileImage, RelativeLayout profileSettings, LinearLayout progressLayout,
                              RobotoRegularTextView saveChanges) {
        // The base class must be set up before any field is assigned; its three arguments pass
        // straight through.
        super(_bindingComponent, _root, _localFieldCount);
        // Kept views are renamed from here on: camera becomes editPicImage, codeDetail becomes
        // addressTextView, dobDetail becomes locationTextView, edit1 becomes editNameButton and
        // face becomes profileImageLayout. A new view must be added both as a parameter and here.
        this.editPicImage = camera;
        this.addressTextView = codeDetail;
        this.addressLayout = compCodeLay;
        this.locationTextView = dobDetail;
        this.locationLayout = dobLay;
        this.editNameButton = edit1;
        this.emailTextView = emailDetail;
        this.emailLayout = emailLay;
        this.profileImageLayout = face;
        this.saveOverlay = flSaveChanges;
        this.topLayout = topLayout;
        this.genderTextView = genderDetail;
        this.backImage = ivBackButtonProfile;
        this.languageTextView = langDetail;
        this.languageLayout = languageLay;
        // nameEdit is the only editable input kept; every other detail row is kept as a text view.
        this.nameEditText = nameEdit;
        this.phoneTextView = numberDetail;
        this.phoneLayout = phoneLay;
        this.profileImage = profileImage;
        // headerLayout is the profileSettings view, while topLayout keeps its own name. The two
        // are different views.
        this.headerLayout = profileSettings;
        this.saveLayout = progressLayout;
    }
}
