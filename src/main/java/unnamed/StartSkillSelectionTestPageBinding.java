/*
 * Data binding for the skill selection start page. Three views are found by id into slots 1 to 3
 * and the root into slot 0. Slot 3's view is wrapped in its own CambridgeTitleBinding for the
 * toolbar. With no variables, binding state is one dirty bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zensatra.upskill.R;

/**
 * Binding of layout start_skill_selection_test_page.
 */
public class StartSkillSelectionTestPageBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each view with these ids into the matching slot of the 4-slot array.
        sViewsWithIds.put(R.id.skill_selection_app_bar, 1);
        sViewsWithIds.put(R.id.ll_skills, 2);
        sViewsWithIds.put(R.id.skill_selection_toolbar, 3);
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final LinearLayout skillsLayout;

    @NonNull
    public final CambridgeTitleBinding toolbar;

    /**
     * Starts fully dirty, but the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public StartSkillSelectionTestPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StartSkillSelectionTestPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBar = (AppBarLayout) bindings[1];
        this.skillsLayout = (LinearLayout) bindings[2];
        // The toolbar is a nested binding built on the view in slot 3, not a plain view.
        this.toolbar = new CambridgeTitleBinding(bindingComponent, (View) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's plain tag was cleared.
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
            // True until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and none is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to bind; only the dirty bit is cleared.
            mDirtyFlags = 0;
        }
    }
}
