/*
 * Concrete binding for the certificates list screen. It maps five ids into a six-slot array and
 * passes the typed views to the CertificatesBinding constructor. It builds the header include as a
 * separate CambridgeHeaderBinding from slot 5. Apart from that, it adds only dirty-flag handling,
 * because this binding has no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zensatra.upskill.R;

/**
 * Binding of layout fragment_cambridge_my_certificates.
 */
public class FragmentCambridgeMyCertificatesBinding extends CertificatesBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.certificates_app_bar, 1);
        sViewsWithIds.put(R.id.ll_empty_reports, 2);
        sViewsWithIds.put(R.id.rv_certificates, 3);
        sViewsWithIds.put(R.id.fl_view_sample_certificate, 4);
        // Slot 5 does not become a plain view field; the constructor wraps that view in a nested
        // header binding.
        sViewsWithIds.put(R.id.certificates_header, 5);
    }

    /**
     * Begins at -1, then invalidateAll in the constructor overwrites it with 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentCambridgeMyCertificatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCambridgeMyCertificatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (1, 2, 5, 3, 0, 4) to follow the parameter order
        // of CertificatesBinding, so reordering either side must keep the two in step.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , new CambridgeHeaderBinding(bindingComponent, (View) bindings[5])
            , (RecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass clears the flag through
        // executeBindings.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so clearing the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
}
