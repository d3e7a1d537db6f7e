/*
 * Binds a layout whose 76 views are gathered into one array by slot index and handed to the parent
 * constructor, with one included load_reload_layout binding at slot 2. Static setup maps view ids
 * to slots 3 to 75 and registers the include under slot 1, and the delegating constructor runs
 * mapBindings with these tables. A dirty-flag word guarded by this object's lock tracks pending
 * work. Binding, invalidation, pending checks and lifecycle changes are each forwarded to the
 * included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

public class UpskillLayoutBinding extends DataBinding {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(76);

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. Bit 0x1 marks a change in the included binding, and 0x2 is the value
     * invalidateAll assigns.
     */
    public long dirtyFlags = -1L;

    /**
     * Runs mapBindings over the view tree with the 76-slot size and both static tables, then
     * passes the filled array to the three-argument constructor.
     */
    public UpskillLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 76, includedLayouts, viewIdsToIndex));
    }

    /**
     * Reached through onFieldChange slot 0. Only fieldId 0 sets bit 0x1 and returns true so a
     * rebind is requested; any other id leaves the flags alone and returns false.
     */
    public final boolean onChangeLoadReloadLayout(LoadReloadLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the included binding runs, so a change reported
        // while it runs sets a bit that is still seen afterwards.
        synchronized (this) {
            dirtyFlags = 0x00;
        }
        // The only binding work done here is running the included binding's pending bindings.
        ViewDataBinding.executeBindingsOn(loadReloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones start value. The included binding is
            // consulted only after the lock is released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadReloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so an earlier 0x1 bit is dropped, while 0x2 keeps the
            // flags non-zero until the next executeBindings.
            dirtyFlags = 0x2L;
        }
        loadReloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field handled, and it carries the included binding; unknown
        // slots return false so no rebind follows.
        switch (localFieldId) {
        case 0: {
            return onChangeLoadReloadLayout((LoadReloadLayoutBinding) object, fieldId);
        }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        loadReloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No value is stored, and true is returned for every variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    public UpskillLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects. Argument order follows the
        // parent's parameters, not slot order, so the first argument comes from slot 57. A view of
        // another type at any slot throws ClassCastException here.
        super(bindingComponent, root, 1, (RobotoRegularTextView) bindings[57], (RobotoRegularTextView) bindings[54], (ImageView) bindings[5], (RobotoBoldTextView) bindings[59], (RobotoMediumTextView) bindings[60], (RobotoBoldTextView) bindings[61], (FrameLayout) bindings[20], (FrameLayout) bindings[74], (FrameLayout) bindings[66], (FrameLayout) bindings[22], (FrameLayout) bindings[33], (FrameLayout) bindings[37], (FrameLayout) bindings[0], (ConstraintLayout) bindings[58], (ImageView) bindings[53], (ImageView) bindings[40], (ImageView) bindings[36], (ImageView) bindings[32], (ImageView) bindings[65], (ImageView) bindings[69], (LinearLayout) bindings[43], (LinearLayout) bindings[45], (LinearLayout) bindings[47], (LinearLayout) bindings[15], (LinearLayout) bindings[49], (LinearLayout) bindings[41], (RelativeLayout) bindings[67], (LinearLayout) bindings[71], (LinearLayout) bindings[4], (LinearLayout) bindings[64], (LoadReloadLayoutBinding) bindings[2], (ProgressBar) bindings[9], (RobotoRegularTextView) bindings[56], (RobotoBoldTextView) bindings[55], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[24], (RelativeLayout) bindings[63], (RelativeLayout) bindings[23], (RelativeLayout) bindings[34], (RelativeLayout) bindings[38], (LinearLayout) bindings[68], (ConstraintLayout) bindings[52], (RobotoMediumTextView) bindings[14], (LinearLayout) bindings[6], (LinearLayout) bindings[12], (RelativeLayout) bindings[7], (RobotoMediumTextView) bindings[21], (RobotoRegularTextView) bindings[44], (RobotoRegularTextView) bindings[46], (RobotoRegularTextView) bindings[48], (RobotoMediumTextView) bindings[75], (RobotoBoldTextView) bindings[18], (RobotoMediumTextView) bindings[50], (RobotoBoldTextView) bindings[11], (RobotoBoldTextView) bindings[17], (RobotoBoldTextView) bindings[25], (RobotoMediumTextView) bindings[31], (RobotoBoldTextView) bindings[28], (LinearLayout) bindings[27], (RobotoMediumTextView) bindings[35], (RobotoBoldTextView) bindings[29], (RobotoMediumTextView) bindings[26], (RobotoBoldTextView) bindings[8], (RobotoMediumTextView) bindings[39], (RobotoBoldTextView) bindings[42], (RobotoRegularTextView) bindings[16], (RobotoRegularTextView) bindings[19], (RobotoRegularTextView) bindings[62], (RobotoBoldTextView) bindings[70], (RobotoBoldTextView) bindings[72], (RobotoMediumTextView) bindings[73], (RobotoMediumTextView) bindings[10], (LinearLayout) bindings[3], (View) bindings[13], (View) bindings[30], (LinearLayout) bindings[51]);
        // These tags are cleared only after mapBindings has already read the view tree in the
        // delegating constructor.
        mainLayout.setTag(null);
        // Marks loadReloadLayout as contained by this binding, so its pending work is driven
        // through this binding's executeBindings.
        setContainedBinding(loadReloadLayout);
        reloadContainer.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, once every field is set, because it calls into loadReloadLayout and requests
        // the first rebind.
        invalidateAll();
    }

    static {
        // The three arrays run in parallel, one entry per include. The view at slot 1 holds the
        // include, slot 2 receives its binding, and the layout resource tells mapBindings which
        // binding to create there.
        includedLayouts.setIncludes(1, new String[] { "load_reload_layout" },
            new int[] { 2 }, new int[] { R.layout.load_reload_layout });
        // Ids map to slots 3 to 75 in order. Slots 0 to 2 have no entry, and slot 2 is filled from
        // the include table above.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.upskill_layout, 3);
        viewIdsToIndex.put(R.id.ll_top_layout, 4);
        viewIdsToIndex.put(R.id.cambridge_name_layout, 5);
        viewIdsToIndex.put(R.id.top_cambridge_layout, 6);
        viewIdsToIndex.put(R.id.top_progress_layout, 7);
        viewIdsToIndex.put(R.id.tv_progress, 8);
        viewIdsToIndex.put(R.id.pb_cambridge_user, 9);
        viewIdsToIndex.put(R.id.tv_user_level, 10);
        viewIdsToIndex.put(R.id.tv_levels_completed, 11);
        viewIdsToIndex.put(R.id.top_name_layout, 12);
        viewIdsToIndex.put(R.id.view_line_cert, 13);
        viewIdsToIndex.put(R.id.see_certificates, 14);
        viewIdsToIndex.put(R.id.ll_buy_now, 15);
        viewIdsToIndex.put(R.id.tv_take_test_instr, 16);
        viewIdsToIndex.put(R.id.tv_original_price, 17);
        viewIdsToIndex.put(R.id.tv_cert_price, 18);
        viewIdsToIndex.put(R.id.tv_tax, 19);
        viewIdsToIndex.put(R.id.fl_action_button, 20);
        viewIdsToIndex.put(R.id.tv_action_decider, 21);
        viewIdsToIndex.put(R.id.fl_practice_free, 22);
        viewIdsToIndex.put(R.id.rl_practice_report_layout, 23);
        viewIdsToIndex.put(R.id.result_lay, 24);
        viewIdsToIndex.put(R.id.tv_practice_completed, 25);
        viewIdsToIndex.put(R.id.tv_practice_your_result, 26);
        viewIdsToIndex.put(R.id.tv_practice_result_layout, 27);
        viewIdsToIndex.put(R.id.tv_practice_result, 28);
        viewIdsToIndex.put(R.id.tv_practice_total, 29);
        viewIdsToIndex.put(R.id.view_line_report, 30);
        viewIdsToIndex.put(R.id.tv_practice_report, 31);
        viewIdsToIndex.put(R.id.iv_arrow_practice_report, 32);
        viewIdsToIndex.put(R.id.fl_practice_test, 33);
        viewIdsToIndex.put(R.id.rl_practice_test, 34);
        viewIdsToIndex.put(R.id.tv_practice_test, 35);
        viewIdsToIndex.put(R.id.iv_arrow_practice, 36);
        viewIdsToIndex.put(R.id.fl_read_instructions, 37);
        viewIdsToIndex.put(R.id.rl_read_instructions, 38);
        viewIdsToIndex.put(R.id.tv_read_instructions, 39);
        viewIdsToIndex.put(R.id.iv_arrow_instructions, 40);
        viewIdsToIndex.put(R.id.ll_new_user_layout, 41);
        viewIdsToIndex.put(R.id.tv_status_text, 42);
        viewIdsToIndex.put(R.id.ll_bullet1, 43);
        viewIdsToIndex.put(R.id.tv_bullet1, 44);
        viewIdsToIndex.put(R.id.ll_bullet2, 45);
        viewIdsToIndex.put(R.id.tv_bullet2, 46);
        viewIdsToIndex.put(R.id.ll_bullet3, 47);
        viewIdsToIndex.put(R.id.tv_bullet3, 48);
        viewIdsToIndex.put(R.id.ll_learn_more, 49);
        viewIdsToIndex.put(R.id.tv_learn_more, 50);
        viewIdsToIndex.put(R.id.view_sample_certificate, 51);
        viewIdsToIndex.put(R.id.sample_report_image, 52);
        viewIdsToIndex.put(R.id.iv_arrow, 53);
        viewIdsToIndex.put(R.id.about_upskill_learn, 54);
        viewIdsToIndex.put(R.id.recognised_title, 55);
        viewIdsToIndex.put(R.id.recognised_desc, 56);
        viewIdsToIndex.put(R.id.about_companies_learn, 57);
        viewIdsToIndex.put(R.id.get_zensatra, 58);
        viewIdsToIndex.put(R.id.download_zensatra_title, 59);
        viewIdsToIndex.put(R.id.zensatra_desc1, 60);
        viewIdsToIndex.put(R.id.zensatra_desc2, 61);
        viewIdsToIndex.put(R.id.tv_test_complete_popup, 62);
        viewIdsToIndex.put(R.id.rl_download_popup, 63);
        viewIdsToIndex.put(R.id.ll_view_sample_layout, 64);
        viewIdsToIndex.put(R.id.iv_sample_image, 65);
        viewIdsToIndex.put(R.id.fl_got_it, 66);
        viewIdsToIndex.put(R.id.ll_test_status_page, 67);
        viewIdsToIndex.put(R.id.rl_test_status, 68);
        viewIdsToIndex.put(R.id.iv_test_status, 69);
        viewIdsToIndex.put(R.id.tv_test_status, 70);
        viewIdsToIndex.put(R.id.ll_time_over, 71);
        viewIdsToIndex.put(R.id.tv_time_over, 72);
        viewIdsToIndex.put(R.id.tv_time_over_desc, 73);
        viewIdsToIndex.put(R.id.fl_done_button, 74);
        viewIdsToIndex.put(R.id.tv_button_decider, 75);
    }

}
