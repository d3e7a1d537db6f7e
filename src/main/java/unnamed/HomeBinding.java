/*
 * Abstract data binding for the home page that exposes its views, including two nested bindings,
 * as final public fields. The constructor hands the binding component, root and observable-field
 * count to ViewDataBinding and then stores the views in the order given. A concrete subclass must
 * pass them in exactly this parameter order. Many share a type, seven FrameLayouts and two
 * ImageViews, so a swapped pair would still compile and only misbehave at run time.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.roughike.bottombar.BottomBar;

/**
 * Binding of the home page (activity_home_page): header, tab content, bottom bar and the overlay containers.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BottomBar bottomBar;

    /**
     * A nested binding rather than a view: the coupon bar's own views are reached through it, for
     * example couponBar.couponCodeText from HeaderBinding.
     */
    @NonNull
    public final IncludeCouponCodeLayoutBinding couponBar;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout lowerLayout;

    @NonNull
    public final FrameLayout menuButton;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final FrameLayout menuOverlay;

    @NonNull
    public final FrameLayout profileButton;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout sectionContainer;

    /**
     * Also a nested binding, so the tab title's views are reached through its own fields, not
     * through this class.
     */
    @NonNull
    public final LayoutTitleBinding tabHeader;

    @NonNull
    public final FrameLayout videoOverlay;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, BottomBar bottomBar, IncludeCouponCodeLayoutBinding couponBar, TextView headerText, FrameLayout lowerLayout, FrameLayout menuButton, ImageView menuIcon, FrameLayout menuOverlay, FrameLayout profileButton, ImageView profileImage, FrameLayout rootLayout, NestedScrollView scrollView, FrameLayout sectionContainer, LayoutTitleBinding tabHeader, FrameLayout videoOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.couponBar = couponBar;
        this.headerText = headerText;
        this.lowerLayout = lowerLayout;
        this.menuButton = menuButton;
        this.menuIcon = menuIcon;
        this.menuOverlay = menuOverlay;
        this.profileButton = profileButton;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.sectionContainer = sectionContainer;
        this.tabHeader = tabHeader;
        this.videoOverlay = videoOverlay;
    }
}
