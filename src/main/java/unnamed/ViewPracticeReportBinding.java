/*
 * Data binding for the practice-report layout. The static tables map two included layouts and
 * sixteen views with ids to slots of a 19-entry array, and the constructor hands those views to
 * the superclass and registers the included bindings. The layout binds no variables of its own, so
 * invalidation, pending checks and execution mostly pass through to the two included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

/**
 * Binding of layout view_practice_report.
 */
public class ViewPracticeReportBinding extends ReadingCorrectAnswerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both includes sit in the root (slot 0); the int array, not the name order, puts
        // layout_title in slot 2 and include_coupon_code_layout in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_title", "include_coupon_code_layout"}, new int[] {2, 1}, new int[] {R.layout.layout_title, R.layout.include_coupon_code_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts it from, so bindings[3] is the app bar. A
        // new view with an id needs an entry here, a larger count in sIncludes and mapBindings,
        // and a cast in the constructor.
        sViewsWithIds.put(R.id.practice_report_app_bar, 3);
        sViewsWithIds.put(R.id.practice_report_collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.fl_practice_report, 5);
        sViewsWithIds.put(R.id.tv_practice_report_title, 6);
        sViewsWithIds.put(R.id.ll_practice_report_answers, 7);
        sViewsWithIds.put(R.id.tv_practice_report_subtitle, 8);
        sViewsWithIds.put(R.id.tv_practice_report_prompt, 9);
        sViewsWithIds.put(R.id.tv_practice_report_skill_header, 10);
        sViewsWithIds.put(R.id.tv_practice_report_question, 11);
        sViewsWithIds.put(R.id.tv_practice_report_your_answer, 12);
        sViewsWithIds.put(R.id.ll_practice_report_detail, 13);
        sViewsWithIds.put(R.id.tv_practice_report_correct_answer, 14);
        sViewsWithIds.put(R.id.tv_practice_report_answer, 15);
        sViewsWithIds.put(R.id.tv_practice_report_actual_answer, 16);
        sViewsWithIds.put(R.id.practice_report_divider, 17);
        sViewsWithIds.put(R.id.rl_practice_report_bottom_bar, 18);
    }

    /**
     * Starts with all bits set, so a new binding counts as pending until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ViewPracticeReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 19 slots from the inflated root, using the two tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ViewPracticeReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (HeaderBinding) bindings[1]
            , (RobotoMediumTextView) bindings[6]
            , (IncludedBinding) bindings[2]
            , (LinearLayout) bindings[7]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoBoldTextView) bindings[10]
            , (RobotoBoldTextView) bindings[11]
            , (RobotoBoldTextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (RobotoBoldTextView) bindings[14]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoBoldTextView) bindings[16]
            , (View) bindings[17]
            , (RelativeLayout) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each included binding, so a rebind request from
        // either goes through this one.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.infoLayout);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only flag this binding sets; any nonzero value makes hasPendingBindings
            // report true.
            mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        infoLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read of the flag is locked; the included bindings are asked outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, so an invalidateAll during the included bindings'
            // execution sets it again instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerLayout);
        ViewDataBinding.executeBindingsOn(infoLayout);
    }
}
