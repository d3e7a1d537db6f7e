/*
 * Connects the inflated listening-question layout to its views and keeps one value live: the timer
 * bar's progress follows the view model's remaining LiveData. The first constructor lets data
 * binding collect the 30 id-tagged views into a 31-slot array, with slot 0 as the root, and hands
 * them to the second constructor. The second passes them to ListeningQuestionBinding and wraps
 * slot 30 as a nested intro binding. Setting the view model, or a change in remaining, marks
 * mDirtyFlags and requests a rebind. executeBindings then clears the flags, re-registers on the
 * current remaining LiveData and copies its value into the timer bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.wang.avi.AVLoadingIndicatorView;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_listening_question_fragment.
 */
public class CambridgeListeningQuestionFragmentBinding extends ListeningQuestionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot index the second constructor reads. Adding a view therefore
        // needs a new id here, a larger count than 31 in mapBindings and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_listening_question, 1);
        sViewsWithIds.put(R.id.tv_listening_part_label, 2);
        sViewsWithIds.put(R.id.tv_listening_question_progress, 3);
        sViewsWithIds.put(R.id.pb_listening_timer, 4);
        sViewsWithIds.put(R.id.sv_listening, 5);
        sViewsWithIds.put(R.id.ll_listening_question_container, 6);
        sViewsWithIds.put(R.id.tv_listening_instruction, 7);
        sViewsWithIds.put(R.id.ll_listening_audio, 8);
        sViewsWithIds.put(R.id.btn_listening_play, 9);
        sViewsWithIds.put(R.id.avi_listening_audio, 10);
        sViewsWithIds.put(R.id.pb_listening_audio, 11);
        sViewsWithIds.put(R.id.ll_listening_chat, 12);
        sViewsWithIds.put(R.id.ll_listening_choice_part, 13);
        sViewsWithIds.put(R.id.tv_listening_choice_question, 14);
        sViewsWithIds.put(R.id.tv_listening_choice_one, 15);
        sViewsWithIds.put(R.id.tv_listening_choice_two, 16);
        sViewsWithIds.put(R.id.tv_listening_choice_three, 17);
        sViewsWithIds.put(R.id.ll_listening_matching_part, 18);
        sViewsWithIds.put(R.id.tv_listening_matching_prompt, 19);
        sViewsWithIds.put(R.id.tv_listening_matching_hint, 20);
        sViewsWithIds.put(R.id.ll_listening_options, 21);
        sViewsWithIds.put(R.id.tv_listening_selected_label, 22);
        sViewsWithIds.put(R.id.ll_listening_selected_options, 23);
        sViewsWithIds.put(R.id.ll_listening_text_part, 24);
        sViewsWithIds.put(R.id.tv_listening_text_question, 25);
        sViewsWithIds.put(R.id.ll_listening_answer_input, 26);
        sViewsWithIds.put(R.id.tv_listening_answer_hint, 27);
        sViewsWithIds.put(R.id.et_listening_answer, 28);
        sViewsWithIds.put(R.id.btn_listening_next, 29);
        sViewsWithIds.put(R.id.listening_intro_layout, 30);
    }

    /**
     * Bit 0x1 marks a change in remaining, and bit 0x2 a new view model or a full invalidation.
     * The starting value -1 has every bit set, and the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CambridgeListeningQuestionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public CambridgeListeningQuestionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching LiveData slot 0. The views go in the
        // superclass's parameter order, not slot order. Slot 30 is the included intro view, so its
        // own CambridgeListeningIntroBinding maps that view's children.
        super(bindingComponent, root, 1
            , (TextView) bindings[27]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[8]
            , (AVLoadingIndicatorView) bindings[10]
            , (ProgressBar) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (EditText) bindings[28]
            , new CambridgeListeningIntroBinding(bindingComponent, (View) bindings[30])
            , (TextView) bindings[7]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ScrollView) bindings[5]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (ProgressBar) bindings[4]
            );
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
        // Only the viewmodel variable is accepted, and any other id returns false. The value must
        // be a CambridgeTestViewModel or null because it is cast.
        if (com.zensatra.upskill.BR.viewmodel == variableId) {
            setViewModel((CambridgeTestViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CambridgeTestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is viewModel.remaining: the time bar follows the part's timer.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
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
        // Re-points slot 0 at the current view model's LiveData, so replacing the view model moves
        // the observer to it. With no view model, null is passed and the earlier registration is
        // dropped.
        updateLiveDataRegistration(0, remaining);
        // safeUnbox turns a missing value into 0, so with no view model or an unset remaining the
        // bar is empty. A value of 45 sets progress 45 on the bar's own scale.
        timerProgress.setProgress(ViewDataBinding.safeUnbox(remaining != null ? remaining.getValue() : null));
    }
}
