/*
 * Hand-written data binding for the phone sign-in layout. The layout has no variables or observed
 * fields, so binding only tracks one dirty bit. invalidateAll sets the bit and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. All view lookup happens once in
 * the constructors, through a 37-slot array handed to PhoneEntryBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;
import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Binding of sign_in_using_mobile_page. Views are found by their "binding_N" tags (loading_login
 * also by id); slots 20 to 36 are views the layout leaves out, so they stay null.
 */
public class SignInUsingMobilePageBinding extends PhoneEntryBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only loading_login is found by id; mapBindings places it in slot 12 beside the tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_login, 12);
    }

    public long mDirtyFlags;

    public SignInUsingMobilePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 36 from the root's tags and the id map, leaving null the
        // slots it finds no view for.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    public SignInUsingMobilePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow PhoneEntryBinding's parameter order, not slot order; slot 0 is the
        // root RelativeLayout. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (AVLoadingIndicatorView) bindings[20]
                , (AVLoadingIndicatorView) bindings[21]
                , (CountryCodePicker) bindings[1]
                , (RobotoMediumTextView) bindings[2]
                , (RobotoBoldTextView) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (ConstraintLayout) bindings[25]
                , (RobotoRegularTextView) bindings[26]
                , (LinearLayout) bindings[27]
                , (FrameLayout) bindings[28]
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (FrameLayout) bindings[12]
                , (RobotoBoldTextView) bindings[29]
                , (FrameLayout) bindings[30]
                , (RobotoBoldTextView) bindings[31]
                , (FrameLayout) bindings[32]
                , (CheckBox) bindings[13]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[33]
                , (RobotoMediumTextView) bindings[14]
                , (RobotoRegularTextView) bindings[34]
                , (EditText) bindings[15]
                , (RobotoBoldTextView) bindings[16]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[18]
                , (RobotoMediumTextView) bindings[36]
                , (FrameLayout) bindings[19]
        );
        // Marks everything dirty, though invalidateAll right after replaces this with 1.
        mDirtyFlags = -1L;
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; binding only clears the dirty bit.
            mDirtyFlags = 0L;
        }
    }
}
