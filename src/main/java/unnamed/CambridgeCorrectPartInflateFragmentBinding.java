/*
 * Binds layout cambridge_correct_part_inflate_fragment through a 9-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 8 hold the views listed in sViewsWithIds. The constructor casts each
 * slot into a field. With no layout variables, a binding pass only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_correct_part_inflate_fragment.
 */
public class CambridgeCorrectPartInflateFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from the skill header first to the status image last. The constructor
        // assigns fields in this slot order, not in field declaration order.
        sViewsWithIds.put(R.id.tv_skill_header, 1);
        sViewsWithIds.put(R.id.tv_indigo_question, 2);
        sViewsWithIds.put(R.id.tv_option_question, 3);
        sViewsWithIds.put(R.id.tv_your_answer_title, 4);
        sViewsWithIds.put(R.id.tv_your_submitted_answer, 5);
        sViewsWithIds.put(R.id.tv_correct_answer_title, 6);
        sViewsWithIds.put(R.id.tv_actual_answer, 7);
        sViewsWithIds.put(R.id.iv_answer_status, 8);
    }

    @NonNull
    public final TextView actualAnswerText;

    @NonNull
    public final ImageView answerStatusImage;

    @NonNull
    public final TextView correctAnswerTitle;

    @NonNull
    public final TextView optionQuestionText;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView skillHeaderText;

    @NonNull
    public final TextView yourAnswerTitle;

    @NonNull
    public final TextView yourSubmittedAnswer;

    public long mDirtyFlags = -1L;

    public CambridgeCorrectPartInflateFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CambridgeCorrectPartInflateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.skillHeaderText = (TextView) bindings[1];
        // questionText takes the tv_indigo_question view from slot 2, and actualAnswerText later
        // takes the tv_actual_answer view from slot 7.
        this.questionText = (TextView) bindings[2];
        this.optionQuestionText = (TextView) bindings[3];
        this.yourAnswerTitle = (TextView) bindings[4];
        this.yourSubmittedAnswer = (TextView) bindings[5];
        this.correctAnswerTitle = (TextView) bindings[6];
        this.actualAnswerText = (TextView) bindings[7];
        // This is the one ImageView in the layout; every other mapped view is cast to TextView, so
        // a view type change in the layout must be mirrored here.
        this.answerStatusImage = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets a single pending bit and asks for a rebind. executeBindings clears the bit to 0,
        // after which hasPendingBindings returns false.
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
        // Returns true for any id without storing anything, because the layout has no variables to
        // set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
