/*
 * Typed holder for the coupon dialog's six views with ids plus the root. mapBindings fills a
 * 7-slot array, and the constructor casts slots 1 to 6 into fields and slot 0 to the root
 * LinearLayout, then marks the binding dirty. Nothing is bound from variables, so executeBindings
 * only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for dialog_coupon_code: code input, apply, error, the available coupons and progress.
 */
public class DialogCouponCodeBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot. The slot numbers must match the indexes read in the
        // constructor, or a cast lands on the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_coupon_code, 1);
        sViewsWithIds.put(R.id.tv_apply_coupon, 2);
        sViewsWithIds.put(R.id.tv_coupon_error, 3);
        sViewsWithIds.put(R.id.tv_available_coupons, 4);
        sViewsWithIds.put(R.id.ll_coupons_container, 5);
        sViewsWithIds.put(R.id.pb_coupon, 6);
    }

    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView availableCouponsHeader;
    @NonNull
    public final LinearLayout couponsContainer;
    @NonNull
    public final ProgressBar progressView;

    /**
     * Stays 0 until invalidateAll in the constructor sets it to 1; executeBindings returns it to
     * 0.
     */
    public long mDirtyFlags;

    public DialogCouponCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogCouponCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.codeInput = (EditText) bindings[1];
        this.applyButton = (TextView) bindings[2];
        this.errorView = (TextView) bindings[3];
        this.availableCouponsHeader = (TextView) bindings[4];
        this.couponsContainer = (LinearLayout) bindings[5];
        this.progressView = (ProgressBar) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, whose only effect here is clearing the dirty flag.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
