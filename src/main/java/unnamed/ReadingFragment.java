/*
 * onCreateView takes the view model from the activity, so the question list and answerMap are
 * shared with any fragment of that activity, then shows the intro for the first question's part.
 * Start clears earlier answers, starts the section timer and shows question 0. Submit records the
 * answer and moves on, and at the last question, or when the timer reports true, finishPart fills
 * unanswered questions and swaps in the review. questionIndex, selectedOption and finished carry
 * the fragment's progress between these callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

/**
 * A reading part in practice: the part's introduction, then its questions one at a time within
 * the part's time. Choices and typed answers are graded on the device by the view model; at the
 * end the part is marked done and its review (ReadingAnswerFragment) opens.
 */
public class ReadingFragment extends Fragment {
    public BaseBinding binding;
    public CambridgeTestViewModel viewModel;
    public FragmentActivity activity;
    public List<CambridgeQuestion> questions;
    public int questionIndex;
    /**
     * -1 means no option is tapped; each showQuestion resets it.
     */
    public int selectedOption = -1;
    /**
     * Set by finishPart, so a timer signal arriving after Submit ended the part does nothing.
     */
    public boolean finished;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.cambridge_reading_question_fragment, container, false);
        activity = getActivity();
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        questions = viewModel.questions;
        // With no questions the intro and its listeners are never set up, leaving only the
        // message.
        if (questions == null || questions.isEmpty()) {
            ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", ToastCompat.LENGTH_LONG).show();
            return binding.getRoot();
        }
        viewModel.logPageView("reading_question_page");
        showIntro();
        return binding.getRoot();
    }

    public final void showIntro() {
        // The first question's part code decides the counts, time limit and timer for the whole
        // part.
        String partCode = questions.get(0).getPartCode();
        // fillQuestionCount must return at least two lines; [0] and [1] are read below.
        String[] lines = viewModel.fillQuestionCount(partCode);
        binding.rlQuestionsLayout.setVisibility(View.GONE);
        binding.instructionQuestion.partTitleText.setText(String.format(Locale.ENGLISH, "Reading Part %d", viewModel.getQuestionNumber()));
        binding.instructionQuestion.firstInfoText.setText(lines[0]);
        // For example, lines[1] "Read the text." and a 10-minute limit give "Read the text. You
        // have 10 minutes."
        binding.instructionQuestion.secondInfoText.setText(String.format(Locale.ENGLISH, "%s You have %d minutes.",
                lines[1], viewModel.getTimeLimitMinutes(partCode)));
        binding.instructionQuestion.continueButton.setText("Start");
        binding.instructionQuestion.continueButton.setOnClickListener(this::onStartClick);
        binding.instructionQuestion.backButton.setOnClickListener(this::onBackClick);
    }

    private void onStartClick(View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick(viewModel.getActivityType() + "_start");
        binding.instructionQuestion.introRoot.setVisibility(View.GONE);
        binding.rlQuestionsLayout.setVisibility(View.VISIBLE);
        viewModel.setReviewMode(false);
        // Answers from an earlier run are cleared before the timer starts, so finishPart's check
        // sees only this run's answers.
        viewModel.answerMap.clear();
        viewModel.setRunning(true);
        // Observed with the view's lifecycle, so the timer's signal stops reaching this fragment
        // once its view is destroyed.
        viewModel.startSectionTimer(questions.get(0).getPartCode()).observe(getViewLifecycleOwner(), this::onTimeUp);
        questionIndex = 0;
        showQuestion();
        // Submit only gets its listener here, after Start.
        binding.flSubmitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        AppUtils.playSound(R.raw.button);
        openScreen(new FragmentSwitchCallbacks());
    }

    private void onTimeUp(Boolean timeUp) {
        // Boolean.TRUE.equals also copes with a null value; the current answer is recorded before
        // finishing so a typed reply is not lost.
        if (Boolean.TRUE.equals(timeUp) && !finished) {
            recordCurrentAnswer();
            finishPart();
        }
    }

    /**
     * Choice questions list their options; the others take a typed answer.
     */
    public final void showQuestion() {
        CambridgeQuestion question = questions.get(questionIndex);
        selectedOption = -1;
        binding.tvQuestionType.setText(question.getInstructions());
        binding.tvQuesProgressText.setText(String.format(Locale.ENGLISH, "Question %d of %d", questionIndex + 1, questions.size()));
        ArrayList<String> options = question.getOptions();
        boolean choice = !options.isEmpty();
        binding.optionTypeQuestionLayout.setVisibility(choice ? View.VISIBLE : View.GONE);
        binding.optionLayout.setVisibility(choice ? View.VISIBLE : View.GONE);
        binding.editTypeQuestionLayout.setVisibility(choice ? View.GONE : View.VISIBLE);
        binding.readingTypeEditLay.setVisibility(choice ? View.GONE : View.VISIBLE);
        binding.multipleEditLayout.setVisibility(View.GONE);
        // As in the proctored part, a choice question shows Submit once an option is tapped.
        binding.llSubmitButton.setVisibility(choice ? View.GONE : View.VISIBLE);
        if (choice) {
            binding.tvOptionQuestionIndigo.setText(question.getPassage());
            binding.tvOptionQuestion.setText(question.getQuestion());
            binding.optionLayout.removeAllViews();
            for (int i = 0; i < options.size(); i++) {
                TextView optionView = new TextView(activity);
                optionView.setText(options.get(i));
                optionView.setPadding(16, 16, 16, 16);
                // Copied to a final local so the lambda captures this option's index.
                final int index = i;
                optionView.setOnClickListener(v -> onOptionClick(index));
                binding.optionLayout.addView(optionView);
            }
        } else {
            binding.tvSubjectDescription.setText(question.getPassage());
            binding.tvQuestion.setText(question.getQuestion());
            binding.readingTypeEditLay.setText("");
        }
    }

    private void onOptionClick(int index) {
        selectedOption = index;
        binding.llSubmitButton.setVisibility(View.VISIBLE);
        // The tapped option is marked selected and fully opaque; the others are dimmed to 60%.
        for (int i = 0; i < binding.optionLayout.getChildCount(); i++) {
            binding.optionLayout.getChildAt(i).setSelected(i == index);
            binding.optionLayout.getChildAt(i).setAlpha(i == index ? 1.0F : 0.6F);
        }
    }

    private void onSubmitClick(View view) {
        AppUtils.playSound(R.raw.button);
        recordCurrentAnswer();
        // With 5 questions, Submit on indexes 0 to 3 shows the next one; on index 4 it finishes
        // the part.
        if (questionIndex < questions.size() - 1) {
            questionIndex++;
            showQuestion();
        } else {
            finishPart();
        }
    }

    /**
     * A choice is stored with its score and kept for the review; a typed answer is matched
     * against the accepted answers.
     */
    public final void recordCurrentAnswer() {
        // A typed question is always recorded, even when empty; a choice question only if an
        // option was tapped, otherwise finishPart fills it in.
        if (questions.get(questionIndex).getOptions().isEmpty()) {
            viewModel.recordTextAnswer(questionIndex, binding.readingTypeEditLay.getText().toString());
        } else if (selectedOption != -1) {
            viewModel.saveOptionAnswer(questionIndex, selectedOption);
            viewModel.recordOptionAnswer(questionIndex, selectedOption);
        }
    }

    /**
     * A question left unanswered, when Submit ends the part or its time runs out, counts as a
     * wrong empty answer, so the review shows its correct answer.
     */
    public final void finishPart() {
        finished = true;
        for (int i = 0; i < questions.size(); i++) {
            // Each question with no entry in answerMap under its id is given an empty typed
            // answer.
            if (!viewModel.answerMap.containsKey(questions.get(i).getQuestionId())) {
                viewModel.recordTextAnswer(i, "");
            }
        }
        // The timer is stopped and the section marked finished before review mode is set and the
        // review opens.
        viewModel.stopTimer();
        viewModel.finishSection(false);
        viewModel.setReviewMode(true);
        openScreen(new ReadingAnswerFragment());
    }

    public final void openScreen(Fragment fragment) {
        // Uses the activity captured in onCreateView; nothing happens if it was null then.
        if (activity != null) {
            activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The part itself sits in the home screen's section container.
            transaction.remove(this);
            transaction.replace(R.id.cambridge_container, fragment);
            // commitAllowingStateLoss lets the switch happen even after the activity has saved its
            // state, such as when the timer ends the part in the background; the change may then
            // be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
