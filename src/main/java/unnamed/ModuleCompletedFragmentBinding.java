/*
 * Data binding for a layout with a LinearLayout root holding a title, a message and a continue
 * button. It has no variables or observed fields, so executeBindings only clears the dirty flag.
 * The constructor maps the four views into final fields, clears the root's tag and invalidates;
 * mDirtyFlags is guarded by this object's monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout module_completed_fragment.
 */
public class ModuleCompletedFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array: title 1, message 2, button 3; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.tv_module_completed_title, 1);
        sViewsWithIds.put(R.id.tv_module_completed_message, 2);
        sViewsWithIds.put(R.id.btn_module_completed_continue, 3);
    }

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ModuleCompletedFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ModuleCompletedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        // The continue button is cast to TextView, so the layout must declare it as a TextView or
        // a subclass of one.
        this.continueButton = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
