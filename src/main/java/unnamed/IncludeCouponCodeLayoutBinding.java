/*
 * Concrete binding for the coupon bar that finds its views once and maps them onto HeaderBinding's
 * fields. The static table gives each view id a slot from 1 to 8, with slot 0 for the root, and
 * mapBindings fills a nine-slot array that the second constructor casts into fields. The layout
 * declares no variables or observables, so the dirty flag only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for include_coupon_code_layout: the coupon bar of the Upskill tab.
 */
public class IncludeCouponCodeLayoutBinding extends HeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_coupon_bar, 1);
        sViewsWithIds.put(R.id.tv_coupon_hint, 2);
        sViewsWithIds.put(R.id.tv_apply_coupon_code, 3);
        sViewsWithIds.put(R.id.ll_applied_coupon, 4);
        sViewsWithIds.put(R.id.tv_applied_coupon_code, 5);
        sViewsWithIds.put(R.id.tv_coupon_discount, 6);
        sViewsWithIds.put(R.id.iv_remove_coupon, 7);
        sViewsWithIds.put(R.id.tv_no_country_code, 8);
    }

    @NonNull
    public final TextView couponHint;
    @NonNull
    public final TextView applyCouponButton;
    @NonNull
    public final LinearLayout appliedCouponLayout;
    @NonNull
    public final ImageView removeCouponButton;

    public long mDirtyFlags;

    public IncludeCouponCodeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public IncludeCouponCodeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach HeaderBinding by position, so some views get two names. Slot 2 is both
        // emptyDiscountText and couponHint, slot 4 both discountLayout and appliedCouponLayout,
        // and slot 7 both refreshButton and removeCouponButton.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
                (LinearLayout) bindings[4], (View) bindings[7], (TextView) bindings[2], (TextView) bindings[8]);
        this.couponHint = (TextView) bindings[2];
        this.applyCouponButton = (TextView) bindings[3];
        this.appliedCouponLayout = (LinearLayout) bindings[4];
        this.removeCouponButton = (ImageView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a pending rebind; requestRebind schedules executeBindings, which
            // resets the flag to 0.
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
        // Reports any variable id as handled, although nothing is stored.
        return true;
    }
}
