/*
 * Data binding class for a profile settings layout. The static table maps 30 view ids to slots in
 * a 31-entry bindings array. mapBindings fills that array from the root view, and the second
 * constructor casts each slot to its view type and hands it to the BaseProfileBinding constructor.
 * The layout has no variables or observable fields, so binding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

public class ProfileSettingsBinding extends BaseProfileBinding {
    /**
     * With no included layouts, mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indexes read in the three-argument constructor, or
        // views are cast to the wrong types. Slot 0 is absent from this table, but the constructor
        // still reads it as a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_settings, 1);
        sViewsWithIds.put(R.id.iv_back_button_profile, 2);
        sViewsWithIds.put(R.id.face, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.lay_below_profile, 6);
        sViewsWithIds.put(R.id.name_title, 7);
        sViewsWithIds.put(R.id.name_edit, 8);
        sViewsWithIds.put(R.id.edit1, 9);
        sViewsWithIds.put(R.id.dob_lay, 10);
        sViewsWithIds.put(R.id.dob_title, 11);
        sViewsWithIds.put(R.id.dob_detail, 12);
        sViewsWithIds.put(R.id.email_lay, 13);
        sViewsWithIds.put(R.id.email_title, 14);
        sViewsWithIds.put(R.id.email_detail, 15);
        sViewsWithIds.put(R.id.phone_lay, 16);
        sViewsWithIds.put(R.id.number_text, 17);
        sViewsWithIds.put(R.id.number_detail, 18);
        sViewsWithIds.put(R.id.gender_lay, 19);
        sViewsWithIds.put(R.id.gender_title, 20);
        sViewsWithIds.put(R.id.gender_detail, 21);
        sViewsWithIds.put(R.id.language_lay, 22);
        sViewsWithIds.put(R.id.lang_text, 23);
        sViewsWithIds.put(R.id.lang_detail, 24);
        sViewsWithIds.put(R.id.comp_code_lay, 25);
        sViewsWithIds.put(R.id.comp_code_text, 26);
        sViewsWithIds.put(R.id.code_detail, 27);
        sViewsWithIds.put(R.id.fl_save_changes, 28);
        sViewsWithIds.put(R.id.save_changes, 29);
        sViewsWithIds.put(R.id.progress_layout, 30);
    }

    /**
     * A non-zero value means a rebind is pending. The binding methods read and write it under this
     * object's lock.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing bindings only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so a later executeBindings has pending state to
        // clear.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ProfileSettingsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array size, covering slots 0 through 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and value, and stores nothing.
        return true;
    }

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (RobotoRegularTextView) bindings[27]
                , (RelativeLayout) bindings[25]
                , (RobotoBoldTextView) bindings[26]
                , (RobotoRegularTextView) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RobotoBoldTextView) bindings[11]
                , (ImageView) bindings[9]
                , (RobotoRegularTextView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (RobotoBoldTextView) bindings[14]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[28]
                , (RelativeLayout) bindings[0]
                , (RobotoRegularTextView) bindings[21]
                , (RelativeLayout) bindings[19]
                , (RobotoRegularTextView) bindings[20]
                , (ImageView) bindings[2]
                , (RobotoRegularTextView) bindings[24]
                , (RobotoBoldTextView) bindings[23]
                , (RelativeLayout) bindings[22]
                , (LinearLayout) bindings[6]
                , (EditText) bindings[8]
                , (RobotoBoldTextView) bindings[7]
                , (RobotoRegularTextView) bindings[18]
                , (RobotoBoldTextView) bindings[17]
                , (RelativeLayout) bindings[16]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[30]
                , (RobotoRegularTextView) bindings[29]
        );
        // All bits are set here, then invalidateAll replaces the value with 1 and requests a
        // rebind.
        mDirtyFlags = -1L;

        // Clears the tag this view carried in the inflated layout. setRootTag then marks the root
        // as belonging to this binding.
        topLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
