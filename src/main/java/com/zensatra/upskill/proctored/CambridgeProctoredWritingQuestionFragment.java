/*
 * Runs one proctored writing task as a fragment. It first shows two instruction screens on views
 * owned by the host activity. When a stored flag asks for proctoring, it starts the camera through
 * the proctoring SDK before revealing the question; otherwise the test starts straight away. Two
 * activity-scoped view models hold the questions, timer and answer; this fragment observes their
 * LiveData to move the progress bar and clock and to auto-submit when time runs out. Leaving or
 * submitting swaps the activity's container to a completion fragment or the topic-set list.
 */
package com.zensatra.upskill.proctored;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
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
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import unnamed.AssessmentViewModel;
import androidx.fragment.app.Fragment;
import unnamed.CambridgeQuestion;
import unnamed.CambridgeTestViewModel;
import unnamed.Logger3;

public class CambridgeProctoredWritingQuestionFragment extends Fragment {

    /**
     * Event name reported, with the error code and device details, when the camera cannot be
     * started.
     */
    private static final String CAMERA_NOT_ENABLED = "SeltevexInitError";
    /**
     * Obtained from the activity, so its questions, timer, running flag and recorded answer are
     * shared with the fragments shown before and after this one.
     */
    public CambridgeTestViewModel writingViewModel;
    @BindView(R.id.pb_user_progress)
    public ProgressBar pbUserProgress;
    @BindView(R.id.tv_session_time)
    public RobotoMediumTextView tvSessionTime;
    @BindView(R.id.ll_writing_progress)
    public LinearLayout llWritingProgress;
    @BindView(R.id.tv_writing_instruction)
    public RobotoRegularTextView tvWritingInstruction;
    @BindView(R.id.counter_words)
    public RobotoRegularTextView counterWords;
    @BindView(R.id.tv_subject_description)
    public RobotoRegularTextView tvSubjectDescription;
    @BindView(R.id.top_question_part)
    public LinearLayout topQuestionPart;
    @BindView(R.id.tv_question_title)
    public RobotoMediumTextView tvQuestionTitle;
    @BindView(R.id.tv_question)
    public LinearLayout tvQuestion;
    @BindView(R.id.ed_enter_words)
    public ProviewMonitoringEditText edEnterWords;
    @BindView(R.id.sv_below_top_part)
    public ScrollView svBelowTopPart;
    @BindView(R.id.proctorCameraView)
    public ProctorCameraView proctorCameraView;
    @BindView(R.id.fl_submit_button)
    public FrameLayout flSubmitButton;
    @BindView(R.id.ll_submit_button)
    public LinearLayout llSubmitButton;
    @BindView(R.id.rl_questions_layout)
    public RelativeLayout rlQuestionsLayout;
    @BindView(R.id.full_write_question_page)
    public FrameLayout fullWriteQuestionPage;
    @BindView(R.id.crossView)
    public ImageView crossView;
    @BindView(R.id.cameraLayout)
    public FrameLayout cameraLayout;

    /**
     * Records which size the camera preview currently has, so each of enlargeCamera and
     * reduceCamera only acts when the preview is in the opposite state.
     */
    public boolean isCameraEnlarged;
    public CountDownTimer countDownTimer;
    /**
     * Used for every view outside this fragment's own layout, such as the instruction pages and
     * the start button.
     */
    public FragmentActivity activity;
    public String skillId;
    /**
     * Only the first element is read, both for the skill id and for the question shown.
     */
    public List<CambridgeQuestion> questions;
    public AssessmentViewModel proctorViewModel;

