/*
 * Holds the views of the certificates screen; the constructor takes each one and stores it as a
 * non-null final field. The base ViewDataBinding receives the binding component, the root view and
 * the local field count. The header is a nested binding, so its own views are reached through it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of layout fragment_cambridge_my_certificates, the test reports and certificates.
 */
public abstract class CertificatesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout emptyReportsView;

    /**
     * A nested binding of a header layout, not a single view.
     */
    @NonNull
    public final CambridgeHeaderBinding header;

    @NonNull
    public final RecyclerView reportsRecyclerView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final FrameLayout viewCertificateButton;

    /**
     * The view arguments follow the same order as the fields, and each one is stored as given.
     */
    public CertificatesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LinearLayout emptyReportsView, CambridgeHeaderBinding header, RecyclerView reportsRecyclerView, CoordinatorLayout rootLayout, FrameLayout viewCertificateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyReportsView = emptyReportsView;
        this.header = header;
        this.reportsRecyclerView = reportsRecyclerView;
        this.rootLayout = rootLayout;
        this.viewCertificateButton = viewCertificateButton;
    }
}
