/*
 * Wires the activity_cambridge view tree into its base binding. The static tables size a 50-slot
 * array: the root in slot 0, an included load_reload_layout binding in slot 1 and 48 id-bearing
 * views in slots 2 to 49. mapBindings fills the array, and the constructor hands each slot to the
 * base. No variables or observed fields are bound, so the dirty flags and the nested statusLayout
 * binding are the only rebinding state. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to statusLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.zensatra.upskill.R;

/**
 * Binding of layout activity_cambridge.
 */
public class ActivityCambridgeBinding extends LayoutBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 50 here and the 50 given to mapBindings both equal the array length; setIncludes(0,
        // ...) says the root in slot 0 holds one include, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, new String[] {"load_reload_layout"}, new int[] {1}, new int[] {R.layout.load_reload_layout});
        // Each put maps a view id to its array slot. Adding a view means a new slot here, a larger
        // count in IncludedLayouts and mapBindings, and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_companies_button, 2);
        sViewsWithIds.put(R.id.about_upskill_button, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.banner_layout, 5);
        sViewsWithIds.put(R.id.buy_layout, 6);
        sViewsWithIds.put(R.id.close_banner_button, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.expired_info_layout, 9);
        sViewsWithIds.put(R.id.info_value_text, 10);
        sViewsWithIds.put(R.id.learn_more_video_button, 11);
        sViewsWithIds.put(R.id.loading_layout, 12);
        sViewsWithIds.put(R.id.max_score_text, 13);
        sViewsWithIds.put(R.id.my_reports_button, 14);
        sViewsWithIds.put(R.id.old_price_text, 15);
        sViewsWithIds.put(R.id.practice_button, 16);
        sViewsWithIds.put(R.id.practice_button_text, 17);
        sViewsWithIds.put(R.id.practice_for_free_button, 18);
        sViewsWithIds.put(R.id.practice_report_button, 19);
        sViewsWithIds.put(R.id.practice_test_button, 20);
        sViewsWithIds.put(R.id.price_layout, 21);
        sViewsWithIds.put(R.id.price_note, 22);
        sViewsWithIds.put(R.id.progress_text, 23);
        sViewsWithIds.put(R.id.read_instructions_button, 24);
        sViewsWithIds.put(R.id.recognition_text, 25);
        sViewsWithIds.put(R.id.recognition_title, 26);
        sViewsWithIds.put(R.id.report_pending_layout, 27);
        sViewsWithIds.put(R.id.reports_divider, 28);
        sViewsWithIds.put(R.id.score_layout, 29);
        sViewsWithIds.put(R.id.score_text, 30);
        sViewsWithIds.put(R.id.score_title, 31);
        sViewsWithIds.put(R.id.take_test_label, 32);
        sViewsWithIds.put(R.id.test_ended_button, 33);
        sViewsWithIds.put(R.id.test_ended_button_text, 34);
        sViewsWithIds.put(R.id.test_ended_description, 35);
        sViewsWithIds.put(R.id.test_ended_image, 36);
        sViewsWithIds.put(R.id.test_ended_layout, 37);
        sViewsWithIds.put(R.id.test_ended_message, 38);
        sViewsWithIds.put(R.id.test_ended_title, 39);
        sViewsWithIds.put(R.id.test_info_layout, 40);
        sViewsWithIds.put(R.id.test_layout, 41);
        sViewsWithIds.put(R.id.test_progress_bar, 42);
        sViewsWithIds.put(R.id.test_status_title, 43);
        sViewsWithIds.put(R.id.view_sample_report_button, 44);
        sViewsWithIds.put(R.id.why_point_one, 45);
        sViewsWithIds.put(R.id.why_point_three, 46);
        sViewsWithIds.put(R.id.why_point_two, 47);
        sViewsWithIds.put(R.id.why_title, 48);
        sViewsWithIds.put(R.id.why_upskill_layout, 49);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityCambridgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 50 slots, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    public ActivityCambridgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout or the constructor throws
        // ClassCastException. The arguments follow the base constructor's parameter order. The
        // root, bindings[0], goes between the reports divider and the score layout. The include
        // binding, bindings[1], goes between the score title and the take-test label.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[27]
            , (View) bindings[28]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (LoadReloadLayoutBinding) bindings[1]
            , (TextView) bindings[32]
            , (FrameLayout) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[41]
            , (ProgressBar) bindings[42]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (LinearLayout) bindings[49]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the nested binding as contained in this one, so its rebinds are driven from
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.statusLayout);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings; 0x2 is the only value
            // written here.
            mDirtyFlags = 0x2L;
        }
        // Dirties the nested binding too, so a full refresh also reaches the included views.
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one still has work.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes with the same lifecycle as this one.
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the work, so an invalidate that arrives during
            // execution marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(statusLayout);
    }
}
