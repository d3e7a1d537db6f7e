/*
 * Data-binding class for a profile-setup screen. It maps 42 slots of views from the inflated
 * layout into the fields of ProfileSetupLayoutBinding and hosts two included layout_title
 * bindings. It has no expressions of its own, so executeBindings only clears its dirty flags and
 * runs the two included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to both included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

public class ProfileSetupBinding extends ProfileSetupLayoutBinding {

    /**
     * The layout_title included inside slot 1 is bound at slot 3, and the one inside slot 2 at
     * slot 4; the size of 42 matches the count passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps view ids to slots 5 through 41, for views that are found by id rather than by
     * data-binding tag.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Guarded by this. Local field 0 sets bit value 1, local field 1 sets value 2, and
     * invalidateAll sets value 4; zero means nothing is pending.
     */
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    public ProfileSetupBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
       // mapBindings fills a 42-slot array: slot 0 is the root RelativeLayout, slots 1 and 2 hold
       // the include hosts, 3 and 4 the included bindings, and 5 to 41 the id-mapped views.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 42, INCLUDED_LAYOUTS, VIEW_ID_MAP));


    }

    public ProfileSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observed local fields, matching onFieldChange cases 0 and 1. Each
        // cast must match the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 2, (RobotoMediumTextView)bindings[23], (ConstraintLayout)bindings[1], (EditText)bindings[13], (EditText)bindings[20], (EditText)bindings[10], (RobotoRegularTextView)bindings[5], (RobotoBoldTextView)bindings[16], (ImageView)bindings[27], (LinearLayout)bindings[22], (LinearLayout)bindings[19], (LinearLayout)bindings[9], (LinearLayout)bindings[12], (LinearLayout)bindings[15], (LinearLayout)bindings[21], (LinearLayout)bindings[28], (LinearLayout)bindings[2], (FrameLayout)bindings[41], (RobotoBoldTextView)bindings[17], (EditText)bindings[8], (RobotoBoldTextView)bindings[18], (ImageView)bindings[29], (RadioGroup)bindings[40], (RelativeLayout)bindings[6], (RelativeLayout)bindings[25], (RobotoMediumTextView)bindings[26], (RobotoMediumTextView)bindings[39], (RobotoBoldTextView)bindings[11], (RobotoBoldTextView)bindings[14], (RobotoBoldTextView)bindings[24], (RobotoBoldTextView)bindings[30], (IncludedBinding) bindings[4], (RobotoBoldTextView)bindings[38], (RobotoBoldTextView)bindings[7], (IncludedBinding) bindings[3], (View)bindings[31], (View)bindings[32], (View)bindings[33], (View)bindings[34], (View)bindings[35], (View)bindings[36], (View)bindings[37]);
        // Sets every bit first; the invalidateAll call at the end of the constructor replaces this
        // value with 4.
        this.dirtyFlags = -1L;
        // Clears the data-binding tags on the tagged views, including the root below, once they
        // have been mapped.
        this.titleHost.setTag(null);
        this.languagePickerLayout.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.titleBinding);
        this.setContainedBinding(this.secondaryTitleBinding);
        // Stores this binding as the root view's tag so it can be found again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change: it sets bit value 2 and returns true, while any other id
     * leaves the flags alone and returns false.
     */
    public final boolean handleFieldChange1(IncludedBinding sender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as handleFieldChange1, but it sets bit value 1.
     */
    public final boolean handleFieldChange0(IncludedBinding sender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The flags are cleared under the lock before the included bindings run. The secondary title
     * binding runs before the title binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.secondaryTitleBinding);
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Checks its own flags under the lock first; only when they are zero are the two included
     * bindings asked, secondary title first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.secondaryTitleBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.titleBinding.hasPendingBindings();
        }
    }

    /**
     * Assigns 4 rather than OR-ing it in, so bit values 1 and 2 are dropped. It then marks both
     * included bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.secondaryTitleBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryTitleBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 goes to handleFieldChange0 and local field 1 to handleFieldChange1; any other
     * id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch(localFieldId) {
            case 0:
                handled = handleFieldChange0((IncludedBinding)object, fieldId);
                break;
            case 1:
                handled = handleFieldChange1((IncludedBinding)object, fieldId);
        }

        return handled;
    }

    static {
        INCLUDED_LAYOUTS = new IncludedLayouts(42);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.enter_details, 5);
        VIEW_ID_MAP.put(R.id.rl_info, 6);
        VIEW_ID_MAP.put(R.id.tv_enter_title, 7);
        VIEW_ID_MAP.put(R.id.name_edit, 8);
        VIEW_ID_MAP.put(R.id.ll_email_layout, 9);
        VIEW_ID_MAP.put(R.id.email_edit, 10);
        VIEW_ID_MAP.put(R.id.skip_email, 11);
        VIEW_ID_MAP.put(R.id.ll_enterprise_layout, 12);
        VIEW_ID_MAP.put(R.id.company_code_edit, 13);
        VIEW_ID_MAP.put(R.id.skip_enterprise_code, 14);
        VIEW_ID_MAP.put(R.id.ll_gender_layout, 15);
        VIEW_ID_MAP.put(R.id.female_gender, 16);
        VIEW_ID_MAP.put(R.id.male_gender, 17);
        VIEW_ID_MAP.put(R.id.other_gender, 18);
        VIEW_ID_MAP.put(R.id.ll_dob_layout, 19);
        VIEW_ID_MAP.put(R.id.dob_edit, 20);
        VIEW_ID_MAP.put(R.id.ll_language_layout, 21);
        VIEW_ID_MAP.put(R.id.ll_add_lang, 22);
        VIEW_ID_MAP.put(R.id.add_language, 23);
        VIEW_ID_MAP.put(R.id.skip_lang, 24);
        VIEW_ID_MAP.put(R.id.rl_search_lang, 25);
        VIEW_ID_MAP.put(R.id.search_edit, 26);
        VIEW_ID_MAP.put(R.id.language_cross, 27);
        VIEW_ID_MAP.put(R.id.ll_profile_pic_layout, 28);
        VIEW_ID_MAP.put(R.id.profile_pic, 29);
        VIEW_ID_MAP.put(R.id.skip_photo, 30);
        VIEW_ID_MAP.put(R.id.view_dot1, 31);
        VIEW_ID_MAP.put(R.id.view_dot2, 32);
        VIEW_ID_MAP.put(R.id.view_dot3, 33);
        VIEW_ID_MAP.put(R.id.view_dot4, 34);
        VIEW_ID_MAP.put(R.id.view_dot5, 35);
        VIEW_ID_MAP.put(R.id.view_dot6, 36);
        VIEW_ID_MAP.put(R.id.view_dot7, 37);
        VIEW_ID_MAP.put(R.id.tv_continue, 38);
        VIEW_ID_MAP.put(R.id.search_edit_lang, 39);
        VIEW_ID_MAP.put(R.id.radio_grp, 40);
        VIEW_ID_MAP.put(R.id.loading_login, 41);
    }
}