    /**
     * Time of the last accepted Continue tap, in SystemClock.elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0;
    public final View.OnKeyListener keyListener = CambridgeProctoredWritingQuestionFragment::handleKeyFocus;
    /**
     * Held in a field so the same instance can be removed again in onDestroyView.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::adjustScrollHeight;

    private void onContinueClicked(View view) {
        AppUtils.playSound(R.raw.button);
        // Taps within 1.5 s of the last accepted one are dropped: accepted at 10,000 ms, a tap at
        // 11,200 is ignored and one at 11,600 goes through. The click sound plays before this
        // check, so ignored taps still make it.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Proctoring path: the start label is swapped for a loading indicator until the camera
        // either starts, which ends in startTest, or fails, which ends in handleCameraInitError;
        // both paths call resetStartButton to restore the label.
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("enable_seltevex"))
        {
            activity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.avi).setVisibility(View.VISIBLE);

            // A preflight already passed in the shared model skips straight to camera setup;
            // otherwise the preflight runs and its Boolean result arrives in onCameraAvailable.
            if (proctorViewModel.isPreflightPassed()) {
                initProctorCamera();
            } else {
                proctorViewModel.startPreflight2(
                        activity
                ).observe(
                        getViewLifecycleOwner(),
                        this::onCameraAvailable
                );
            }
        }else {
            startTest();
        }
    }

    /**
     * A false preflight result goes to the error path with no error code, so the log and the sent
     * event carry null.
     */
    private void onCameraAvailable(Boolean startAutoSubmitTimer) {
        if (startAutoSubmitTimer) initProctorCamera();
        else handleCameraInitError(null);
    }

    /**
     * Called from the camera listener once the camera is running, which is what finally reveals
     * the question.
     */
    public static void onCameraInitialized(CambridgeProctoredWritingQuestionFragment _this) {
        _this.startTest();
    }

    public static void onCameraError(CambridgeProctoredWritingQuestionFragment _this, Integer errorCode) {
        _this.handleCameraInitError(errorCode);
    }

    /**
     * Second instruction screen, reached by the first screen's continue button. The time-limit
     * sentence is filled in from the view model in minutes.
     */
    private void showCommonInstructions(View view) {
        AppUtils.playSound(R.raw.button);
        activity
            .findViewById(R.id.rl_ques_instruct_part)
            .setVisibility(View.GONE);
        activity
            .findViewById(R.id.rl_common_instruct_part)
            .setVisibility(View.VISIBLE);
        ((ImageView) activity
            .findViewById(R.id.iv_skill))
            .setImageResource(R.drawable.cambridge_writing_new);
        ((TextView) activity
            .findViewById(R.id.tv_bullet1_instruction_time_text))
            .setText(String.format(
                Locale.ENGLISH,
                "For the next %d minutes, you will be taking a secure test",
                writingViewModel.getTimeLimitMinutes(skillId)
            ));
        // The same continue button was pointing at this method; rebinding it means the next tap
        // begins the test instead of reopening this screen.
        activity
            .findViewById(R.id.ll_continue_test_button)
            .setOnClickListener(this::onContinueClicked);
    }

    private void onBackInstructionClicked(View view) {
        AppUtils.playSound(R.raw.button);
        navigateAfterTest();
    }

    /**
     * Any BACK event on the answer box, key down or key up, is consumed and focus is put back on
     * the box, so pressing back while typing does nothing else.
     */
    public static boolean handleKeyFocus(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            view.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Called on every global layout pass. Example: screen 2000 px and visible frame ending at 1200
     * px gives a hidden area of 800 > 300 (15%), so the scroll area shrinks to 800 px (40%). A
     * hidden area of 100 px sets it to 1800 px (90%).
     */
    private void adjustScrollHeight() {
        Rect r = new Rect();
        try {
            fullWriteQuestionPage.getWindowVisibleDisplayFrame(r);
            int screenHeight = fullWriteQuestionPage.getRootView().getHeight();
            double heightDiff = screenHeight - r.bottom;

            // A large hidden area means the soft keyboard is showing
            if (heightDiff > screenHeight * 0.15) {
                svBelowTopPart.getLayoutParams().height = (int) ((double) screenHeight * 0.4);
            } else {
                svBelowTopPart.getLayoutParams().height = (int) ((double) screenHeight * 0.9);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * While a finger is down on the answer box, the parent is asked not to steal the gesture, so
     * the box can scroll its own text inside the ScrollView. ACTION_UP hands the gesture back.
     * Returning false lets the box still process the touch itself.
     */
    public static boolean onEditTextTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ed_enter_words) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    /**
     * The listener sits on the camera view, so v is that view. The cast needs the parent to supply
     * margin layout params.
     */
    private void enlargeCamera(View v) {
        if (!isCameraEnlarged) {
            crossView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_70);
            params.height = (int) getResources().getDimension(R.dimen.dp_70);

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(0, (int) getResources().getDimension(R.dimen.dp_40), 0, 0);
            v.requestLayout();

            isCameraEnlarged = true;
        }
    }

    /**
     * Here v is the cross icon, which is why the camera view is resized through its field instead
     * of through v.
     */
    private void reduceCamera(View v) {
        if (isCameraEnlarged) {
            crossView.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = proctorCameraView.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_35);
            params.height = (int) getResources().getDimension(R.dimen.dp_35);

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) proctorCameraView.getLayoutParams();
            p.setMargins(0, 0, 0, 0);
            proctorCameraView.requestLayout();
            isCameraEnlarged = false;
        }
    }

