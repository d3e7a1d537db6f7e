/*
 * Wires the activity_home_page view tree into its base binding through a 16-slot array. The root
 * takes slot 0 and the two included bindings take slots 3 and 14. The id views take slots 1, 2 and
 * 4 to 13, and slot 15 holds the view that carries the coupon include. Nothing is bound on
 * execute; the dirty flag only records that a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.roughike.bottombar.BottomBar;
import com.zensatra.upskill.R;

/**
 * Binding for activity_home_page.
 */
public class ActivityHomePageBinding extends HomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root includes layout_title, whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{14}, new int[]{R.layout.layout_title});
        // The coupon bar sits in the page column (binding_15), above the bottom bar.
        sIncludes.setIncludes(15, new String[]{"include_coupon_code_layout"}, new int[]{3}, new int[]{R.layout.include_coupon_code_layout});
        // Slots 3, 14 and 15 are missing here because sIncludes fills them; video_overlay is
        // listed last but takes slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.header_text, 4);
        sViewsWithIds.put(R.id.lower_layout, 5);
        sViewsWithIds.put(R.id.menu_button, 6);
        sViewsWithIds.put(R.id.menu_icon, 7);
        sViewsWithIds.put(R.id.container_layout, 8);
        sViewsWithIds.put(R.id.profile_button, 9);
        sViewsWithIds.put(R.id.profile_image, 10);
        sViewsWithIds.put(R.id.sv_home_scroll, 12);
        sViewsWithIds.put(R.id.cambridge_container, 13);
        sViewsWithIds.put(R.id.video_overlay, 11);
    }

    /**
     * Zero until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public ActivityHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed as the FrameLayout between the profile image and the
        // scroll view, and video_overlay, bindings[11], goes last. Slot 15 is not passed at all
        // and is only untagged below.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (BottomBar) bindings[2], (IncludeCouponCodeLayoutBinding) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (ImageView) bindings[10], (FrameLayout) bindings[0], (NestedScrollView) bindings[12], (FrameLayout) bindings[13], (LayoutTitleBinding) bindings[14], (FrameLayout) bindings[11]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((View) bindings[15]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; the title and coupon bindings are neither invalidated nor executed
        // from this class.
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
        // Accepts any id and stores nothing.
        return true;
    }
}
