/*
 * Data-binding class with four slots: the RelativeLayout root, the included title binding, the
 * code EditText and the apply button. The constructor registers the title binding as a child, so
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it. Bit 1
 * of mDirtyFlags marks a change reported through onFieldChange for local field 0, and bit 2 marks
 * a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;

/**
 * Binding of fragment_enter_comp_code: the root (slot 0) includes layout_title, bound into slot
 * 1, then the code input and the apply button.
 */
public class FragmentEnterCompCodeBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes layout_title, and its binding lands in bindings[1].
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_code_edit, 2);
        sViewsWithIds.put(R.id.tv_continue, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final IncludedBinding titleBinding;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final RobotoBoldTextView applyButton;

    public long mDirtyFlags;

    public FragmentEnterCompCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentEnterCompCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument declares one observable local field, which is the id 0 tested in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBinding = (IncludedBinding) bindings[1];
        this.codeInput = (EditText) bindings[2];
        this.applyButton = (RobotoBoldTextView) bindings[3];
        // Every bit is set first; invalidateAll then replaces the value with 2.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setContainedBinding(titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so the title rebinds along with this screen.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so a rebind is not skipped while only
        // the child is dirty.
        return titleBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local field 0 is honoured; for example, fieldId 5 returns false and
        // leaves the flags unchanged.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The child runs after the flags are cleared, so the title is bound even though this
        // layout binds nothing itself.
        executeBindingsOn(titleBinding);
    }
}
