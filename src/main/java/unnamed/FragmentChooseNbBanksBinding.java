/*
 * Data-binding class for a layout whose only bound view is its LinearLayout root. The public
 * constructor maps the inflated tree into a one-slot array, and the second constructor clears the
 * root's tag and marks the binding dirty. The layout has no expressions, so a rebind only resets
 * mDirtyFlags to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for fragment_choose_nb_banks.
 */
public class FragmentChooseNbBanksBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Left empty, so mapBindings records only the root, in slot 0.
        sViewsWithIds = new SparseIntArray();
    }


    public long mDirtyFlags;

    public FragmentChooseNbBanksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentChooseNbBanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings report
            // false afterwards.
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
        // Reports every variable id as accepted, although none is stored.
        return true;
    }
}
