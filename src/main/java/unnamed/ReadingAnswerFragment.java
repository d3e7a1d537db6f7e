/*
 * Shows the answer review for one reading part. onCreateView takes the questions and answer map
 * from the activity-scoped CambridgeTestViewModel, picks a populate method from the first
 * question's part type, and inflates one row per question into that method's container, marked
 * correct or wrong. A global-layout listener then sizes the header and answer scroll area from the
 * screen height read just before. Next and previous replace the fragment in cambridge_container;
 * the toolbar back button plays a sound and clicks next, and onResume installs a key listener that
 * consumes back-key releases.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Reads no arguments; everything it shows comes from the activity-scoped view model when the view
 * is created.
 */
public class ReadingAnswerFragment extends Fragment {

    public ReadingCorrectAnswerFragmentBinding binding;
    /**
     * These row views are reassigned for each inflated row, so after population they point at the
     * last row only.
     */
    public View partView;
    public TextView skillHeaderView, questionView, optionQuestionView, yourAnswerTitleView;
    public TextView yourSubmittedAnswerView, correctAnswerTitleView, actualAnswerView;
    public ImageView statusImage;
    public FragmentActivity activity;
    public CambridgeTestViewModel viewModel;
    /**
     * Taken from the first question and used to pick both the populate method and the row header
     * text.
     */
    public String questionType;
    public List<CambridgeQuestion> questions;
    /**
     * Set in onCreateView before the layout listener reads it.
     */
    public int screenHeight;

