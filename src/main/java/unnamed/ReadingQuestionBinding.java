/*
 * Binds a reading question screen: it maps a 35-slot view array to typed views, embeds two
 * included layout bindings, and pushes two LiveData values from CambridgeTestViewModel into a
 * progress bar and a text view. Changes are recorded as bits in mDirtyFlags under the object's
 * lock. setViewModel, invalidateAll and the field-change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits, updates only the views whose bits are set, and
 * finally runs the two included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zensatra.upskill.R;

public class ReadingQuestionBinding extends BaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size of 35 matches the count given to mapBindings; slot 0, the root, holds the two
        // includes, which land at indices 3 and 4 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0,
                new String[]{"instruction_question_fragment", "cambridge_test_status_fragment"},
                new int[]{3, 4},
                new int[]{R.layout.instruction_question_fragment, R.layout
                        .cambridge_test_status_fragment});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its index in the bindings array, for indices 5 to 34; for
        // example, ll_submit_button lands at 33, which the constructor casts to a LinearLayout.
        sViewsWithIds.put(R.id.rl_questions_layout, 5);
        sViewsWithIds.put(R.id.ll_reading_progress, 6);
        sViewsWithIds.put(R.id.tv_reading_instruction, 7);
        sViewsWithIds.put(R.id.sv_reading_scroll, 8);
        sViewsWithIds.put(R.id.top_question_part, 9);
        sViewsWithIds.put(R.id.option_type_question_layout, 10);
        sViewsWithIds.put(R.id.tv_question_type, 11);
        sViewsWithIds.put(R.id.tv_ques_progress_text, 12);
        sViewsWithIds.put(R.id.tv_option_question_indigo, 13);
        sViewsWithIds.put(R.id.tv_option_question, 14);
        sViewsWithIds.put(R.id.edit_type_question_layout, 15);
        sViewsWithIds.put(R.id.tv_subject_description, 16);
        sViewsWithIds.put(R.id.tv_question, 17);
        sViewsWithIds.put(R.id.option_layout, 18);
        sViewsWithIds.put(R.id.tv_option1, 19);
        sViewsWithIds.put(R.id.tv_option2, 20);
        sViewsWithIds.put(R.id.tv_option3, 21);
        sViewsWithIds.put(R.id.reading_type_edit_lay, 22);
        sViewsWithIds.put(R.id.multiple_edit_layout, 23);
        sViewsWithIds.put(R.id.r4_question1, 24);
        sViewsWithIds.put(R.id.ed_edit1, 25);
        sViewsWithIds.put(R.id.r4_question2, 26);
        sViewsWithIds.put(R.id.ed_edit2, 27);
        sViewsWithIds.put(R.id.r4_question3, 28);
        sViewsWithIds.put(R.id.ed_edit3, 29);
        sViewsWithIds.put(R.id.r4_question4, 30);
        sViewsWithIds.put(R.id.ed_edit4, 31);
        sViewsWithIds.put(R.id.ll_part5_chat_question, 32);
        sViewsWithIds.put(R.id.ll_submit_button, 33);
        sViewsWithIds.put(R.id.fl_submit_button, 34);
    }

    // Dirty bits: 0x1 test status, 0x2 remaining, 0x4 instruction question,
    // 0x8 formatted time, 0x10 view model, 0x20 invalidate all.
    public long mDirtyFlags = -1L;

    public ReadingQuestionBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // mapBindings walks the root view and fills a 35-element array using sIncludes and
        // sViewsWithIds; that array feeds the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes,
                sViewsWithIds));
    }

    public ReadingQuestionBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 in onFieldChange;
        // each array slot is cast to the view type the superclass expects, so a layout mismatch
        // fails here with ClassCastException.
        super(bindingComponent, root, 4, (android.widget.EditText) bindings[25],
                (android.widget.EditText) bindings[27],
                (android.widget.EditText) bindings[29], (android.widget.EditText) bindings[31],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.FrameLayout) bindings[34], (android.widget.FrameLayout) bindings[0],
                (android.widget.LinearLayout) bindings[32], (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[33],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ProgressBar) bindings[1],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[24],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[26],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[28],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[30],
                (InstructionQuestionFragmentBinding) bindings[3],
                (CambridgeTestStatusFragmentBinding) bindings[4],
                (android.widget.EditText) bindings[22], (android.widget.RelativeLayout) bindings[5],
                (android.widget.ScrollView) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[19],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[20],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[21],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[14],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[13],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[12],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[17],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[11],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[7],
                (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[2],
                (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[16]);
        // Indices 0, 1 and 2 are absent from sViewsWithIds, and these tag clears follow the
        // mapping step; the root view gets its tag through setRootTag.
        this.flRoot.setTag(null);
        this.pbReadingProgress.setTag(null);
        // Both included bindings are linked to this one before invalidateAll, which calls methods
        // on each and so needs them non-null.
        setContainedBinding(this.instructionQuestion);
        setContainedBinding(this.testStatus);
        this.tvReadingInstruction.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x20 alone is set, and it lies in both masks 0x32
            // and 0x38 that executeBindings checks, so both views refresh; the included bindings
            // are invalidated separately below.
            mDirtyFlags = 0x20L;
        }
        instructionQuestion.invalidateAll();
        testStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock, and the included bindings are asked only after it
            // is released; pending work in any of the three returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (instructionQuestion.hasPendingBindings()) {
            return true;
        }
        if (testStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((CambridgeTestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CambridgeTestViewModel viewModel) {
        // The field is written before the lock is taken; bit 0x10 lies in both 0x32 and 0x38, so a
        // new view model refreshes both dependent views.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included bindings too, so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        instructionQuestion.setLifecycleOwner(lifecycleOwner);
        testStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 3 are the LiveData slots registered in executeBindings, and ids 0 and 2
        // are the included bindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((CambridgeTestStatusFragmentBinding) object, fieldId);
            case 1:
                return onRemainingChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onInstructionChanged((InstructionQuestionFragmentBinding) object, fieldId);
            case 3:
                return onTimeChanged((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onStatusChanged(CambridgeTestStatusFragmentBinding object,
                                         int fieldId) {
        // Only field id 0 sets the bit and returns true; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemainingChanged(LiveData<java.lang.Integer> object, int fieldId) {
        // 0x2 lies only in mask 0x32, so a new remaining value refreshes the progress bar alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInstructionChanged(InstructionQuestionFragmentBinding object,
                                              int fieldId) {
        if (fieldId == 0) {
            // 0x1 and 0x4 lie in neither 0x32 nor 0x38, so they change no view here; the included
            // bindings still run through executeBindingsOn.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTimeChanged(LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            // 0x8 lies only in mask 0x38, so a new string refreshes the instruction text alone.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int remainingGetValue = 0;
        String formattedTimeLiveGetValue = null;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change arriving during the
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CambridgeTestViewModel viewModel = mViewModel;
        LiveData<Integer> remainingLive = null;
        LiveData<java.lang.String> formattedTimeLive = null;
        java.lang.Integer remainingLiveGetValue = 0;

        // 0x3a is the union of 0x32 and 0x38, so the LiveData reads are skipped when only 0x1 or
        // 0x4 is set.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                // When the view model or its LiveData is null, or getValue returns null, safeUnbox
                // yields 0, so the progress bar shows 0.
                if (viewModel != null) {
                    // read viewModel.remainingLive
                    remainingLive = viewModel.remaining;
                }

                // Slot 1 observes this LiveData in place of any earlier one, so later value
                // changes reach onRemainingChanged; null stops the observing.
                updateLiveDataRegistration(1, remainingLive);

                if (remainingLive != null) {
                    // read viewModel.remainingLive.getValue()
                    remainingLiveGetValue = remainingLive.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.remainingLive.getValue())
                remainingGetValue = ViewDataBinding.safeUnbox(remainingLiveGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formattedTimeLive
                    formattedTimeLive = viewModel.priceTitle;
                }

                // Slot 3 links this LiveData to onTimeChanged; with no view model or no value, the
                // text is set to null.
                updateLiveDataRegistration(3, formattedTimeLive);

                if (formattedTimeLive != null) {
                    // read viewModel.formattedTimeLive.getValue()
                    formattedTimeLiveGetValue = formattedTimeLive.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // This runs for any of bits 0x2, 0x10 or 0x20; for example, flags of 0x8 alone skip
            // it.
            this.pbReadingProgress.setProgress(remainingGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadingInstruction, formattedTimeLiveGetValue);
        }
        // The included bindings run last, each applying its own pending changes.
        executeBindingsOn(instructionQuestion);
        executeBindingsOn(testStatus);
    }
}
