/*
 * Data-binding class for the side menu: a FrameLayout root and fourteen id-mapped views. These are
 * a background frame, a LinearLayout button with an ImageView icon for each of five entries, the
 * profile image and layout, and the user name text. The constructor copies each slot into a final
 * field for the caller to attach listeners and content. No expressions are bound, so the dirty
 * flag is the only state, and a rebind just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for fragment_sliding_menu_new: the side menu items.
 */
public class FragmentSlidingMenuNewBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this list, not the on-screen order, and each index must match the cast in
        // the constructor; for example, profile_image at 8 is read as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_background_menu, 1);
        sViewsWithIds.put(R.id.fl_comp_code, 2);
        sViewsWithIds.put(R.id.company_code_icon, 3);
        sViewsWithIds.put(R.id.fl_learn_eng, 4);
        sViewsWithIds.put(R.id.learn_english_icon, 5);
        sViewsWithIds.put(R.id.fl_practice_test, 6);
        sViewsWithIds.put(R.id.practice_test_icon, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.cl_profile_layout, 9);
        sViewsWithIds.put(R.id.fl_read_instruction, 10);
        sViewsWithIds.put(R.id.read_instruction_icon, 11);
        sViewsWithIds.put(R.id.fl_reports, 12);
        sViewsWithIds.put(R.id.reports_icon, 13);
        sViewsWithIds.put(R.id.user_name_text, 14);
    }

    @NonNull
    public final FrameLayout backgroundMenu;
    @NonNull
    public final LinearLayout companyCodeButton;
    @NonNull
    public final ImageView companyCodeIcon;
    @NonNull
    public final LinearLayout learnEnglishButton;
    @NonNull
    public final ImageView learnEnglishIcon;
    @NonNull
    public final LinearLayout practiceTestButton;
    @NonNull
    public final ImageView practiceTestIcon;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final LinearLayout readInstructionButton;
    @NonNull
    public final ImageView readInstructionIcon;
    @NonNull
    public final LinearLayout reportsButton;
    @NonNull
    public final ImageView reportsIcon;
    @NonNull
    public final TextView userNameText;

    public long mDirtyFlags;

    public FragmentSlidingMenuNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and the fourteen ids at 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentSlidingMenuNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.backgroundMenu = (FrameLayout) bindings[1];
        this.companyCodeButton = (LinearLayout) bindings[2];
        this.companyCodeIcon = (ImageView) bindings[3];
        this.learnEnglishButton = (LinearLayout) bindings[4];
        this.learnEnglishIcon = (ImageView) bindings[5];
        this.practiceTestButton = (LinearLayout) bindings[6];
        this.practiceTestIcon = (ImageView) bindings[7];
        this.profileImage = (ImageView) bindings[8];
        this.profileLayout = (LinearLayout) bindings[9];
        this.readInstructionButton = (LinearLayout) bindings[10];
        this.readInstructionIcon = (ImageView) bindings[11];
        this.reportsButton = (LinearLayout) bindings[12];
        this.reportsIcon = (ImageView) bindings[13];
        this.userNameText = (TextView) bindings[14];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and none is stored.
        return true;
    }
}
