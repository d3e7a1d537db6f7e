/*
 * Data-binding class for a RelativeLayout root whose ten id-mapped views, from the login container
 * to the popup's submit button, are passed in slot order to the PaymentHandlerBinding superclass
 * constructor. This class owns only the dirty flag. There are no expressions, so rebinding clears
 * the flag and does nothing else.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for fragment_payment_handler.
 */
public class FragmentPaymentHandlerBinding extends PaymentHandlerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 10 must match the casts in the constructor; for example, et_email maps to
        // slot 3 and is passed as the third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_login_container, 1);
        sViewsWithIds.put(R.id.ll_contact_form, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.tv_proceed, 5);
        sViewsWithIds.put(R.id.rl_contact_popup, 6);
        sViewsWithIds.put(R.id.ll_popup_card, 7);
        sViewsWithIds.put(R.id.tv_popup_message, 8);
        sViewsWithIds.put(R.id.et_contact, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }


    public long mDirtyFlags;

    public FragmentPaymentHandlerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentPaymentHandlerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass's view order; swapping two ids would hand
        // views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (EditText) bindings[9], (TextView) bindings[10]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding as dirty so that executeBindings runs on the first pass.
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
        return true;
    }
}
