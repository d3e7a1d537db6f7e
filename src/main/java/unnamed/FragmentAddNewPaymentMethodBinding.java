/*
 * Data binding for the add-payment-method form. The static table maps nine view ids to slots 1 to
 * 9 of the array that mapBindings fills, with the root LinearLayout in slot 0. The constructor
 * then casts each slot into a typed public field. The binding has no variables or observed fields,
 * so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for fragment_add_new_payment_method: card number, expiry and CVV, or a UPI id.
 */
public class FragmentAddNewPaymentMethodBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the index where that view lands in the bindings array, and it must match
        // the cast in the constructor; for example, et_cvv at 6 is read as cvvInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_method_title, 1);
        sViewsWithIds.put(R.id.et_card_number, 2);
        sViewsWithIds.put(R.id.tv_card_brand, 3);
        sViewsWithIds.put(R.id.et_exp_month, 4);
        sViewsWithIds.put(R.id.et_exp_year, 5);
        sViewsWithIds.put(R.id.et_cvv, 6);
        sViewsWithIds.put(R.id.et_upi_id, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText cardNumberInput;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final EditText expMonthInput;
    @NonNull
    public final EditText expYearInput;
    @NonNull
    public final EditText cvvInput;
    @NonNull
    public final EditText upiIdInput;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final ImageView closeButton;

    public long mDirtyFlags;

    public FragmentAddNewPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentAddNewPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.cardNumberInput = (EditText) bindings[2];
        this.brandText = (TextView) bindings[3];
        this.expMonthInput = (EditText) bindings[4];
        this.expYearInput = (EditText) bindings[5];
        this.cvvInput = (EditText) bindings[6];
        this.upiIdInput = (EditText) bindings[7];
        this.payButton = (TextView) bindings[8];
        this.closeButton = (ImageView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once before first
        // use.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only resets the flag that hasPendingBindings
            // reads.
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
        // Reports every variable as handled while storing nothing.
        return true;
    }
}
