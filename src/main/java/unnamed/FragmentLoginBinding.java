/*
 * Data-binding class with two slots: the RelativeLayout root and a RobotoBoldTextView that is
 * found through its binding tag rather than an id. The constructor clears both tags, and
 * invalidateAll then queues one rebind. executeBindings has nothing to set and only zeroes
 * mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;

/**
 * Binding of fragment_login: the sign-in button (tag binding_1). The intro pager and its dots
 * are looked up by id.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings fills slot 1 only from the view that carries the binding_1
        // tag.
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RobotoBoldTextView signInButton;

    public long mDirtyFlags;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.signInButton = (RobotoBoldTextView) bindings[1];
        // Every bit is set first; invalidateAll then replaces the value with 1.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // The marker tag is no longer needed once the view is held in its field.
        signInButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, though the binding keeps no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
