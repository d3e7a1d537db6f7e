/*
 * Data binding for a layout with a 53-slot binding array and two included layouts. It binds a
 * CambridgeTestViewModel's remaining LiveData to a progress bar and its priceTitle LiveData to a
 * text view. setViewModel, invalidateAll and the onChange handlers reached through onFieldChange
 * record changes as bits in mDirtyFlags. executeBindings takes and clears those bits to decide
 * which views to write. The included bindings statusBinding and mboundView0 are invalidated, given
 * the lifecycle owner and executed together with this binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zensatra.upskill.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SpeakingTestFragmentBinding extends FragmentBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two layouts included under view 0 go to binding slots 3 and 4; the capacity 53
        // matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0,
            new String[] {"instruction_question_fragment", "cambridge_test_status_fragment"},
            new int[] {3, 4},
            new int[] {R.layout.instruction_question_fragment,
                R.layout.cambridge_test_status_fragment});
        // Maps each plain view id to its binding slot; slots 0 to 2 are absent because those views
        // are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_questions_layout, 5);
        sViewsWithIds.put(R.id.progress_lay, 6);
        sViewsWithIds.put(R.id.tv_speaking_instruction, 7);
        sViewsWithIds.put(R.id.sv_speaking_part, 8);
        sViewsWithIds.put(R.id.top_question_part, 9);
        sViewsWithIds.put(R.id.speaking_part1_layout, 10);
        sViewsWithIds.put(R.id.tv_question_type, 11);
        sViewsWithIds.put(R.id.tv_ques_progress_text, 12);
        sViewsWithIds.put(R.id.ll_listen_button, 13);
        sViewsWithIds.put(R.id.tv_listen_button, 14);
        sViewsWithIds.put(R.id.listen_progress_bar, 15);
        sViewsWithIds.put(R.id.avi_listen, 16);
        sViewsWithIds.put(R.id.tv_speak_question, 17);
        sViewsWithIds.put(R.id.speaking_part3_layout, 18);
        sViewsWithIds.put(R.id.tv_speaking_part3_title, 19);
        sViewsWithIds.put(R.id.tv_ques_part3_desc, 20);
        sViewsWithIds.put(R.id.ll_bullet_with_text, 21);
        sViewsWithIds.put(R.id.ll_speak_part, 22);
        sViewsWithIds.put(R.id.tv_record_ans_text, 23);
        sViewsWithIds.put(R.id.rl_timer_lay, 24);
        sViewsWithIds.put(R.id.time_image, 25);
        sViewsWithIds.put(R.id.tv_speak_time, 26);
        sViewsWithIds.put(R.id.tv_seconds, 27);
        sViewsWithIds.put(R.id.tv_recording_audio, 28);
        sViewsWithIds.put(R.id.iv_recording_dot, 29);
        sViewsWithIds.put(R.id.ll_speak_button, 30);
        sViewsWithIds.put(R.id.tv_speak_button, 31);
        sViewsWithIds.put(R.id.ll_listen_part, 32);
        sViewsWithIds.put(R.id.tv_thanks, 33);
        sViewsWithIds.put(R.id.avi_time, 34);
        sViewsWithIds.put(R.id.tv_listen_time, 35);
        sViewsWithIds.put(R.id.fl_play_icon, 36);
        sViewsWithIds.put(R.id.play_icon, 37);
        sViewsWithIds.put(R.id.ll_retry, 38);
        sViewsWithIds.put(R.id.fl_retry_button, 39);
        sViewsWithIds.put(R.id.tv_retry_button, 40);
        sViewsWithIds.put(R.id.fl_submit_button, 41);
        sViewsWithIds.put(R.id.ll_done_button, 42);
        sViewsWithIds.put(R.id.fl_done_button, 43);
        sViewsWithIds.put(R.id.rl_retry_warning, 44);
        sViewsWithIds.put(R.id.ll_retry_warning, 45);
        sViewsWithIds.put(R.id.tv_retry_warning, 46);
        sViewsWithIds.put(R.id.fl_cancelbutton, 47);
        sViewsWithIds.put(R.id.tv_cancel_button, 48);
        sViewsWithIds.put(R.id.fl_retry_popup_button, 49);
        sViewsWithIds.put(R.id.ll_submit_button, 50);
        sViewsWithIds.put(R.id.fl_final_submit_button, 51);
        sViewsWithIds.put(R.id.submit_timing, 52);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x20. Bits
     * set in this class: 0x1 progress data, 0x2 and 0x8 the included bindings, 0x4 text data, 0x10
     * view model, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public SpeakingTestFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 53-entry array by slot, and the other constructor
        // casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public SpeakingTestFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields and matches the four cases of onFieldChange;
        // each cast must line up with the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (AVLoadingIndicatorView) bindings[16]
            , (AVLoadingIndicatorView) bindings[34]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[24]
            , (InstructionQuestionFragmentBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (CambridgeTestStatusFragmentBinding) bindings[4]
            , (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[52]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[48]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[14]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[35]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[20]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[12]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[11]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[40]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[46]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[27]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[2]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[31]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[17]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[26]
            , (com.zensatra.upskill.supportClasses.RobotoRegularTextView) bindings[7]
            , (com.zensatra.upskill.supportClasses.RobotoBoldTextView) bindings[19]
            , (com.zensatra.upskill.supportClasses.RobotoMediumTextView) bindings[33]
            );
        // Clearing these tags removes the markers that were used to locate these views.
        this.flSubmitLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.statusBinding);
        setContainedBinding(this.mboundView0);
        this.textView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills both the progress bar
        // and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 lies in both the 0x31 and 0x34 masks, so it
                // already triggers both paths. Dropping the earlier bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        statusBinding.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that writers use, then each included binding is
        // asked in turn; any pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, the same id that setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((CambridgeTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CambridgeTestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in both masks, so a new view model, or null, rebinds the progress bar
            // and the text and re-points both LiveData registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe their LiveData with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        statusBinding.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 2 are the slots registered in executeBindings for progress and text data; 1 and 3
        // carry the two included bindings. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeInstructionModel((InstructionQuestionFragmentBinding) object, fieldId);
            case 2 :
                return onChangeTextLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatusModel((CambridgeTestStatusFragmentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProgressLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ProgressLiveData, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id leaves the flags untouched and
        // returns false. The other three handlers follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInstructionModel(InstructionQuestionFragmentBinding InstructionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings never tests bits 0x2 and 0x8; they only keep
                    // hasPendingBindings true until the next pass clears them.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextLiveData(androidx.lifecycle.LiveData<java.lang.String> TextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusModel(CambridgeTestStatusFragmentBinding StatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressLiveData = null;
        int viewModelProgressLiveDataGetValue = 0;
        // The view model is read once into a local, so both paths use the same instance even if
        // setViewModel runs meanwhile.
        CambridgeTestViewModel viewModel = this.viewModel;
        java.lang.String textLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextLiveData = null;

        // 0x35 is the union of the progress mask 0x31 (0x20, 0x10, 0x1) and the text mask 0x34
        // (0x20, 0x10, 0x4). Example: flags of 0x4 from a text change skip the progress read and
        // update only the text.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressLiveData
                    viewModelProgressLiveData = viewModel.remaining;
                }
                // Registering slot 0 even with a null LiveData drops the observer on the previous
                // view model's data; later changes to the new data arrive at onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelProgressLiveData);

                // read viewModel.progressLiveData.getValue()
                viewModelProgressLiveDataGetValue = safeUnbox(viewModelProgressLiveData != null ? viewModelProgressLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textLiveData
                        viewModelTextLiveData = viewModel.priceTitle;
                    }
                    // Slot 2 is registered the same way for the text LiveData and reaches
                    // onFieldChange case 2.
                    updateLiveDataRegistration(2, viewModelTextLiveData);


                    // The text stays null when either the view model or its priceTitle is null,
                    // and setText then receives null.
                    if (viewModelTextLiveData != null) {
                        // read viewModel.textLiveData.getValue()
                        textLiveDataGetValue = viewModelTextLiveData.getValue();
                    }
            }
        }
        // Views are written only after both reads and use the same masks, so a pass caused by 0x4
        // alone leaves the progress bar untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setProgress(viewModelProgressLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, textLiveDataGetValue);
        }
        // The included bindings run their own pending work at the end of every pass, whatever this
        // binding's flags are.
        executeBindingsOn(statusBinding);
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressLiveData
        flag 1 (0x2L): statusBinding
        flag 2 (0x4L): viewModel.textLiveData
        flag 3 (0x8L): mboundView0
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