    /**
     * Only BACK on key up is handled. Before the test is running, back leaves the page; while it
     * runs, a toast refuses. Returning true in both cases stops the default back behaviour.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (!writingViewModel.isRunningNow()) {
            navigateAfterTest();
        } else {
            ToastCompat.makeText(ApplicationClass.getInstance(), R.string.cannot_go_back, Toast.LENGTH_LONG).show();
        }
        return true;
    }

    private void onSubmitClicked(View view) {
        AppUtils.playSound(R.raw.button);
        submitAnswer(false);
    }

    /**
     * Values share the unit of the bar's maximum, which onCreateView sets to the skill duration in
     * milliseconds.
     */
    private void updateProgress(Integer remaining) {
        pbUserProgress.setProgress(remaining);
    }

    private void updateSessionTime(String sessionTime) {
        tvSessionTime.setText(sessionTime);
    }

    private void onAutoSubmitChanged(Boolean autoSubmit) {
        if (autoSubmit) submitAnswer(true);
    }

    // Counts each non-whitespace character that follows whitespace or the start of the text
    public static long countWords(String body) {
        // in_word really holds "previous character was whitespace" and starts true, so a leading
        // non-space counts. Example: "a  b\nc" gives 3, while "" and "   " give 0.
        long words = 0, i = 0;
        boolean in_word = true;

        while (i < body.length()) {
            boolean is_space = Character.isWhitespace(body.charAt((int) i++));

            if (in_word && !is_space) {
                words++;
            }

            in_word = is_space;
        }

        return words;
    }

    /**
     * The typed text is stored before the model moves on and proctoring is finished, and
     * navigation comes last. isAutoSubmit is true only when the timer triggered the submit.
     */
    public final void submitAnswer(boolean isAutoSubmit) {
        writingViewModel.recordAnswer(edEnterWords.getText().toString());
        writingViewModel.startTest(isAutoSubmit);
        proctorViewModel.finishAssessment();
        navigateAfterTest();
    }

    /**
     * Also used to leave without submitting, from the back button or for an unhandled skill id.
     * Both timers are stopped before the swap so that no auto-submit fires after the page has
     * gone.
     */
    public final void navigateAfterTest() {
        writingViewModel.setRunning(false);
        activity
                .findViewById(R.id.full_skill_instruct_page)
                .setVisibility(View.GONE);
        if (countDownTimer != null) countDownTimer.cancel();
        writingViewModel.stopTimer();

        // A finished section goes to the upload and completion screen; otherwise the user returns
        // to the topic-set list. commitAllowingStateLoss lets the swap go through even after the
        // activity has saved its state, for example when the timer fires in the background.
        if (writingViewModel.isSectionComplete()) {
            final FragmentTransaction transaction = activity
                    .getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.cambridge_container, new CambridgeProctoredModuleCompletionUploadingFragment());
            transaction.commitAllowingStateLoss();
        } else if (activity != null) {
            final FragmentTransaction transaction = activity
                    .getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(
                    R.id.cambridge_container,
                    new CambridgeProctoredSkillVideoTopicSetsFragment()
            );
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * First instruction screen, shown from onCreateView. fillQuestionCount must return at least
     * two strings, one for each bullet line. The question layout stays hidden until startTest.
     */
    public final void showSkillInstructions() {
        activity
                .findViewById(R.id.rl_ques_instruct_part)
                .setVisibility(View.VISIBLE);
        activity
                .findViewById(R.id.rl_common_instruct_part)
                .setVisibility(View.GONE);
        String[] questions = writingViewModel.fillQuestionCount(skillId);
        activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tv_skill_part_text)).setText(String.format(Locale.ENGLISH, "%s Part " + writingViewModel.getQuestionNumber(), getText(R.string.writing)));

