/*
 * Runs one timed question section inside a host activity. It shows an instruction screen,
 * optionally starts a proctoring camera, then presents questions in a layout chosen by the part
 * code of the first question, records answers in the shared CambridgeTestViewModel, and replaces
 * itself with another fragment when done. Control runs showInstructions, then onContinueClicked,
 * then onStartClicked, and then either startTest directly or a preflight and initProctorCamera
 * before startTest, which dispatches to showOptionPart, showSentencePart, showEditPart or
 * showChatPart. Each of those advances questionIndex on a submit or option tap until finishSection
 * runs, either from the last step or from the timer LiveData reporting expiry. The running flag
 * kept in the view model decides whether the back key is blocked.
 */
package com.zensatra.upskill.proctored;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.squareup.picasso.Picasso;
import com.seltevex.android.sdk.proview.view.ProctorCameraView;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;
import com.seltevex.android.sdk.proview.view.monitoring.ProviewMonitoringEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import unnamed.AssessmentViewModel;
import androidx.fragment.app.Fragment;
import unnamed.CambridgeQuestion;
import unnamed.CambridgeTestViewModel;

public class CambridgeProctoredReadingQuestionFragment extends Fragment {
    /**
     * One chosen option position (0 to 2) per answered option question, in question order;
     * finishSection hands it to recordChoices for R1, R2 and R5 and then clears it.
     */
    public final ArrayList<Integer> selectedOptions = new ArrayList<>();
    @BindView(R.id.cameraLayout)
    public FrameLayout cameraLayout;
    @BindView(R.id.crossView)
    public ImageView crossView;
    @BindView(R.id.reading_type_edit_lay)
    public ProviewMonitoringEditText readingTypeEditLay;
    /**
     * Tracks whether the proctor preview is at its large size, so that repeated taps on the
     * preview or on the cross do nothing.
     */
    public boolean cameraExpanded;
    @BindView(R.id.full_read_question_page)
    public FrameLayout fullReadQuestionPage;
    @BindView(R.id.tv_option_question)
    public RobotoRegularTextView tvOptionQuestion;
    @BindView(R.id.tv_option1)
    public RobotoRegularTextView tvOption1;
    @BindView(R.id.tv_option2)
    public RobotoRegularTextView tvOption2;
    @BindView(R.id.tv_option3)
    public RobotoRegularTextView tvOption3;
    @BindView(R.id.tv_option_question_indigo)
    public RobotoRegularTextView tvOptionQuestionIndigo;
    @BindView(R.id.tv_session_time)
    public RobotoMediumTextView tvSessionTime;
    @BindView(R.id.tv_subject_description)
    public RobotoRegularTextView tvSubjectDescription;
    @BindView(R.id.tv_ques_progress_text)
    public RobotoMediumTextView tvQuesProgressText;
    @BindView(R.id.ed_edit1)
    public ProviewMonitoringEditText edEdit1;
    @BindView(R.id.ed_edit2)
    public ProviewMonitoringEditText edEdit2;
    @BindView(R.id.ed_edit3)
    public ProviewMonitoringEditText edEdit3;
    @BindView(R.id.ed_edit4)
    public ProviewMonitoringEditText edEdit4;
    @BindView(R.id.r4_question1)
    public RobotoMediumTextView r4Question1;
    @BindView(R.id.r4_question2)
    public RobotoMediumTextView r4Question2;
    @BindView(R.id.r4_question3)
    public RobotoMediumTextView r4Question3;
    @BindView(R.id.r4_question4)
    public RobotoMediumTextView r4Question4;
    @BindView(R.id.tv_reading_instruction)
    public RobotoRegularTextView tvReadingInstruction;
    @BindView(R.id.pb_user_progress)
    public ProgressBar pbUserProgress;
    @BindView(R.id.ll_reading_progress)
    public LinearLayout llReadingProgress;
    @BindView(R.id.ll_submit_button)
    public LinearLayout llSubmitButton;
    @BindView(R.id.fl_submit_button)
    public FrameLayout flSubmitButton;
    @BindView(R.id.top_question_part)
    public LinearLayout topQuestionPart;
    @BindView(R.id.option_layout)
    public LinearLayout optionLayout;
    @BindView(R.id.option_type_question_layout)
    public LinearLayout optionTypeQuestionLayout;
    @BindView(R.id.tv_question_type)
    public RobotoMediumTextView tvQuestionType;
    @BindView(R.id.tv_question)
    public RobotoMediumTextView tvQuestion;
    @BindView(R.id.proctorCameraView)
    public ProctorCameraView proctorCameraView;
    @BindView(R.id.ll_part5_chat_question)
    public LinearLayout llPart5ChatQuestion;
    @BindView(R.id.multiple_edit_layout)
    public LinearLayout multipleEditLayout;
    @BindView(R.id.edit_type_question_layout)
    public LinearLayout editTypeQuestionLayout;
    @BindView(R.id.rl_questions_layout)
    public RelativeLayout rlQuestionsLayout;
    @BindView(R.id.sv_reading_scroll)
    public ScrollView svReadingScroll;
    /**
     * Kept so that onTimeUp can cancel an open date dialog; the time dialog is not stored, so only
     * the date dialog is closed at time-up.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Elapsed-realtime stamp of the last accepted start tap, compared in onStartClicked.
     */
    public long lastClickTime = 0;
    /**
     * Shared by every option view of R1, R2 and R5; the view's tag holds the questionIndex it was
     * shown for, and its position among its siblings is the recorded answer.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Every child of the option container is cast to TextView, so the container must hold
            // only the option text views, in option order.
            ViewGroup parent = (ViewGroup) view.getParent();
            int i = 0;
            while (i < parent.getChildCount()) {
                // Each sibling's listener is removed and then restored on the same pass while its
                // selected or unselected style is applied.
                parent.getChildAt(i).setOnClickListener(null);
                if (parent.getChildAt(i) == view) {
                    // The list slot is the tag. On the first answer to a question, the tag equals
                    // the list size, so add appends in the right place; for example, tag 2 with
                    // size 2 appends. A later tap on the same question finds tag 2 below size 3
                    // and overwrites slot 2.
                    if ((Integer) view.getTag() < selectedOptions.size()) {
                        selectedOptions.set((Integer) view.getTag(), i);
                    } else {
                        selectedOptions.add(i);
                    }
                    // The answer goes to the view model at once, independent of the list that
                    // finishSection sends later.
                    viewModel.saveOptionAnswer((Integer) view.getTag(), i);
                    parent.getChildAt(i).setBackgroundResource(R.drawable.cambridge_blue_button_4dp);

                    TextView view1 = (TextView) parent.getChildAt(i);
                    view1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);

                    TextView view1 = (TextView) parent.getChildAt(i);
                    view1.setTextColor(ContextCompat.getColor(activity, R.color.indigo));

                }

                parent.getChildAt(i).setOnClickListener(this);
                i++;

            }
            // In the chat part, the next card is appended only when the tapped card is the newest
            // one. With questionIndex 1, a tap on card 1 moves to 2 and adds card 2, while a tap
            // on card 0 only re-records its answer.
            if (partCode.equals("R5")) {
                int tag = Integer.parseInt(view.getTag().toString());
                if (tag == questionIndex) {
                    questionIndex++;
                    refreshChatQuestion();

                }
            } else {
                // Other option parts wait for the submit button, which is rebound on each tap, so
                // only one listener advances questionIndex by one per submit.
                llSubmitButton.setVisibility(View.VISIBLE);
                llSubmitButton.setOnClickListener(view12 -> {
                    AppUtils.playSound(R.raw.button);
                    questionIndex++;
                    showOptionPart();

                });
            }


        }
    };

    /**
     * Taken from the first question, so one fragment instance handles a single part; it selects
     * the layout in startTest and the recording rule in finishSection.
     */
    public String partCode;

