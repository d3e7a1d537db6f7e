/*
 * Binds a small panel of a message text and a retry text under a LinearLayout root, looked up by
 * id through mapBindings into a three-slot array. It binds no expressions or variables. The flag
 * methods only record and clear rebind requests, and a caller sets the message and click handling
 * on the public views.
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
 * Binding of layout load_reload_layout.
 */
public class LoadReloadLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_load_message, 1);
        sViewsWithIds.put(R.id.btn_retry_load, 2);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView retryButton;

    /**
     * Field initializers run after the super call but before the rest of the constructor, so this
     * -1 is overwritten by invalidateAll with 1 before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public LoadReloadLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LoadReloadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.message = (TextView) bindings[1];
        this.retryButton = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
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
        // Only this binding's own flag counts, as it contains no nested binding to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching the views, since no values are bound.
            mDirtyFlags = 0;
        }
    }
}
