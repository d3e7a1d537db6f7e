/*
 * Binds a screen whose root holds an included title bar and a grid. The static include table makes
 * mapBindings create the title's own binding and place it in slot 1. This binding then forwards
 * invalidation, lifecycle owner and execution to that binding, so the title is refreshed whenever
 * this one is. Its own flags carry no expressions and only record that something asked for a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.upskill.R;

/**
 * Binding of learn_about_companies: the root (slot 0) includes layout_title, bound into slot 1,
 * and holds the logo grid (tag binding_2). Slot 3 is a layout the screen leaves out.
 */
public class LearnAboutCompaniesBinding extends GridLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 contains one include of layout_title whose binding goes
        // to slot 1; the table size 4 must match the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
    }

    public long mDirtyFlags;

    public LearnAboutCompaniesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LearnAboutCompaniesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange handles as slot
        // 0.
        super(bindingComponent, root, 1
                , (IncludedBinding) bindings[1]
                , (RelativeLayout) bindings[0]
                , (GridView) bindings[2]
                , (LinearLayout) bindings[3]
        );
        // This start value is replaced within the constructor by invalidateAll, which sets it to
        // 2.
        mDirtyFlags = -1L;
        containerLayout.setTag(null);
        itemGrid.setTag(null);
        // Links the title binding to this one as its container, so its rebind requests are routed
        // through this binding.
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Bit 2 marks this binding dirty, and the title is invalidated too so both rebind in the
        // same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; then any pending work in the title
        // still counts.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 means every field of that slot changed. It sets bit 1,
        // which stays apart from bit 2 used by invalidateAll.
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
        // No expressions of its own; running the title's pending bindings here keeps it in step
        // with this one.
        executeBindingsOn(includedLayout);
    }
}
