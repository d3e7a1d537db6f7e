/*
 * Data binding for the skill topic screen. It maps the inflated layout's views into an 11-slot
 * array, hands them to the base binding, and wires in the included title layout as a child
 * binding. mDirtyFlags records pending work: bit 0x1 marks a change reported by the title binding,
 * and the value 2 marks a full invalidation. Invalidation, pending checks, lifecycle owner and
 * execution are all passed on to the title binding as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;

public class SkillTopicBinding extends SkillTopicBindingBase {

    /**
     * Slot 1 includes layout_title, and that layout's binding lands in slot 2 of the bindings
     * array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final LinearLayout mRootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        // Each view id maps to its slot in the bindings array, from 3 to 10. Slots 0 and 1, the
        // root frame and the inner LinearLayout, are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skill_video_layout, 3);
        sViewsWithIds.put(R.id.fl_youtube_layout, 4);
        sViewsWithIds.put(R.id.youtube_thumbnail_view, 5);
        sViewsWithIds.put(R.id.ll_top_lay, 6);
        sViewsWithIds.put(R.id.skill_play_icon, 7);
        sViewsWithIds.put(R.id.about_skill_topic, 8);
        sViewsWithIds.put(R.id.rv_skill_topic_list, 9);
        sViewsWithIds.put(R.id.skill_video_youtube_layout, 10);

    }

    public SkillTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SkillTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot layout: 0 is the root frame, 2 the title binding, and 3 to 10 the
        // id-mapped views. A layout whose views have other types fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (RobotoBoldTextView) bindings[8]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (IncludedBinding) bindings[2]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[5]
            );
        this.rootFrame.setTag(null);
        // Makes the title binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutTitle);
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // The title layout is invalidated too, so one full rebind refreshes both.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any flag is set here or the title binding has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the title layout observes the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; changes for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((IncludedBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChanged(IncludedBinding binding, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included title layout changed
            case 0: {
                synchronized(this) {
                        // Returning true after setting bit 0x1 makes the framework schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so changes that arrive while the
            // title binding executes set fresh flags for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }
}