        ((ImageView)activity.findViewById(R.id.iv_background_image)).setImageResource(R.drawable.cambridge_writing_new);

        ((TextView) activity.findViewById(R.id.tv_bullet1_instruction_txt)).setText(questions[0]);
        ((TextView) activity.findViewById(R.id.tv_bullet2_instruction_txt)).setText(questions[1]);
        rlQuestionsLayout.setVisibility(View.GONE);
        final View continueButton = activity
            .findViewById(R.id.ll_continue_test_button);
        // The first tap on continue leads to showCommonInstructions, which then rebinds this
        // button to onContinueClicked.
        continueButton.setOnClickListener(this::showCommonInstructions);
        Picasso.get()
                .load(R.drawable.title_back_round)
                .into((ImageView)activity.findViewById(R.id.iv_skill_instruction_back));
        activity.findViewById(R.id.fl_back_button_instr).setOnClickListener(this::onBackInstructionClicked);
    }

    /**
     * Undoes the loading state set in onContinueClicked so the user can tap again.
     */
    public final void resetStartButton() {
        activity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.GONE);
    }

    /**
     * The running flag is set before anything else, so handleBackKey refuses back from here on.
     */
    public final void startTest() {
        resetStartButton();

        writingViewModel.setRunning(true);
        rlQuestionsLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.full_skill_instruct_page).setVisibility(View.GONE);
        // Only W1 and W2 show a question; any other id leaves at once, although observeViewModel
        // still runs afterwards.
        switch (skillId) {
            case "W1":
            case "W2":
                populateQuestion();
                break;
            default:
                navigateAfterTest();
                break;
        }
        observeViewModel();
    }

    public final void populateQuestion() {
        edEnterWords.setText("");
        CambridgeQuestion question = questions.get(0);
        if (question.getInstruction() != null)
            tvWritingInstruction.setText(question.getInstruction());
        tvSubjectDescription.setText(question.getSubjectDescription());
        tvQuestionTitle.setText(question.getTitle());
        // Newlines are removed, the body is split on '^', and the first piece is dropped. Example:
        // "Intro^Point A^Point B" gives bullet rows "Point A" and "Point B". A body without '^'
        // gives no rows.
        String[] tempArray = question.getBody().replace("\n", "").split("\\^");
        ArrayList<String> questionList = new ArrayList<>(Arrays.asList(tempArray).subList(1, tempArray.length));

        for (String q :
                questionList) {
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(lp);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.cambridge_bullet_grey_circle);
            // Sizes and margins here are raw pixels, while setTextSize(16) below is in sp.
            LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(25, 25);
            lpiv.setMargins(0, 25, 8, 0);
            iv.setLayoutParams(lpiv);
            layout.addView(iv);

            TextView textView = new TextView(getContext());
            textView.setText(q);

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(textViewParams);
            textView.setTextSize(16);
            textView.setPadding(5, 10, 0, 3);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_primary_text));
            layout.addView(textView);

            tvQuestion.addView(layout);
        }

        edEnterWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change recounts the whole text and uses "Word" only for exactly one and
                // "Words" otherwise.
                counterWords.setText(String.format(Locale.ENGLISH, "0%d Word", countWords(s.toString())));
                if (countWords(s.toString()) == 1)
                    counterWords.setText(String.format(Locale.ENGLISH, "%d Word", countWords(s.toString())));
                else
                    counterWords.setText(String.format(Locale.ENGLISH, "%d Words", countWords(s.toString())));
                // Submit appears only from 50 words: 49 words hides it, 50 shows it, so a manual
                // submit always has at least 50 words.
                if (!s.toString().equals("") && countWords(s.toString()) >= 50) {
                    llSubmitButton.setVisibility(View.VISIBLE);
                } else {
                    llSubmitButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llSubmitButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * beginTimedTest starts the timer and emits true when time is up, which auto-submits.
     * remaining drives the progress bar and priceTitle the clock text. All three are tied to the
     * view lifecycle.
     */
    public final void observeViewModel() {
        writingViewModel
            .beginTimedTest(skillId)
            .observe(
                getViewLifecycleOwner(),
                this::onAutoSubmitChanged
            );

        writingViewModel.remaining.observe(getViewLifecycleOwner(), this::updateProgress);
        writingViewModel.priceTitle.observe(getViewLifecycleOwner(), this::updateSessionTime);
    }

    /**
     * On success the preview is shown and proctoring begins before the test starts; on failure the
     * SDK's error code is passed on.
     */
    public final void initProctorCamera() {
        proctorCameraView.init(
            this,
            new ProctorCameraListener() {
                @Override
                public void onError(int i) {
                    onCameraError(CambridgeProctoredWritingQuestionFragment.this, i);
                }

                @Override
                public void onInitializeSuccess() {
                    proctorCameraView.setVisibility(View.VISIBLE);
                    cameraLayout.setVisibility(View.VISIBLE);
                    proctorCameraView.startProctoring();
                    onCameraInitialized(CambridgeProctoredWritingQuestionFragment.this);
                }
            }
        );
    }

    /**
     * Restores the start button so the user can retry, tells them, and reports the failure with
     * the code, which is null when the preflight failed, plus the device id and name.
     */
    public final void handleCameraInitError(Integer errorCode) {
        Logger3.logMessage("SeltevexInitError %s", errorCode);
        resetStartButton();
        ToastCompat.makeText(
            ApplicationClass.getInstance(),
            "Could not start test monitoring service. Please try again.",
            Toast.LENGTH_LONG
        ).show();
        writingViewModel.sendEvent(CAMERA_NOT_ENABLED, new ArrayMap<String, Object>() {{
            put("errorCode", errorCode);
            put("deviceID", AppUtils.getAndroidId());
            put("deviceName", AppUtils.getDeviceName());
        }});
    }

    public CambridgeProctoredWritingQuestionFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cambridge_proctored_writing, container, false);
        ButterKnife.bind(this, view);
        // Fetched once here and kept in a field for the rest of the fragment's life.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        // Both models are scoped to the activity, not to this fragment, so their state survives
        // this fragment being replaced.
        writingViewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        proctorViewModel = new ViewModelProvider(activity).get(AssessmentViewModel.class);

        // FLAG_SECURE stops screenshots and screen recording of the window when the stored flag is
        // set.
        if (StoreRetrieveDetails.getInstance().isProgressFlagSet("disable_screenshot"))
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        writingViewModel.logPageView("test_writing");
        questions = writingViewModel.questions;
        // The question list must be non-empty here, and its first id decides the flow in
        // startTest.
        skillId = questions.get(0).getId();

        // The duration in milliseconds is passed through a String to int, so a value above
        // Integer.MAX_VALUE throws NumberFormatException; 20 minutes, which is 1,200,000, fits.
        pbUserProgress.setMax(
            Integer.parseInt(String.valueOf(writingViewModel.getDurationMillis(skillId)))
        );

        showSkillInstructions();
        writingViewModel.setReviewMode(false);

        // Resizes the scroll area as the soft keyboard opens and closes.
        fullWriteQuestionPage.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        edEnterWords.setOnTouchListener(CambridgeProctoredWritingQuestionFragment::onEditTextTouch);
        proctorCameraView.setOnClickListener(this::enlargeCamera);
        crossView.setOnClickListener(this::reduceCamera);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops the keyboard listener before the bound views go away.
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        final View view = getView();
        if (view == null) {
            return;
        }

        // Attached in onResume rather than onCreateView, so it is set again each time the page
        // comes back.
        edEnterWords.setOnKeyListener(keyListener);

        // Focusing the root view lets its key listener receive the back key while the answer box
        // is not focused.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this::handleBackKey);
    }
}