    /**
     * Only defers to the superclass; no extra setup happens here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.cambridge_reading_correct_answer_fragment, container, false);
        // The weak reference is read at once, so activity ends up holding the same object
        // getActivity() returned.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();

        // Scoped to the activity, so this fragment sees the same view model instance, questions
        // and answers as other fragments of that activity.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("reading_answer_page");

        this.questions = viewModel.questions;
        // An empty question list throws IndexOutOfBoundsException here.
        questionType = questions.get(0).getPartType();

        Picasso.get()
                .load(R.drawable.title_back_round)
                .into(binding.toolbar.backImage);

        // The toolbar back button goes through onSoundButtonClick, which clicks next rather than
        // going back.
        binding.toolbar.backButton.setOnClickListener(view -> onSoundButtonClick(view));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height of the default display in pixels; both size fractions in the layout listener are
        // computed from it.
        screenHeight = displayMetrics.heightPixels;

        // E.g. question number 3 gives the title "Reading Part 3".
        binding.toolbar.titleText.setText(String.format(Locale.ENGLISH, "Reading Part %d", viewModel.getQuestionNumber()));

        // Size the header and the answer area relative to the screen height once laid out.
        ViewTreeObserver vto = binding.rootLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed first so the sizing runs once; the requestLayout calls below start
                // further layout passes that would otherwise call this again.
                binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // E.g. screenHeight 2000 gives a header of 260 px and a scroll area of 1600 px;
                // the int casts drop any fraction.
                int headerHeight = (int) ((screenHeight * 13) / 100.0);
                int containerHeight = (int) ((screenHeight * 80) / 100.0);

                binding.headerView.setMinimumHeight(headerHeight);
                binding.headerView.invalidate();
                binding.headerView.requestLayout();

                // The height is written into the existing layout params, and requestLayout makes
                // the change take effect.
                binding.answersScrollView.getLayoutParams().height = containerHeight;
                binding.answersScrollView.invalidate();
                binding.answersScrollView.requestLayout();
            }
        });

        // R1, R2 and R4 share the option layout, R3 uses sentences and R5 questions; any other
        // type fills nothing, and a null type throws NullPointerException.
        switch (questionType) {
            case "R1":
            case "R2":
            case "R4":
                populateOptionAnswers();
                break;
            case "R3":
                populateSentenceAnswers();
                break;
            case "R5":
                populateQuestionAnswers();
                break;
        }

        // Both navigation buttons replace this fragment in cambridge_container.
        binding.nextButton.setOnClickListener(view -> openNextScreen(view));
        binding.previousButton.setOnClickListener(view -> openPreviousScreen(view));

        return binding.getRoot();
    }

    /**
     * Fills the sentence layout with one row per question, headed "Sentence n" counting from 1.
     */
    public final void populateSentenceAnswers() {
        binding.sentenceAnswersLayout.setVisibility(View.VISIBLE);

        for (int index = 0; index < questions.size(); index++) {
            // Looked up again on every iteration.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row root's layout attributes are dropped and
            // addView gives the row the container's default params.
            partView = inflater.inflate(R.layout.cambridge_correct_part_inflate_fragment, null);

            skillHeaderView = partView.findViewById(R.id.tv_skill_header);
            questionView = partView.findViewById(R.id.tv_indigo_question);
            yourAnswerTitleView = partView.findViewById(R.id.tv_your_answer_title);
            yourSubmittedAnswerView = partView.findViewById(R.id.tv_your_submitted_answer);
            correctAnswerTitleView = partView.findViewById(R.id.tv_correct_answer_title);
            actualAnswerView = partView.findViewById(R.id.tv_actual_answer);
            statusImage = partView.findViewById(R.id.iv_answer_status);

            skillHeaderView.setText(String.format(Locale.ENGLISH, "Sentence %d", (index + 1)));
            CambridgeQuestion question = questions.get(index);
            questionView.setText(question.getQuestion());

            // Set on every pass, so the shared passage view ends up showing the last question's
            // passage.
            binding.sentencePassageText.setText(question.getPassage());

            // An entry with a single element means the answer was correct, and that element is the
            // given answer. Otherwise index 0 holds the correct answer and index 1 the submitted
            // one. The part gives an unanswered question an entry with an empty submitted answer.
            List<String> answers = viewModel.answerMap.get(question.getQuestionId());
            // Size 1 marks a correct answer: green tick, green title, and the correct-answer views
            // hidden.
            if (answers != null && answers.size() == 1) {
                statusImage.setImageResource(R.drawable.ic_green_circle_white_tick_icon);
                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.correct_green));

                correctAnswerTitleView.setVisibility(View.GONE);
                actualAnswerView.setVisibility(View.GONE);

                yourSubmittedAnswerView.setText(answers.get(0));
            } else {
                // Wrong answer: red cross, grey title, and both the submitted and the correct
                // answer shown.
                statusImage.setImageResource(R.drawable.ic_white_cross_red_bg);

                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.light_grey_primary_text));

                correctAnswerTitleView.setVisibility(View.VISIBLE);
                actualAnswerView.setVisibility(View.VISIBLE);

                yourSubmittedAnswerView.setText(answers.get(1));
                actualAnswerView.setText(answers.get(0));
            }
            // Rows are only appended; nothing clears the container first, so a second call would
            // add every row again.
            binding.sentenceAnswersContainer.addView(partView);
        }
    }

    /**
     * Fills the option layout for R1, R2 and R4: R1 rows are headed "Text n", R2 rows "Sentence
     * n", and R4 rows get no header text from this code.
     */
    public final void populateOptionAnswers() {
        binding.optionAnswersLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < questions.size(); index++) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            partView = inflater.inflate(R.layout.cambridge_correct_part_inflate_fragment, null);

            skillHeaderView = partView.findViewById(R.id.tv_skill_header);
            questionView = partView.findViewById(R.id.tv_indigo_question);
            optionQuestionView = partView.findViewById(R.id.tv_option_question);
            yourAnswerTitleView = partView.findViewById(R.id.tv_your_answer_title);
            yourSubmittedAnswerView = partView.findViewById(R.id.tv_your_submitted_answer);
            correctAnswerTitleView = partView.findViewById(R.id.tv_correct_answer_title);
            actualAnswerView = partView.findViewById(R.id.tv_actual_answer);
            statusImage = partView.findViewById(R.id.iv_answer_status);

            optionQuestionView.setVisibility(View.VISIBLE);
            if (Objects.equals(questionType, "R1")) {
                skillHeaderView.setText(String.format(Locale.ENGLISH, "Text %d", (index + 1)));
            } else if (questionType.equals("R2")) {
                skillHeaderView.setText(String.format(Locale.ENGLISH, "Sentence %d", (index + 1)));
            }
            CambridgeQuestion question = questions.get(index);

            // A null passage leaves the earlier one in place, so the last non-null passage is what
            // shows.
            if (question.getPassage() != null) {
                binding.optionPassageText.setText(question.getPassage());
            }

            if (questionType.equals("R1")) {
                // R1 shows the heading in the question view and the question text in the option
                // view.
                questionView.setText(question.getHeading());
                optionQuestionView.setText(question.getQuestion());
            } else if (questionType.equals("R2")) {
                questionView.setText(question.getQuestion());
                // R2 lists the options one per line, e.g. options A and B become the two lines "A"
                // and "B".
                optionQuestionView.setText(String.join("\n", question.getOptions()));
            } else {
                // R4 shows only the question, in the option view, and hides the heading view.
                optionQuestionView.setText(question.getQuestion());
                optionQuestionView.setVisibility(View.VISIBLE);
                questionView.setVisibility(View.GONE);
            }

            // Same answer-entry rule as in populateSentenceAnswers: one element means correct,
            // otherwise the correct answer comes first and the submitted one second.
            List<String> answers = viewModel.answerMap.get(question.getQuestionId());
            if (answers != null && answers.size() == 1) {
                statusImage.setImageResource(R.drawable.ic_green_circle_white_tick_icon);
                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.correct_green));

                correctAnswerTitleView.setVisibility(View.GONE);
                actualAnswerView.setVisibility(View.GONE);

                yourSubmittedAnswerView.setText(answers.get(0));
            } else {
                statusImage.setImageResource(R.drawable.ic_white_cross_red_bg);

                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.light_grey_primary_text));

                correctAnswerTitleView.setVisibility(View.VISIBLE);
                actualAnswerView.setVisibility(View.VISIBLE);

                yourSubmittedAnswerView.setText(answers.get(1));
                actualAnswerView.setText(answers.get(0));
            }
            binding.optionAnswersContainer.addView(partView);
        }
    }

    /**
     * Fills the R5 question layout with one row per question headed "Question n", showing both the
     * heading and the question text.
     */
    public final void populateQuestionAnswers() {
        binding.questionAnswersLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < questions.size(); index++) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            partView = inflater.inflate(R.layout.cambridge_correct_part_inflate_fragment, null);

            skillHeaderView = partView.findViewById(R.id.tv_skill_header);
            questionView = partView.findViewById(R.id.tv_indigo_question);
            optionQuestionView = partView.findViewById(R.id.tv_option_question);
            optionQuestionView.setVisibility(View.VISIBLE);

            yourAnswerTitleView = partView.findViewById(R.id.tv_your_answer_title);
            yourSubmittedAnswerView = partView.findViewById(R.id.tv_your_submitted_answer);

            correctAnswerTitleView = partView.findViewById(R.id.tv_correct_answer_title);
            actualAnswerView = partView.findViewById(R.id.tv_actual_answer);

            statusImage = partView.findViewById(R.id.iv_answer_status);

            CambridgeQuestion question = questions.get(index);
            skillHeaderView.setText(String.format(Locale.ENGLISH, "Question %d", (index + 1)));
            // As in the option layout, a null passage keeps the earlier one.
            if (question.getPassage() != null) {
                binding.questionPassageText.setText(question.getPassage());
            }

            questionView.setText(question.getHeading());

            optionQuestionView.setVisibility(View.VISIBLE);
            optionQuestionView.setText(question.getQuestion());

            List<String> answers = viewModel.answerMap.get(question.getQuestionId());
            if (answers != null && answers.size() == 1) {
                statusImage.setImageResource(R.drawable.ic_green_circle_white_tick_icon);
                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.correct_green));

                correctAnswerTitleView.setVisibility(View.GONE);
                actualAnswerView.setVisibility(View.GONE);

                yourSubmittedAnswerView.setText(answers.get(0));
            } else {
                statusImage.setImageResource(R.drawable.ic_white_cross_red_bg);

                yourAnswerTitleView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance(), R.color.light_grey_primary_text));

                correctAnswerTitleView.setVisibility(View.VISIBLE);
                actualAnswerView.setVisibility(View.VISIBLE);

                yourSubmittedAnswerView.setText(answers.get(1));
                actualAnswerView.setText(answers.get(0));
            }
            binding.questionAnswersContainer.addView(partView);
        }
    }

    /**
     * Plays the button sound, then simulates a click on next, so the toolbar back button moves
     * forward to ReadingFragment.
     */
    private void onSoundButtonClick(View view) {
        AppUtils.playSound(R.raw.button);
        binding.nextButton.performClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // No view exists yet or any more, so no key handling is set up.
        if (getView() == null) {
            return;
        }

        // Focus in touch mode lets the root view receive key events for the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> isBackKeyUp(v, keyCode, event));
    }

    /**
     * True only for a back-key release, which marks that event handled; the back press-down and
     * all other keys return false.
     */
    public static boolean isBackKeyUp(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return false;
    }

    /**
     * Opens a new ReadingFragment in place of this one; nothing happens when activity is null.
     */
    private void openNextScreen(View view) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.cambridge_container, new ReadingFragment());
            // commitAllowingStateLoss commits even after the activity state is saved, at the risk
            // of this change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Replaces this fragment with a new FragmentSwitchCallbacks in the same container.
     */
    private void openPreviousScreen(View view) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.cambridge_container, new FragmentSwitchCallbacks());
            transaction.commitAllowingStateLoss();
        }
    }
}
