/*
 * Binding for an intro screen with a back button, a part title, two info lines, a secure-test
 * notice and a continue button. The id table gives each of the twelve views a slot from 1 to 12,
 * with slot 0 for the root. The public constructor asks mapBindings for thirteen slots, and the
 * second constructor casts each slot into its typed field. No variables or observables are
 * declared, so the dirty flag is the only binding state: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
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
 * Binding of layout instruction_question_fragment.
 */
public class InstructionQuestionFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_intro_layout, 1);
        sViewsWithIds.put(R.id.fl_intro_back, 2);
        sViewsWithIds.put(R.id.iv_intro_back, 3);
        sViewsWithIds.put(R.id.tv_intro_part_title, 4);
        sViewsWithIds.put(R.id.ll_intro_section_info, 5);
        sViewsWithIds.put(R.id.iv_intro_section, 6);
        sViewsWithIds.put(R.id.tv_intro_first_info, 7);
        sViewsWithIds.put(R.id.tv_intro_second_info, 8);
        sViewsWithIds.put(R.id.ll_intro_secure_test, 9);
        sViewsWithIds.put(R.id.iv_intro_secure_test, 10);
        sViewsWithIds.put(R.id.tv_intro_secure_test, 11);
        sViewsWithIds.put(R.id.btn_intro_continue, 12);
    }

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView firstInfoText;

    @NonNull
    public final LinearLayout introLayout;

    @NonNull
    public final FrameLayout introRoot;

    @NonNull
    public final TextView partTitleText;

    @NonNull
    public final TextView secondInfoText;

    @NonNull
    public final ImageView sectionImage;

    @NonNull
    public final LinearLayout sectionInfoLayout;

    @NonNull
    public final ImageView secureTestImage;

    @NonNull
    public final LinearLayout secureTestLayout;

    @NonNull
    public final TextView secureTestText;

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 1
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public InstructionQuestionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root plus twelve ids; a smaller count would shorten the array
        // and make the bindings[12] cast throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public InstructionQuestionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.introLayout = (LinearLayout) bindings[1];
        this.backButton = (FrameLayout) bindings[2];
        this.backIcon = (ImageView) bindings[3];
        this.partTitleText = (TextView) bindings[4];
        this.sectionInfoLayout = (LinearLayout) bindings[5];
        this.sectionImage = (ImageView) bindings[6];
        this.firstInfoText = (TextView) bindings[7];
        this.secondInfoText = (TextView) bindings[8];
        this.secureTestLayout = (LinearLayout) bindings[9];
        this.secureTestImage = (ImageView) bindings[10];
        this.secureTestText = (TextView) bindings[11];
        this.continueButton = (TextView) bindings[12];
        // The root FrameLayout is not in the id table; mapBindings places it at slot 0 itself.
        this.introRoot = (FrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, then false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and the value is discarded because the layout
        // has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the flag, under the same lock that
            // invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
