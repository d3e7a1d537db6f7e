/*
 * Binds the agreement dialog's layout to fields. The constructor maps the root and six views with
 * ids into an array, casts each slot into a field, and marks the binding dirty. The layout has no
 * variables or observable fields, so executeBindings only clears the dirty flag, and the binding
 * works as a typed view holder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout dialog_cambridge_agreement.
 */
public class DialogCambridgeAgreementBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_agreement_first, 1);
        sViewsWithIds.put(R.id.cb_agreement_second, 2);
        sViewsWithIds.put(R.id.cb_agreement_third, 3);
        sViewsWithIds.put(R.id.tv_candidates_policy, 4);
        sViewsWithIds.put(R.id.tv_data_protection, 5);
        sViewsWithIds.put(R.id.btn_agreement_continue, 6);
    }

    @NonNull
    public final TextView candidatesPolicyText;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView dataProtectionText;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll replaces it with 1 before
     * any rebind runs.
     */
    public long mDirtyFlags = -1L;

    public DialogCambridgeAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogCambridgeAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstCheckBox = (CheckBox) bindings[1];
        this.secondCheckBox = (CheckBox) bindings[2];
        this.thirdCheckBox = (CheckBox) bindings[3];
        this.candidatesPolicyText = (TextView) bindings[4];
        this.dataProtectionText = (TextView) bindings[5];
        this.continueButton = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared on the line before, and setRootTag then ties the root view to
        // this binding.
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
        // Returns true for any id even though nothing is stored, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flag, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
