/*
 * Binds the writing question layout and keeps its timer bar in step with the view model's
 * remaining LiveData. The first constructor maps 12 slots, the root plus 11 ids. The second stores
 * them, turning slot 11 into a nested CambridgeWritingIntroBinding for the included intro overlay.
 * setViewModel, or a change in remaining, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the flags, re-points the observer at the current view model's LiveData
 * and copies the value into timerProgress.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_writing_question_fragment.
 */
public class CambridgeWritingQuestionFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_writing_test, 1);
        sViewsWithIds.put(R.id.pb_writing_timer, 2);
        sViewsWithIds.put(R.id.ll_writing_content, 3);
        sViewsWithIds.put(R.id.tv_writing_heading, 4);
        sViewsWithIds.put(R.id.tv_writing_instructions, 5);
        sViewsWithIds.put(R.id.tv_writing_question, 6);
        sViewsWithIds.put(R.id.ll_writing_bullets, 7);
        sViewsWithIds.put(R.id.ed_writing_answer, 8);
        sViewsWithIds.put(R.id.tv_writing_word_count, 9);
        sViewsWithIds.put(R.id.btn_writing_submit, 10);
        sViewsWithIds.put(R.id.writing_intro_layout, 11);
    }

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final LinearLayout bulletContainer;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final EditText edEnterWords;

    @NonNull
    public final CambridgeWritingIntroBinding introLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout testLayout;

    @NonNull
    public final ProgressBar timerProgress;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvWordCount;

    /**
     * Null until setViewModel is called; while it is null the timer bar is bound to 0.
     */
    @Nullable
    public CambridgeTestViewModel mViewModel;

    /**
     * Bit 0x1 means remaining changed; bit 0x2 means the view model was replaced or everything was
     * invalidated.
     */
    public long mDirtyFlags = -1L;

    public CambridgeWritingQuestionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CambridgeWritingQuestionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the one observed-field slot, id 0, which onFieldChange and executeBindings
        // use for remaining.
        super(bindingComponent, root, 1);
        this.testLayout = (LinearLayout) bindings[1];
        this.timerProgress = (ProgressBar) bindings[2];
        this.contentContainer = (LinearLayout) bindings[3];
        this.tvHeading = (TextView) bindings[4];
        this.tvInstructions = (TextView) bindings[5];
        this.tvQuestion = (TextView) bindings[6];
        this.bulletContainer = (LinearLayout) bindings[7];
        this.edEnterWords = (EditText) bindings[8];
        this.tvWordCount = (TextView) bindings[9];
        this.btnSubmit = (TextView) bindings[10];
        // The included intro view gets its own binding, which maps its children itself. This class
        // never calls into that binding after construction.
        this.introLayout = new CambridgeWritingIntroBinding(bindingComponent, (View) bindings[11]);
        this.rootLayout = (FrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only the viewmodel variable is taken, and other ids return false. The cast fails for any
        // value that is not a CambridgeTestViewModel or null.
        if (com.zensatra.upskill.BR.viewmodel == variableId) {
            setViewModel((CambridgeTestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CambridgeTestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is viewModel.remaining: the time bar follows the section timer.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it schedules
            // executeBindings to update the bar.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveData<Integer> remaining = mViewModel != null ? mViewModel.remaining : null;
        // Passing the current view model's LiveData moves the observer to it. With no view model,
        // null removes the earlier registration.
        updateLiveDataRegistration(0, remaining);
        // For example, remaining holding 120 sets progress 120 on the bar's own scale. A null view
        // model or an unset value unboxes to 0.
        timerProgress.setProgress(ViewDataBinding.safeUnbox(remaining != null ? remaining.getValue() : null));
    }
}
