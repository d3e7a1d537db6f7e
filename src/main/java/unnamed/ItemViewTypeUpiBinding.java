/*
 * Holds five views of a payment-section row found by id: a title, two recycler lists, a loading
 * bar and an add text. mapBindings fills a six-slot array with the root LinearLayout at slot 0 and
 * these views at slots 1 to 5, and the second constructor casts them into the fields. No
 * expressions are bound; the flag methods only record and clear rebind requests, and callers set
 * data and visibility on the public views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for item_view_type_upi: UPI apps, saved UPI ids and the add-UPI button.
 */
public class ItemViewTypeUpiBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.rv_upi_apps, 2);
        sViewsWithIds.put(R.id.pb_upi_loading, 3);
        sViewsWithIds.put(R.id.rv_saved_upis, 4);
        // Slots follow this table, and the size 6 passed to mapBindings leaves slot 0 for the
        // root. Adding an id means raising that size, or mapBindings has no slot for it.
        sViewsWithIds.put(R.id.tv_add_new, 5);
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView appsList;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView savedList;
    @NonNull
    public final TextView addButton;

    public long mDirtyFlags;

    public ItemViewTypeUpiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemViewTypeUpiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.appsList = (RecyclerView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.savedList = (RecyclerView) bindings[4];
        this.addButton = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs and clears it.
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
        // Any variable id is reported as accepted and the value is dropped, since this class keeps
        // no variables.
        return true;
    }
}
