/*
 * Binds the reading correct-answer layout, whose view fields are declared on
 * ReadingCorrectAnswerFragmentBinding. The first constructor gathers 15 slots, the root plus 14
 * ids. The second passes them to the superclass in its parameter order and wraps slot 14 as a
 * CambridgeHeaderBinding, which maps the included header's own views. No variables or LiveData are
 * bound: setVariable ignores everything and executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_reading_correct_answer_fragment.
 */
public class CambridgeReadingCorrectAnswerFragmentBinding extends ReadingCorrectAnswerFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reading_answer_header, 1);
        sViewsWithIds.put(R.id.sv_reading_answers, 2);
        sViewsWithIds.put(R.id.ll_sentence_answers, 3);
        sViewsWithIds.put(R.id.tv_sentence_passage, 4);
        sViewsWithIds.put(R.id.ll_sentence_answers_container, 5);
        sViewsWithIds.put(R.id.ll_option_answers, 6);
        sViewsWithIds.put(R.id.tv_option_passage, 7);
        sViewsWithIds.put(R.id.ll_option_answers_container, 8);
        sViewsWithIds.put(R.id.ll_question_answers, 9);
        sViewsWithIds.put(R.id.tv_question_passage, 10);
        sViewsWithIds.put(R.id.ll_question_answers_container, 11);
        sViewsWithIds.put(R.id.btn_reading_answer_previous, 12);
        sViewsWithIds.put(R.id.btn_reading_answer_next, 13);
        // These slot numbers are the indexes the second constructor reads, but the superclass
        // arguments are not in slot order. A new view needs its id here, a count of 16 in
        // mapBindings and a cast at the right parameter position.
        sViewsWithIds.put(R.id.reading_answer_toolbar, 14);
    }

    public long mDirtyFlags = -1L;

    public CambridgeReadingCorrectAnswerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public CambridgeReadingCorrectAnswerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 is itself one of the superclass arguments. The 0 means
        // no observed fields.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , new CambridgeHeaderBinding(bindingComponent, (View) bindings[14])
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind. Since executeBindings binds nothing,
        // the rebind only clears the flag again.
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
        // Accepts any variable id without storing the value.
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