    /**
     * Position in questions of the current question; reset to 0 by showInstructions.
     */
    public int questionIndex = 0;
    public List<CambridgeQuestion> questions;


    /**
     * The WeakReference is dereferenced at once, so this field holds a strong reference to the
     * host activity.
     */
    public FragmentActivity activity;

    /**
     * Both view models are scoped to the host activity, so other fragments of that activity see
     * the same questions, timer and proctoring state.
     */
    public CambridgeTestViewModel viewModel;
    public AssessmentViewModel proctorViewModel;
    /**
     * Consumes the back key on the answer fields and keeps focus on the field, so a back press
     * while typing does not reach handleBackKey on the root view.
     */
    public final View.OnKeyListener keyListener = (view, i, keyEvent) -> {
        if (i == KeyEvent.KEYCODE_BACK) {
            view.requestFocus();
            return true;
        }
        return false;
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cambridge_proctored_reading, container, false);
        ButterKnife.bind(this, view);
        activity = new WeakReference<>(getActivity()).get();

        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        proctorViewModel = new ViewModelProvider(activity).get(AssessmentViewModel.class);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the stored flag
        // is set.
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("disable_screenshot")) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        viewModel.logPageView("test_reading");
        viewModel.setReviewMode(false);
        // The questions list must be non-empty, because get(0) supplies the part code.
        questions = viewModel.questions;
        partCode = questions.get(0).getPartCode();
        // The duration is converted to text and parsed as an int, so it must fit in int range; for
        // example, 600000 ms gives a ten-minute bar that remaining values count against.
        pbUserProgress.setMax(Integer.parseInt(String.valueOf(viewModel.getDurationMillis(partCode))));

        questionIndex = 0;
        // Everything else starts from button taps on the instruction screen.
        showInstructions();

        // Tapping the preview enlarges it, and the cross shrinks it again.
        proctorCameraView.setOnClickListener(this::expandCamera);
        crossView.setOnClickListener(this::collapseCamera);
        return view;

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

        // The key listeners below need the inflated views.
        if (getView() == null) {
            return;
        }
        edEdit1.setOnKeyListener(keyListener);
        edEdit2.setOnKeyListener(keyListener);
        edEdit3.setOnKeyListener(keyListener);
        edEdit4.setOnKeyListener(keyListener);
        readingTypeEditLay.setOnKeyListener(keyListener);

        // The root must be focusable and focused to receive key events, so handleBackKey runs when
        // no answer field has focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::handleBackKey);

    }

    /**
     * Grows the tapped preview to the dp_70 size with a dp_40 top margin and shows the cross; the
     * layout params must be margin params for the cast to hold.
     */
    private void expandCamera(View v) {
        if (!cameraExpanded) {
            crossView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_70);
            params.height = (int) getResources().getDimension(R.dimen.dp_70);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            marginLayoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dp_40), 0, 0);
            v.requestLayout();
            cameraExpanded = true;
        }
    }

    /**
     * Reverses expandCamera, returning the preview to the dp_35 size with no margins and hiding
     * the cross.
     */
    private void collapseCamera(View v) {
        if (cameraExpanded) {
            crossView.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = proctorCameraView.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_35);
            params.height = (int) getResources().getDimension(R.dimen.dp_35);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) proctorCameraView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            proctorCameraView.requestLayout();
            cameraExpanded = false;
        }
    }

    /**
     * Acts only on key up, so one press is handled once. While the view model reports the test
     * running, the press is swallowed with a toast; otherwise the user leaves the section.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!viewModel.getRunning()) {
                navigateToNextScreen();
            } else {
                ToastCompat.makeText(ApplicationClass.getInstance(), R.string.cannot_go_back, Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Prepares one R4 answer field from its answer type: input type from CambridgeTestHelper,
     * picker behaviour for date and time, and the shared completeness watcher.
     */
    public final void setupEditField(EditText editText, final String dataType) {
        editText.setInputType(CambridgeTestHelper.getInputType(dataType));
        // Turning off touch focus stops the keyboard from opening, so a tap reaches the click
        // listener that opens the picker.
        if (dataType.equalsIgnoreCase("date")) {
            editText.setFocusableInTouchMode(false);
        }

        if (dataType.equalsIgnoreCase("time")) {
            editText.setFocusableInTouchMode(false);
        }

        // For types other than date and time, onFieldClicked does nothing.
        editText.setOnClickListener(v -> onFieldClicked(dataType, v));

        editText.addTextChangedListener(new ReadingTextWatcher());
    }

    /**
     * Called only after the start tap, or after the proctor camera reports success.
     */
    public final void startTest() {
        hideStartButton();
        rlQuestionsLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
        // From here on, handleBackKey blocks leaving the section.
        viewModel.setRunning(true);
        switch (partCode) {
            case "R1":
            case "R2":
                showOptionPart();
                break;
            case "R3":
                showSentencePart();
                break;
            case "R4":
                showEditPart();
                break;
            case "R5":
                showChatPart();
                break;
            // An unknown part code ends the section at once, without a time-out.
            default:
                finishSection(false);

        }
        // The timer starts here, after the first question is on screen.
        observeViewModel();
    }

    /**
     * Opens only when the field's input type is 0 (TYPE_NULL) and the type is date, so it relies
     * on CambridgeTestHelper giving 0 for date fields. The dialog starts on today's date.
     */
    public final void showDatePicker(EditText ed_field, final String dateType) {
        if (ed_field.getInputType() == 0 && dateType.equalsIgnoreCase("date")) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(ed_field.getWindowToken(), 0);
            }
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // The selected date is written into the same field by onDateSet.
            datePickerDialog = new DatePickerDialog(activity, R.style.calender_alert_dialog, (view, year1, month1, dayOfMonth1) -> onDateSet(ed_field, view, year1, month1, dayOfMonth1), (int) year, (int) month, (int) dayOfMonth);

            datePickerDialog.setTitle("Select date");
            datePickerDialog.show();
        }
    }

    /**
     * Same guard as showDatePicker for the time type, starting at the current hour and minute.
     */
    public final void showTimePicker(EditText ed_dob, final String dateType) {
        if (ed_dob.getInputType() == 0 && dateType.equalsIgnoreCase("time")) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(ed_dob.getWindowToken(), 0);
            }
            Calendar minTime = Calendar.getInstance();
            int hour = minTime.get(Calendar.HOUR_OF_DAY);
            int minute = minTime.get(Calendar.MINUTE);
            // The false argument shows the 12-hour dial, but onTimeSet still receives hourOfDay
            // from 0 to 23.
            new TimePickerDialog(activity, R.style.calender_alert_dialog, (view, hourOfDay, minute1) -> onTimeSet(ed_dob, view, hourOfDay, minute1), (int) hour, (int) minute, false).show();
        }
    }

    /**
     * Makes the start button visible again and hides the avi view, undoing what onStartClicked
     * does while the proctor starts.
     */
    public final void hideStartButton() {
        activity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.GONE);
    }

    /**
     * All three observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * The first reports expiry, the second feeds the progress bar, and the third feeds the clock
     * text.
     */
    public final void observeViewModel() {
        viewModel.beginTimedTest(partCode).observe(getViewLifecycleOwner(), this::onTimeUp);
        viewModel.remaining.observe(getViewLifecycleOwner(), this::updateProgress);
        viewModel.priceTitle.observe(getViewLifecycleOwner(), this::updateSessionTime);
    }

    /**
     * A false value is ignored; true closes any open date dialog and ends the section with the
     * flag true.
     */
    private void onTimeUp(Boolean expired) {
        if (expired) {
            if (datePickerDialog != null && datePickerDialog.isShowing()) {
                datePickerDialog.cancel();
            }
            finishSection(true);
        }
    }

    private void updateProgress(Integer progress) {
        pbUserProgress.setProgress(progress);
    }

    private void updateSessionTime(String formattedTime) {
        tvSessionTime.setText(formattedTime);
    }

    private void scrollToBottom() {
        svReadingScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Each call appends one inflated card for questionIndex to llPart5ChatQuestion, so earlier
     * cards stay visible and clickable below the instruction.
     */
    public final void refreshChatQuestion() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (questionIndex >= questions.size() || layoutInflater == null) {
            // No further chat question to add: show the button that exits the section
            svReadingScroll.fullScroll(ScrollView.FOCUS_DOWN);
            llSubmitButton.setVisibility(View.VISIBLE);
            llSubmitButton.setOnClickListener(this::onExitClicked);
        } else {
            CambridgeQuestion question = questions.get(questionIndex);
            View inflatedQuestionsView = layoutInflater.inflate(R.layout.cambridge_reading_chat_type_question_fragment, null);
            TextView textOptionQuestion = inflatedQuestionsView.findViewById(R.id.tv_option_question);
            TextView textQuestion = inflatedQuestionsView.findViewById(R.id.tv_question);
            TextView textOption1 = (TextView) inflatedQuestionsView.findViewById(R.id.tv_option1);
            TextView textOption2 = (TextView) inflatedQuestionsView.findViewById(R.id.tv_option2);
            TextView textOption3 = (TextView) inflatedQuestionsView.findViewById(R.id.tv_option3);
            TextView questionTypeTitle = (TextView) inflatedQuestionsView.findViewById(R.id.tv_question_type);
            questionTypeTitle.setText("QUESTION");
            TextView quesByQuesProgress = (TextView) inflatedQuestionsView.findViewById(R.id.tv_ques_progress_text);
            // Shows 1-based progress; index 0 of 5 reads 1/5.
            quesByQuesProgress.setText(String.format(Locale.ENGLISH, "%d/%d", (questionIndex + 1), (questions.size())));
            if (question.getInstruction() != null) {
                tvReadingInstruction.setText(question.getInstruction());
            }
            textOptionQuestion.setText(question.getPassage());
            ArrayList<String> optionList = question.getOptions();
            // Every question needs at least three options.
            textOption1.setText(optionList.get(0));
            textOption2.setText(optionList.get(1));
            textOption3.setText(optionList.get(2));
            // The tag ties each option to this card's index, for optionClickListener.
            textOption1.setTag(questionIndex);
            textOption2.setTag(questionIndex);
            textOption3.setTag(questionIndex);
            textQuestion.setText(question.getQuestion());
            llPart5ChatQuestion.addView(inflatedQuestionsView);
            // Posted so that the scroll runs after the new card has been laid out, and so reaches
            // its bottom.
            svReadingScroll.post(this::scrollToBottom);
            textOption1.setOnClickListener(optionClickListener);
            textOption2.setOnClickListener(optionClickListener);
            textOption3.setOnClickListener(optionClickListener);

        }
    }

    private void onExitClicked(View v) {
        AppUtils.playSound(R.raw.button);
        finishSection(false);
    }

    /**
     * The flag is true only when the timer expired and false for a normal finish; it is passed on
     * to viewModel.startTest.
     */
    public final void finishSection(boolean loggedOut) {
        if (partCode.equals("R5") || partCode.equals("R1") || partCode.equals("R2")) {
            // Only option parts fill selectedOptions; text answers were already recorded when each
            // step was submitted.
            viewModel.recordChoices(selectedOptions);
        }
        // Cleared so that a later section starts with an empty list.
        selectedOptions.clear();
        viewModel.startTest(loggedOut);
        proctorViewModel.finishAssessment();
        navigateToNextScreen();
    }

    /**
     * Also used by back navigation when no test is running, so it stops the timer and hides the
     * camera even if they were never started.
     */
    public final void navigateToNextScreen() {
        activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
        cameraLayout.setVisibility(View.GONE);
        viewModel.stopTimer();

        // A completed section goes to the upload fragment; otherwise the user returns to the topic
        // list.
        if (viewModel.isSectionComplete()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new CambridgeProctoredModuleCompletionUploadingFragment());
            // commitAllowingStateLoss lets the replacement run after the activity state is saved,
            // for example on a time-up while in the background, at the cost of the transaction not
            // being kept in that saved state.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            FragmentManager fm = null;
            if (activity != null) {
                fm = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransactiontwo = fm.beginTransaction();
                fragmentTransactiontwo.replace(R.id.cambridge_container, new CambridgeProctoredSkillVideoTopicSetsFragment());
                fragmentTransactiontwo.commitAllowingStateLoss();

            }
        }
    }

    /**
     * Bound to the continue button by onContinueClicked, so it is the second tap on that button.
     */
    private void onStartClicked(View v) {
        AppUtils.playSound(R.raw.button);
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // With the stored proctoring flag off, the test starts immediately and no camera is used.
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("enable_seltevex")) {

            activity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.avi).setVisibility(View.VISIBLE);
            // The preflight runs once per shared view model; if it has already passed, the camera
            // is initialised directly.
            if (proctorViewModel.isPreflightPassed()) {
                initProctorCamera();
            } else {
                proctorViewModel.startPreflight2(activity).observe(getViewLifecycleOwner(), this::onProctorReady);
            }
        } else {
            startTest();
        }
    }

    /**
     * A failed preflight reports a null error code, which tells it apart from camera errors.
     */
    private void onProctorReady(Boolean ready) {
        if (ready) {
            initProctorCamera();
        } else {
            showMonitoringError(null);
        }
    }

    /**
     * The test starts only inside the success callback, so the timer never runs without an active
     * camera when proctoring is on.
     */
    public final void initProctorCamera() {

        proctorCameraView.init(this, new ProctorCameraListener() {
            @Override
            public void onInitializeSuccess() {
                proctorCameraView.setVisibility(View.VISIBLE);
                cameraLayout.setVisibility(View.VISIBLE);
                // Proctoring starts before startTest, so recording covers the first question.
                proctorCameraView.startProctoring();
                startTest();
            }

            @Override
            public void onError(int errorCode) {

                showMonitoringError(errorCode);
            }
        });
    }

    /**
     * Restores the start button so the user can retry, and logs an event with the error code (null
     * after a failed preflight), the device ID and the device name.
     */
    public final void showMonitoringError(final Integer errorCode) {
        hideStartButton();
        ToastCompat.makeText(ApplicationClass.getInstance(), "Could not start test monitoring service. Please try again.", Toast.LENGTH_LONG).show();
        viewModel.sendEvent("SeltevexInitError", new ArrayMap<String, Object>() {{
            put("errorCode", errorCode);
            put("deviceID", AppUtils.getAndroidId());
            put("deviceName", AppUtils.getDeviceName());
        }});
    }

    /**
     * Moves from the part-specific instructions to the common ones and rebinds the same continue
     * button to onStartClicked, so the next tap starts the test.
     */
    private void onContinueClicked(View v) {
        AppUtils.playSound(R.raw.button);

        activity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.GONE);
        activity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.VISIBLE);

        ImageView iv_inst_image = activity.findViewById(R.id.iv_skill);
        iv_inst_image.setImageResource(R.drawable.cambridge_reading_new);

        TextView bullet3_instruction_time = activity.findViewById(R.id.tv_bullet1_instruction_time_text);
        // For example, a limit of 10 gives "For the next 10 minutes, you will be taking a secure
        // test".
        bullet3_instruction_time.setText(String.format(Locale.ENGLISH, "For the next %d minutes, you will be taking a secure test", viewModel.getTimeLimitMinutes(partCode)));


        activity.findViewById(R.id.ll_continue_test_button).setOnClickListener(this::onStartClicked);
    }

    /**
     * Leaves the instruction screen; the test is not running yet, so navigateToNextScreen only
     * hides views, stops an idle timer and replaces the fragment.
     */
    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);
        navigateToNextScreen();
    }

    /**
     * Writes day and short month name into the field. Months arrive 0-based from the picker, so
     * month 0 with day 5 gives "5-Jan"; a month outside 0 to 11 prints null as the name.
     */
    public static void onDateSet(@NonNull EditText ed_dob, DatePicker view, int year, int month, int dayOfMonth) {
        String monthName;
        switch (month) {
            case 0:
                monthName = "Jan";
                break;
            case 1:
                monthName = "Feb";
                break;
            case 2:
                monthName = "Mar";
                break;
            case 3:
                monthName = "Apr";
                break;
            case 4:
                monthName = "May";
                break;
            case 5:
                monthName = "Jun";
                break;
            case 6:
                monthName = "Jul";
                break;
            case 7:
                monthName = "Aug";
                break;
            case 8:
                monthName = "Sep";
                break;
            case 9:
                monthName = "Oct";
                break;
            case 10:
                monthName = "Nov";
                break;
            case 11:
                monthName = "Dec";
                break;
            default:
                monthName = null;
                break;
        }
        ed_dob.setText(String.format(Locale.ENGLISH, "%d-%s", dayOfMonth, monthName));
    }

    /**
     * Writes the time without zero padding; 9 and 5 give "9:5", and 14 and 30 give "14:30".
     */
    public static void onTimeSet(@NonNull EditText ed_dob, TimePicker view, int hourOfDay, int minute) {
        ed_dob.setText(String.format(Locale.ENGLISH, "%d:%d", hourOfDay, minute));
    }

    /**
     * Saves the typed sentence under the current index before advancing, so the next
     * showSentencePart either shows the next question or finishes.
     */
    private void onSentenceSubmit(View v) {
        AppUtils.playSound(R.raw.button);
        viewModel.recordTextAnswer(questionIndex, readingTypeEditLay.getText().toString());
        questionIndex++;
        showSentencePart();
    }

    /**
     * The two checks are independent; a type matching neither does nothing.
     */
    private void onFieldClicked(String dataType, View v) {
        if (dataType.equalsIgnoreCase("date")) {
            showDatePicker((EditText) v, dataType);
        }
        if (dataType.equalsIgnoreCase("time")) {
            showTimePicker((EditText) v, dataType);
        }
    }

    /**
     * Entry point for the section, called from onCreateView; it fills the host activity's
     * instruction views and hides the question area until the test starts.
     */
    public final void showInstructions() {
        questionIndex = 0;
        activity.findViewById(R.id.rl_ques_instruct_part).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rl_common_instruct_part).setVisibility(View.GONE);
        // The returned array must have at least two entries; they fill the two bullet lines.
        String[] instructions = viewModel.fillQuestionCount(partCode);

        activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.VISIBLE);
        TextView tv_skill_name = activity.findViewById(R.id.tv_skill_part_text);
        // The title is the reading string followed by "Part" and the view model's question number;
        // for example, 3 gives "Part 3" after it.
        tv_skill_name.setText(String.format(Locale.ENGLISH, "%s %s", getText(R.string.reading), "Part " + viewModel.getQuestionNumber()));

        ImageView iv_background_image = activity.findViewById(R.id.iv_background_image);
        iv_background_image.setImageResource(R.drawable.cambridge_reading_new);
        TextView tv_instruction_or = activity.findViewById(R.id.tv_bullet1_instruction_txt);
        tv_instruction_or.setText(instructions[0]);
        TextView tv_bullet2_instruction_txt = activity.findViewById(R.id.tv_bullet2_instruction_txt);
        tv_bullet2_instruction_txt.setText(instructions[1]);

        rlQuestionsLayout.setVisibility(View.GONE);
        // The first continue tap goes to onContinueClicked, which rebinds this button.
        activity.findViewById(R.id.ll_continue_test_button).setOnClickListener(this::onContinueClicked);
        Picasso.get().load(R.drawable.title_back_round).into((ImageView) activity.findViewById(R.id.iv_skill_instruction_back));
        activity.findViewById(R.id.fl_back_button_instr).setOnClickListener(this::onBackClicked);

    }

    /**
     * Hides the other layouts and the shared submit button, and adds the first chat card;
     * refreshChatQuestion adds the rest one by one.
     */
    public final void showChatPart() {
        tvOptionQuestionIndigo.setVisibility(View.GONE);
        topQuestionPart.setVisibility(View.GONE);
        tvQuestion.setVisibility(View.GONE);
        readingTypeEditLay.setVisibility(View.GONE);
        multipleEditLayout.setVisibility(View.GONE);
        editTypeQuestionLayout.setVisibility(View.GONE);
        llSubmitButton.setVisibility(View.GONE);
        llPart5ChatQuestion.setVisibility(View.VISIBLE);
        refreshChatQuestion();
    }

    public final void showEditPart() {
        // The number of R4 screens comes from countUniqueSections, not from the question count; a
        // count of 1 means one screen and then finishSection.
        if (questionIndex >= viewModel.countUniqueSections()) {
            finishSection(false);
            return;
        }
        // The passage and instruction come from the current question, while the four prompts below
        // always come from questions 0 to 3, so at least four questions are required.
        CambridgeQuestion question = questions.get(questionIndex);

        optionLayout.setVisibility(View.GONE);
        readingTypeEditLay.setVisibility(View.GONE);
        optionTypeQuestionLayout.setVisibility(View.GONE);
        multipleEditLayout.setVisibility(View.VISIBLE);
        editTypeQuestionLayout.setVisibility(View.VISIBLE);
        llSubmitButton.setVisibility(View.GONE);
        tvQuestion.setVisibility(View.GONE);
        tvSubjectDescription.setText(question.getPassage(), TextView.BufferType.SPANNABLE);
        tvReadingInstruction.setText(question.getInstruction());
        // Fields are cleared before the watchers fire, so the submit button stays hidden until all
        // four are filled again.
        edEdit1.setText("");
        edEdit2.setText("");
        edEdit3.setText("");
        edEdit4.setText("");
        if (questions != null) {
            r4Question1.setText(questions.get(0).getQuestion());
            r4Question2.setText(questions.get(1).getQuestion());
            r4Question3.setText(questions.get(2).getQuestion());
            r4Question4.setText(questions.get(3).getQuestion());
            // Each call adds another ReadingTextWatcher to the same field.
            setupEditField(edEdit1, questions.get(0).getAnswerType());
            setupEditField(edEdit2, questions.get(1).getAnswerType());
            setupEditField(edEdit3, questions.get(2).getAnswerType());
            setupEditField(edEdit4, questions.get(3).getAnswerType());
        }
    }

    /**
     * This resets text, colours and backgrounds from any previous selection before showing the
     * next question. R1 shows the passage over the question, while R2 shows the question over the heading.
     */
    public final void showOptionPart() {
        // The last submit leads here with questionIndex equal to the size, which ends the section
        // normally.
        if (questionIndex >= questions.size()) {
            finishSection(false);
            return;
        }
        tvOptionQuestionIndigo.setText("");
        tvOptionQuestion.setText("");
        tvQuestion.setText("");
        tvOption1.setText("");
        tvOption2.setText("");
        tvOption3.setText("");
        llSubmitButton.setVisibility(View.GONE);
        if (Objects.equals(partCode, "R1")) {
            tvQuestionType.setText("TEXT");
        } else {
            tvQuestionType.setText("SENTENCE");
        }
        tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", (questionIndex + 1), (questions.size())));
        CambridgeQuestion question = questions.get(questionIndex);
        tvOption1.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        tvOption2.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        tvOption3.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        tvOption1.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
        tvOption2.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
        tvOption3.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);

        tvOptionQuestionIndigo.setVisibility(View.VISIBLE);
        tvQuestion.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        readingTypeEditLay.setVisibility(View.GONE);
        multipleEditLayout.setVisibility(View.GONE);
        // Every question needs at least three options.
        ArrayList<String> options = question.getOptions();
        if (question.getInstruction() != null) {
            tvReadingInstruction.setText(question.getInstruction());
        }

        if (partCode.equals("R1")) {
            tvOptionQuestionIndigo.setText(question.getPassage());
            tvQuestion.setText(question.getQuestion());
        } else {
            tvOptionQuestionIndigo.setText(question.getQuestion());
            tvQuestion.setText(question.getHeading());

        }
        tvOption1.setText(options.get(0));
        tvOption2.setText(options.get(1));
        tvOption3.setText(options.get(2));
        // Tags let optionClickListener store the choice under this question's index.
        tvOption1.setTag(questionIndex);
        tvOption2.setTag(questionIndex);
        tvOption3.setTag(questionIndex);
        tvOption1.setOnClickListener(optionClickListener);
        tvOption2.setOnClickListener(optionClickListener);
        tvOption3.setOnClickListener(optionClickListener);


    }

    /**
     * Shows one free-text question per step, with submit offered only when the text is not blank.
     */
    public final void showSentencePart() {
        tvQuestionType.setText("SENTENCE");
        // The progress text is set before the bounds check, so it is updated even on the call that
        // finishes the section.
        tvQuesProgressText.setText(String.format(Locale.ENGLISH, "%d/%d", (questionIndex + 1), (questions.size())));
        if (questionIndex >= questions.size()) {
            finishSection(false);
            return;
        }

        CambridgeQuestion question = questions.get(questionIndex);

        tvOptionQuestionIndigo.setText("");
        readingTypeEditLay.setText("");
        readingTypeEditLay.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.GONE);
        multipleEditLayout.setVisibility(View.GONE);
        llSubmitButton.setVisibility(View.GONE);

        tvReadingInstruction.setText(question.getInstruction());
        tvOptionQuestionIndigo.setText(question.getQuestion());
        tvQuestion.setText(question.getHeading());

        // A watcher is added on every step, and each one applies the same blank test to the same
        // field.
        readingTypeEditLay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    llSubmitButton.setVisibility(View.GONE);
                } else {
                    llSubmitButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Submit records the text under the current index and moves on.
        llSubmitButton.setOnClickListener(this::onSentenceSubmit);
    }

    /**
     * Watches all four R4 fields; the submit button appears only when none of them is blank after
     * trimming.
     */
    public class ReadingTextWatcher implements TextWatcher {
        @Override

        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            // For example, three filled fields and a fourth holding only spaces keeps the button
            // hidden.
            if (edEdit1.getText().toString().trim().equals("") || edEdit2.getText().toString().trim().equals("") || edEdit3.getText().toString().trim().equals("") || edEdit4.getText().toString().trim().equals("")) {
                llSubmitButton.setVisibility(View.GONE);
            } else {
                llSubmitButton.setVisibility(View.VISIBLE);
                // Rebound on each keystroke that leaves all fields filled. Submit records the four
                // texts as one list and advances by one, so showEditPart either loads the next
                // screen or finishes.
                llSubmitButton.setOnClickListener(v -> {
                    AppUtils.playSound(R.raw.button);
                    viewModel.recordTextAnswers(Arrays.asList(edEdit1.getText().toString(), edEdit2.getText().toString(), edEdit3.getText().toString(), edEdit4.getText().toString()));
                    questionIndex++;
                    showEditPart();
                });
            }

        }


        @Override
        public void afterTextChanged(@NonNull Editable s) {
        }

        @Override
        public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
        }
    }
}
