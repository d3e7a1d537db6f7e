/*
 * Runs one listening part of a test: an instructions panel, then audio-backed questions whose
 * layout depends on the part code, then a hand-off to a finished or result screen. onCreateView
 * shows the instructions and asks the shared view model for audio URLs, and preparePlayer turns
 * them into an ExoPlayer playlist whose item index matches the question index. Two taps on the
 * start button subscribe to successLiveData, which the player fills with null while buffering,
 * true when ready and false on error; true starts the part through startPart. After that,
 * questionIndex is the shared cursor: each show or inflate method renders
 * questions[questionIndex], the answer handlers increment it, and once it reaches questionCount
 * the same method calls finishSection(false) instead. A section timer from the view model can end
 * the part early through onPlaybackFinished, which calls finishSection(true).
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.R;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ListeningQuestionFragment extends Fragment {
    /**
     * Chosen option positions for L1 and L4, one slot per question index; optionClickListener
     * appends when the tapped question's tag equals the current size and overwrites otherwise, and
     * finishSection hands the list on before clearing it.
     */
    public final ArrayList<Integer> selectedAnswers = new ArrayList<>();
    public MediaPlayer mediaPlayer = null;
    /**
     * Playlist with one media item per audio URL, in question order, so a question index doubles
     * as a media item index; null before preparePlayer runs and after releaseAudio.
     */
    public ExoPlayer exoPlayer = null;
    /**
     * Assigned once in onCreateView; the WeakReference built there is read on the same line, so
     * this field holds the activity itself.
     */
    public FragmentActivity activity;
    /**
     * Uptime of the latest tap on a matching option, read by answerClickListener to drop taps that
     * come too quickly.
     */
    public long lastClickTime = 0;
    public CambridgeTestViewModel viewModel;
    public ListeningQuestionBinding binding;
    public View selectedView;
    public List<CambridgeQuestion> questions;
    public String partCode;
    public int questionCount;
    /**
     * Cursor into questions; every renderer compares it with questionCount, so it can reach
     * questionCount exactly, and that value means the section is over.
     */
    public int questionIndex = 0;
    /**
     * Display height in pixels, used to size dynamic option views as percentages; on a 2000 px
     * screen an option gets a minimum height of 2000 * 8 / 100 = 160.
     */
    public int screenHeight;
    public Typeface typeface;
    /**
     * The matching option tapped last; it is disabled at once and hidden 350 ms later by
     * answerClickListener.
     */
    public TextView selectedOptionView;
    /**
     * Raw "text#value" strings of the current matching question; its size is the number of
     * selections that unlocks the next button.
     */
    public List<String> options = new ArrayList<>();
    /**
     * Player readiness as posted from the player listener: null while buffering, true once ready,
     * false after a player error.
     */
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    /**
     * Becomes true when playback actually starts, so the first not-playing callback afterwards
     * stops the audio views once and later ones without playback are ignored.
     */
    public boolean playing = false;

    /**
     * Consumes both down and up events of the back key for the view it is attached to and moves
     * focus onto that view; any other key returns false and carries on as usual.
     */
    public static boolean onKeyRequestFocus(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            v.requestFocus();
            return true;
        }
        return false;
    }

    public final View.OnKeyListener keyListener = ListeningQuestionFragment::onKeyRequestFocus;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.cambridge_listening_question_fragment, container, false);
        View rootView = binding.getRoot();
        FragmentActivity lifecycleActivity = getActivity();
        activity = new WeakReference<>(lifecycleActivity).get();
        // Scoped to the activity, so this fragment shares questions, timer and recorded answers
        // with any other fragment that asks the same activity for this view model.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("practice_listening");
        typeface = ResourcesCompat.getFont(activity, R.font.roboto);
        viewModel.setReviewMode(false);
        questions = viewModel.questions;
        // An empty or null question list throws here, and the catch leaves partCode unset and
        // skips both the instructions setup and the audio fetch.
        try {
            questionCount = questions.size();
            partCode = questions.get(0).getPartCode();
            setupListenPart();
            // Audio starts loading while the instructions are still shown, so the player may
            // already be ready by the time the user taps start.
            fetchAndPrepareAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The duration is turned into its decimal string and parsed back as an int; a value beyond
        // int range makes parseInt throw here.
        binding.timerProgress.setMax(Integer.parseInt(String.valueOf(viewModel.getDurationMillis(partCode))));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses the player, so the prepared playlist survives a trip to the background; the
        // play buttons become tappable again.
        stopPlayback();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view goes away, so no player callbacks arrive for
        // views that no longer exist.
        releaseAudio();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on each resume, so the answer field consumes back presses itself instead of
        // them leaving the part.
        binding.etAnswer.setOnKeyListener(keyListener);
        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused to get key events; only the up event of back
        // is handled, so the down event falls through with false.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    navigateToResult();
                    return true;
                }
            }

            return false;

        });
    }

    /**
     * Every navigation away from the part goes through here, stopping the section timer and
     * freeing the player before the fragment is replaced.
     */
    public final void finishPart() {
        viewModel.stopTimer();
        releaseAudio();
    }

    /**
     * Unlike stopPlayback, this frees the player; fields are set to null so later null checks see
     * that no player exists.
     */
    public final void releaseAudio() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        resetAudioViews();
    }

    /**
     * A newly registered LiveData observer gets the current value if one is set, so a call after a
     * player error rebuilds the playlist from the latest URL list.
     */
    public final void fetchAndPrepareAudio() {
        Logger3.debug("Exo: fetchAndPrepareAudioFiles");
        viewModel.getAudioUrls().observe(getViewLifecycleOwner(), this::preparePlayer);
    }

    /**
     * Disables the tapped control until resetAudioViews runs on the next stop, and shows whichever
     * loading view the caller put in currentAudioView. Only L1 rows set progressBar, so other
     * parts hide the shared audioProgress bar instead.
     */
    public final void playAudioAt(View v, int index) {
        AppUtils.playSound(R.raw.button);
        v.setClickable(false);
        if (currentAudioView != null) {
            currentAudioView.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            binding.audioProgress.setVisibility(View.GONE);
        }

        // The index is both question index and playlist position; C.TIME_UNSET starts the item at
        // its default position, so a replay begins at the start.
        exoPlayer.seekTo(index, C.TIME_UNSET);
        exoPlayer.play();
    }

    /**
     * Undoes the view changes made by playAudioAt; it runs on every pause, release and audio
     * error.
     */
    public final void resetAudioViews() {
        if (currentAudioView != null) {
            currentAudioView.setVisibility(View.INVISIBLE);
        }
        if (listenButton != null) {
            listenButton.setClickable(true);
        }
        binding.playButton.setClickable(true);
    }

    /**
     * L1 and L4 collect their choices in selectedAnswers and are recorded here, while L2 and L3
     * record each answer as the question is left. True comes from the section timer and leads to
     * the result screen; false comes from running out of questions and leads to the finished
     * screen.
     */
    public final void finishSection(boolean fromAllPartsButton) {
        if (partCode.equals("L1") || partCode.equals("L4"))
            viewModel.recordOptionAnswers(selectedAnswers);
        selectedAnswers.clear();
        viewModel.finishSection(fromAllPartsButton);
        if (!fromAllPartsButton) {
            navigateToFinished();
        } else {
            navigateToResult();
        }

    }

    /**
     * commitAllowingStateLoss lets the replacement go through even after the activity has saved
     * its state, for example when the timer fires in the background.
     */
    public final void navigateToResult() {
        finishPart();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = new FragmentSwitchCallbacks();
            ft.replace(R.id.cambridge_container, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    public final void navigateToFinished() {
        finishPart();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = new ListeningFinishedFragment();
            ft.replace(R.id.cambridge_container, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * L1 does not use the shared audio bar or the other part layouts; each question is appended as
     * a chat row with its own listen button.
     */
    public final void showListenEndState() {
        binding.textPartLayout.setVisibility(View.GONE);
        binding.chatContainer.setVisibility(View.VISIBLE);
        binding.matchingPartLayout.setVisibility(View.GONE);
        binding.choicePartLayout.setVisibility(View.GONE);
        binding.audioLayout.setVisibility(View.GONE);
        inflateListenLayout();
    }

    /**
     * Renders L4 on three fixed buttons that are reused from question to question, so their
     * selected styling is reset first. The question needs at least three options; options.get(2)
     * throws otherwise.
     */
    public final void showRecordingQuestion() {
        if (questionIndex < questionCount) {
            CambridgeQuestion question = questions.get(questionIndex);
            binding.audioLayout.setVisibility(View.VISIBLE);
            binding.questionLayout.setVisibility(View.VISIBLE);
            binding.answerInputLayout.setVisibility(View.INVISIBLE);
            binding.partLabel.setText(getText(R.string.recording));
            binding.nextButton.setVisibility(View.GONE);
            binding.textPartLayout.setVisibility(View.GONE);
            binding.chatContainer.setVisibility(View.GONE);
            binding.matchingPartLayout.setVisibility(View.GONE);
            binding.choicePartLayout.setVisibility(View.VISIBLE);
            binding.choiceOne.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
            binding.choiceOne.setTextColor(ContextCompat.getColor(getContext(),R.color.indigo));
            binding.choiceTwo.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
            binding.choiceTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.indigo));
            binding.choiceThree.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
            binding.choiceThree.setTextColor(ContextCompat.getColor(getContext(),R.color.indigo));
            binding.choiceQuestion.setText(question.getQuestionText());
            binding.instructionText.setText(question.getInstructions());
            binding.playButton.setOnClickListener((v) -> onPracticeClick(v));
            ArrayList<String> options = question.getOptions();
            binding.choiceOne.setText(options.get(0));
            binding.choiceTwo.setText(options.get(1));
            binding.choiceThree.setText(options.get(2));
            // The tag carries the question index, so optionClickListener knows which slot of
            // selectedAnswers the tap belongs to.
            binding.choiceOne.setTag(questionIndex);
            binding.choiceTwo.setTag(questionIndex);
            binding.choiceThree.setTag(questionIndex);
            // One-based progress, e.g. questionIndex 2 of 5 questions shows "3/5".
            binding.questionProgress.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
            binding.choiceQuestion.setText(question.getQuestionText());
            binding.instructionText.setText(question.getInstructions());
            binding.choiceOne.setOnClickListener(optionClickListener);
            binding.choiceTwo.setOnClickListener(optionClickListener);
            binding.choiceThree.setOnClickListener(optionClickListener);

        } else {
            finishSection(false);
        }
    }

    /**
     * Renders L3 as a typed answer; the next button stays hidden until the watcher below sees
     * non-blank text.
     */
    public final void showTextQuestion() {
        if (questionIndex < questionCount) {
            CambridgeQuestion question = questions.get(questionIndex);
            binding.audioLayout.setVisibility(View.VISIBLE);
            binding.questionLayout.setVisibility(View.VISIBLE);
            binding.answerInputLayout.setVisibility(View.VISIBLE);
            binding.textPartLayout.setVisibility(View.VISIBLE);
            binding.chatContainer.setVisibility(View.GONE);
            binding.matchingPartLayout.setVisibility(View.GONE);
            binding.choicePartLayout.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
            binding.playButton.setOnClickListener((v) -> onRetryClick(v));
            binding.etAnswer.setText("");
            binding.questionProgress.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
            binding.textQuestion.setText(question.getQuestionText());
            binding.etAnswer.setFocusable(true);
            binding.etAnswer.setFocusableInTouchMode(true);
            binding.etAnswer.setClickable(true);
            // For "date" and "time", touch focus is turned off so a tap runs the click listener
            // and opens a picker instead of the keyboard. The pickers only open when the input
            // type set below is InputType.TYPE_NULL, which they check.
            String inputTemplate = question.getAnswerType().trim();
            if (inputTemplate.equalsIgnoreCase("date")) {
                binding.etAnswer.setFocusableInTouchMode(false);
                binding.etAnswer.setOnClickListener((v) -> onDateInputClick(inputTemplate, v));
            }
            if (inputTemplate.equalsIgnoreCase("time")) {
                binding.etAnswer.setFocusableInTouchMode(false);
                binding.etAnswer.setOnClickListener((v) -> onTimeInputClick(inputTemplate, v));
            }
            // The lower-cased answer type picks both the hint text and the input type from the
            // helper class.
            binding.answerHint.setText(CambridgeTestHelper.getInputHint(inputTemplate.toLowerCase(Locale.ENGLISH)));
            binding.etAnswer.setInputType(CambridgeTestHelper.getInputType(inputTemplate.toLowerCase(Locale.ENGLISH)));
            binding.instructionText.setText(question.getInstructions());
            binding.etAnswer.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().trim().equals("")) {
                        binding.nextButton.setVisibility(View.GONE);
                    } else {
                        binding.nextButton.setVisibility(View.VISIBLE);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void afterTextChanged(Editable s) {

                }
            });
            // Moving on records the text under the current index before that index is incremented.
            binding.nextButton.setOnClickListener((v) -> onNextQuestion(v));
        } else {
            finishSection(false);
        }
    }

    /**
     * Renders L2 as a pool of options to be tapped in order; both containers are emptied so views
     * of the previous question do not remain.
     */
    public final void showMatchingQuestion() {
        if (questionIndex < questionCount) {
            CambridgeQuestion question = questions.get(questionIndex);
            options = question.getOptions();
            binding.audioLayout.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.VISIBLE);
            binding.textPartLayout.setVisibility(View.GONE);
            binding.selectedOptionsLabel.setVisibility(View.GONE);
            binding.chatContainer.setVisibility(View.GONE);
            binding.matchingPartLayout.setVisibility(View.VISIBLE);
            binding.choicePartLayout.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
            binding.optionsContainer.removeAllViews();
            binding.selectedOptionsContainer.removeAllViews();
            binding.instructionText.setText(question.getInstructions());
            binding.matchingPrompt.setText(question.getPrompt());
            binding.matchingPrompt.setVisibility(View.VISIBLE);
            binding.matchingPromptHint.setVisibility(View.VISIBLE);
            binding.playButton.setOnClickListener((v) -> onPracticeNextClick(v));
            for (int i = 0; i < options.size(); i++) {
                // Each option is "text#value", e.g. "Hotel # 3" gives text "Hotel" and tag "3"; a
                // string without '#' makes option[1] throw.
                String[] option = options.get(i).split("#");
                addOptionView(option[0].trim(), option[1].trim());
            }
        } else
            finishSection(false);
    }

    /**
     * These views live in the activity's layout, not in this fragment's binding; the start button
     * and the loading indicator are shown in turn.
     */
    public final void showStartButton() {
        activity.findViewById(R.id.tv_start_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.GONE);
    }

    public final void hideStartButton() {
        activity.findViewById(R.id.tv_start_button).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.avi).setVisibility(View.VISIBLE);
    }

    /**
     * LiveData hands a new observer its latest value, so if the player was ready before the start
     * tap the part begins at once.
     */
    public final void observeSuccessState() {
        successLiveData.observe(getViewLifecycleOwner(), this::onSuccessStateChanged);
    }

    /**
     * The network check comes first, so while offline only a toast is shown, whatever the state,
     * until another value is posted. null shows loading, false rebuilds the player and true starts
     * the part.
     */
    private void onSuccessStateChanged(Boolean success) {
        Logger3.debug("Exo: SuccessStateChanged %s", success);
        if (!AppUtils.isNetworkConnected()) {
            me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), R.string.no_internet_try_again, Toast.LENGTH_LONG).show();
        } else if (success == null) {
            // null means loading
            hideStartButton();
            me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), R.string.initializing_audio, Toast.LENGTH_LONG).show();
        } else if (!success) {
            fetchAndPrepareAudio();
        } else {
            showStartButton();
            startPart();
            // A part code with no screen has already left the part and stopped its timer.
            if (viewModel.isRunning()) observeAudioFetch(partCode);
        }
    }

    /**
     * Watches the timer LiveData that startSectionTimer returns; a true value ends the part
     * through onPlaybackFinished.
     */
    public final void observeAudioFetch(String partCode) {
        viewModel.startSectionTimer(partCode).observe(getViewLifecycleOwner(), this::onPlaybackFinished);
    }

    public final void startPart() {
        binding.questionContainer.setVisibility(View.VISIBLE);
        binding.instructions.instructionsLayout.setVisibility(View.GONE);
        viewModel.setRunning(true);
        // Later buffering and ready events post to successLiveData again. Dropping the observer
        // here keeps them from restarting the part. A later player error still rebuilds the player.
        successLiveData.removeObservers(getViewLifecycleOwner());
        successLiveData.observe(getViewLifecycleOwner(), success -> {
            if (Boolean.FALSE.equals(success)) {
                fetchAndPrepareAudio();
            }
        });
        // The part code picks the screen; an unknown code goes straight to the result screen,
        // which also stops the timer.
        switch (partCode) {
            case "L1":
                showListenEndState();
                break;
            case "L2":
                showMatchingQuestion();
                break;
            case "L3":
                showTextQuestion();
                break;
            case "L4":
                showRecordingQuestion();
                break;
            default:
                navigateToResult();
        }
    }

    /**
     * The first start tap replaces the part info with the secure test notice, e.g. a ten-minute
     * limit reads "For the next 10 minutes, you will be taking a secure test", and rebinds the
     * button so the second tap starts listening.
     */
    private void onInstructionClick(View view) {
        AppUtils.playSound(R.raw.button);
        binding.instructions.partInfoLayout.setVisibility(View.GONE);
        binding.instructions.secureTestLayout.setVisibility(View.VISIBLE);
        binding.instructions.secureTestIcon.setImageResource(R.drawable.cambridge_listening_new);
        binding.instructions.secureTestMessage.setText(String.format(Locale.ENGLISH, "For the next %d minutes, you will be taking a secure test", viewModel.getTimeLimitMinutes(partCode)));
        binding.instructions.startButton.setOnClickListener((v) -> onStartListening(v));
    }

    /**
     * Only subscribes to player readiness; the questions appear once a ready state arrives.
     */
    private void onStartListening(View v) {
        AppUtils.playSound(R.raw.button);
        observeSuccessState();
    }

    private void onDateInputClick(String inputTemplate, View v) {
        showDatePicker((EditText) v, inputTemplate);
    }

    private void onTimeInputClick(String inputTemplate, View v) {
        showTimePicker((EditText) v, inputTemplate);
    }

    /**
     * The tag set when the row was inflated selects the audio, so an earlier row's button replays
     * that row's clip, not the current one.
     */
    private void onListenClick(AVLoadingIndicatorView avLoadingIndicatorView, View v) {
        v.setClickable(false);
        currentAudioView = avLoadingIndicatorView;
        progressBar.setVisibility(View.VISIBLE);
        playAudioAt(v, (Integer) v.getTag());
    }

    private void onRetryClick(View v) {
        currentAudioView = binding.audioLoadingView;
        binding.audioProgress.setVisibility(View.VISIBLE);
        playAudioAt(v, questionIndex);
    }

    private void onExitClick(View v) {
        AppUtils.playSound(R.raw.button);
        navigateToResult();
    }

    /**
     * Audio is paused and the answer saved under the current index before moving on; past the last
     * question showTextQuestion ends the section.
     */
    private void onNextQuestion(View view) {
        AppUtils.playSound(R.raw.button);
        stopPlayback();
        viewModel.recordTextAnswer(questionIndex, binding.etAnswer.getText().toString());
        questionIndex++;
        showTextQuestion();
    }

    /**
     * Resets the cursor and shows the instructions panel while hiding the questions;
     * fillQuestionCount must return at least two strings, title and subtitle.
     */
    public final void setupListenPart() {
        questionIndex = 0;
        binding.instructions.partInfoLayout.setVisibility(View.VISIBLE);
        binding.instructions.secureTestLayout.setVisibility(View.GONE);
        String[] title = viewModel.fillQuestionCount(partCode);
        binding.instructions.instructionsLayout.setVisibility(View.VISIBLE);
        // Builds the heading from the listening string and the view model's part number with "%s
        // Part %d".
        binding.instructions.partTitle.setText(String.format(Locale.ENGLISH, "%s Part %d", getText(R.string.listening), viewModel.getQuestionNumber()));
        binding.instructions.partIcon.setImageResource(R.drawable.cambridge_listening_new);
        binding.instructions.titleText.setText(title[0]);
        binding.instructions.subtitleText.setText(title[1]);
        binding.questionContainer.setVisibility(View.GONE);
        binding.instructions.startButton.setOnClickListener((v) -> onInstructionClick(v));
        Picasso.get().load(R.drawable.title_back_round).into(binding.instructions.backIcon);
        binding.instructions.backButton.setOnClickListener((v) -> onExitClick(v));

    }

    /**
     * Listen button and progress bar of the most recently inflated L1 row; they stay null for
     * other parts, which is why audio code checks them.
     */
    public TextView listenButton;
    public View currentAudioView;
    public ProgressBar progressBar;
    /**
     * Today's date, read each time the date picker opens and used as its starting selection.
     */
    public int month;
    public int dayOfMonth;
    public int year;

    /**
     * Appends one chat row per L1 question to chatContainer; earlier rows stay on screen and stay
     * tappable. Each row needs three options, and its listen button and options carry the row's
     * question index as tag.
     */
    public final void inflateListenLayout() {
        if (questionIndex < questionCount) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View listenLayout = inflater.inflate(R.layout.cambridge_chat_fragment, null);
                LinearLayout chatLayout = listenLayout.findViewById(R.id.ll_chat_listen_part);
                listenButton = listenLayout.findViewById(R.id.tv_listen_button);
                TextView listenQuestion = listenLayout.findViewById(R.id.tv_listen_question);
                AVLoadingIndicatorView avLoadingIndicatorView = listenLayout.findViewById(R.id.avi_time);
                progressBar = listenLayout.findViewById(R.id.listen_progress_bar);
                TextView tv1 = listenLayout.findViewById(R.id.tv_option1);
                TextView tv2 = listenLayout.findViewById(R.id.tv_option2);
                TextView tv3 = listenLayout.findViewById(R.id.tv_option3);
                TextView progressText = listenLayout.findViewById(R.id.tv_ques_progress_text);
                CambridgeQuestion question = questions.get(questionIndex);
                binding.instructionText.setText(question.getPrompt());
                listenButton.setTag(questionIndex);
                // The last question shows its text instead of the chat part
                if (questionIndex == questionCount - 1) {
                    listenQuestion.setVisibility(View.VISIBLE);
                    chatLayout.setVisibility(View.GONE);
                    listenQuestion.setText(question.getQuestionText());
                }
                listenButton.setOnClickListener((v) -> onListenClick(avLoadingIndicatorView, v));
                ArrayList<String> options = question.getOptions();
                tv1.setText(options.get(0));
                tv1.setTag(questionIndex);
                tv2.setText(options.get(1));
                tv2.setTag(questionIndex);
                tv3.setText(options.get(2));
                tv3.setTag(questionIndex);
                tv1.setOnClickListener(optionClickListener);
                tv2.setOnClickListener(optionClickListener);
                tv3.setOnClickListener(optionClickListener);
                progressText.setText(String.format(Locale.ENGLISH, "%d/%d", questionIndex + 1, questionCount));
                binding.chatContainer.addView(listenLayout);
                binding.nextButton.setVisibility(View.GONE);
                // Posted so the scroll runs after the new row is laid out; scrolling at once would
                // stop short of it.
                binding.scrollView.post(() -> scrollToBottom());
            }
        } else {
            finishSection(false);
        }
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * A null list only logs an error. Otherwise any old player is released and a new one is built,
     * pairing URL i with the id of question i, so more URLs than questions would throw.
     */
    private void preparePlayer(ArrayList<String> audioURLs) {
        if (audioURLs != null) {
            releaseAudio();
            exoPlayer = new SimpleExoPlayer.Builder(ApplicationClass.getInstance()).build();
            for (int i = 0; i < audioURLs.size(); i++) {
                Logger3.debug("Exo: Adding media item %s", i + 1);
                MediaItem mediaItem =
                        new MediaItem.Builder().setUri(audioURLs.get(i)).setMediaId(questions.get(i).questionId).build();
                exoPlayer.addMediaItem(mediaItem);
            }
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    Logger3.debug("Exo: PlaybackStateChanged");
                    // Only buffering and ready are forwarded; other states post nothing. postValue
                    // delivers on the main thread after the callback returns.
                    switch (state) {
                        case Player.STATE_BUFFERING:
                            successLiveData.postValue(null);
                            break;
                        case Player.STATE_READY:
                            successLiveData.postValue(true);
                            break;
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Logger3.debug("Exo: isPlayingChanged");
                    // Playback also stops while the player stalls for buffering; that case is
                    // skipped so the loading views stay up. Other stops, such as the pause at the
                    // end of a clip, reset the views once, guarded by playing.
                    if (isPlaying) {
                        playing = true;
                    } else {
                        if (playing && (exoPlayer == null || exoPlayer.getPlaybackState() != Player.STATE_BUFFERING)) {
                            stopPlayback();
                            playing = false;
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Logger3.debug("Exo: Player error");
                    // An anonymous ArrayMap subclass filled in its initializer carries the error
                    // details to logAudioError.
                    logAudioError(new ArrayMap<String, Object>() {
                        {
                            put("source", "onExoplayerErrorListener");
                            put("code", error.errorCode);
                            put("extra", error.getMessage());
                            put("name", error.getErrorCodeName());
                        }
                    });
                    // false reaches the observer added in startPart or onSuccessStateChanged, and
                    // either of them rebuilds the player through fetchAndPrepareAudio.
                    successLiveData.postValue(false);
                }
            });
            // Each clip stops at its own end, so one question's audio does not run into the next.
            exoPlayer.setPauseAtEndOfMediaItems(true);
            exoPlayer.prepare();
            Logger3.debug("Exo: Preparing playlist");
        } else {
            logAudioError(new ArrayMap<String, Object>() {
                {
                    put("source", "nullAudioURLsList");
                }
            });
        }

    }

    /**
     * Re-enables the play controls the failed attempt disabled, then adds the current question's
     * id and audio file name. If the cursor is past the end, e.g. 5 of 5 questions, "5 from 5" is
     * stored under invalidIndex instead.
     */
    public final void logAudioError(ArrayMap<String, Object> params) {
        if (currentAudioView != null) {
            currentAudioView.setVisibility(View.INVISIBLE);
        }
        if (listenButton != null) {
            listenButton.setClickable(true);
        }
        binding.playButton.setClickable(true);
        me.drakeet.support.toast.ToastCompat.makeText(ApplicationClass.getInstance(), "Error fetching audio. Please try again.", Toast.LENGTH_LONG).show();
        if (questions != null && !questions.isEmpty()) {
            if (questionIndex < questions.size()) {
                params.put("questionID", questions.get(questionIndex).questionId);
                params.put("audioFileName", questions.get(questionIndex).audioFileName);
            } else
                params.put("invalidIndex", questionIndex + " from " + questions.size());
        }
        Logger3.debug(params.toString());
        viewModel.sendEvent("audioError", params);
    }

    /**
     * The value goes in the tag, the text on screen; a tap moves the option into the selected list
     * through answerClickListener. Minimum height is 8% of the screen, e.g. 1920 * 8 / 100 = 153
     * px with integer division.
     */
    public final void addOptionView(String optionText, String optionValue) {
        TextView option = new TextView(activity);
        option.setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
        option.setTag(optionValue.trim());
        option.setMinimumHeight(screenHeight * 8 / 100);
        option.setPadding(15, 15, 15, 15);
        option.setText(String.format(" %s ", optionText));
        option.setTextSize(15f);
        option.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        option.setTypeface(typeface);
        option.setIncludeFontPadding(false);
        option.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        option.setOnClickListener(answerClickListener);
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        optionParams.gravity = Gravity.START;
        optionParams.gravity = Gravity.CENTER_VERTICAL;
        optionParams.setMargins(7, 7, 7, 7);
        binding.optionsContainer.addView(option, optionParams);
    }

    /**
     * Shared by L1 rows and L4 buttons. Each tap walks the tapped view's siblings, highlights it
     * and resets the rest, and stores its child position i as the answer for the question in its
     * tag.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup optionsLayout = (ViewGroup) v.getParent();
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                optionsLayout.getChildAt(i).setOnClickListener(null);
                if (optionsLayout.getChildAt(i) == v) {
                    selectedView = optionsLayout.getChildAt(i);
                    // First answer for a question with tag 0: size is 0, so i is added at position
                    // questionIndex; a second tap on that question finds size 1 and overwrites
                    // slot 0 instead.
                    if (((int) v.getTag()) == selectedAnswers.size()) {
                        selectedAnswers.add(questionIndex, i);
                    } else
                        selectedAnswers.set((int) v.getTag(), i);
                    viewModel.saveOptionAnswer((int) v.getTag(), i);
                    selectedView.setBackgroundResource(R.drawable.cambridge_blue_button_4dp);
                    ((TextView) selectedView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                } else {
                    optionsLayout.getChildAt(i).setBackgroundResource(R.drawable.rounded_btn_indigo_stroke_4dp);
                    ((TextView) optionsLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo));
                }
                optionsLayout.getChildAt(i).setOnClickListener(this);
            }
            // In L1 the last question and all L4 questions need the confirm button; on other L1
            // rows a tap on the current row's option moves on at once, while a tap on an earlier
            // row only changes its stored answer.
            if (!partCode.equals("L1") || questionIndex == questionCount - 1) {
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.nextButton.setOnClickListener((view) -> onConfirmClick(view));
            } else {
                if (Integer.parseInt(v.getTag().toString().trim()) == questionIndex) {
                    stopPlayback();
                    questionIndex++;
                    inflateListenLayout();
                }
            }
        }

        // Both branches step the cursor; on the last question the next render sees questionIndex
        // == questionCount and finishes the section.
        private void onConfirmClick(View view) {
            AppUtils.playSound(R.raw.button);
            stopPlayback();
            if (partCode.equals("L1")) {
                questionIndex++;
                inflateListenLayout();
            } else {
                questionIndex++;
                showRecordingQuestion();
            }
        }
    };

    /**
     * Pauses rather than releases, keeping the playlist and position so playAudioAt can seek again
     * without rebuilding.
     */
    public final void stopPlayback() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        resetAudioViews();
    }
    /**
     * Opens only for a TYPE_NULL field with a "date" answer type and hides the keyboard the tap
     * may have raised. The picker starts at today.
     */
    public final void showDatePicker(EditText editText, String inpQuestDate) {
        if (editText.getInputType() == InputType.TYPE_NULL && inpQuestDate.equalsIgnoreCase("date")) {
            //hide keyboard which default appears on edit text click
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            // Kept in a field so onPlaybackFinished can close it when the timer ends.
            datePickerDialog = new DatePickerDialog(activity, R.style.calender_alert_dialog,
                    (view, year1, monthOfYear, dayOfMonth) -> {
                        String month = null;
                        switch (monthOfYear) {
                            case 0:
                                month = "Jan";
                                break;
                            case 1:
                                month = "Feb";
                                break;
                            case 2:
                                month = "Mar";
                                break;
                            case 3:
                                month = "Apr";
                                break;
                            case 4:
                                month = "May";
                                break;
                            case 5:
                                month = "Jun";
                                break;
                            case 6:
                                month = "Jul";
                                break;
                            case 7:
                                month = "Aug";
                                break;
                            case 8:
                                month = "Sep";
                                break;
                            case 9:
                                month = "Oct";
                                break;
                            case 10:
                                month = "Nov";
                                break;
                            case 11:
                                month = "Dec";
                                break;
                        }
                        // Writes day and short month only; choosing 5 March gives monthOfYear 2
                        // and the text "5-Mar", and the chosen year is not used.
                        binding.etAnswer.setText(String.format(Locale.ENGLISH, "%d-%s", dayOfMonth, month));
                    }, year, month, dayOfMonth);
            datePickerDialog.setTitle("Select date");
            datePickerDialog.show();
        }
    }

    /**
     * Opens only for a TYPE_NULL field with a "time" answer type. The dialog shows a 12-hour
     * clock, starting at the current time.
     */
    public final void showTimePicker(EditText editText, String inpQuestDate) {
        if (editText.getInputType() == InputType.TYPE_NULL && inpQuestDate.equalsIgnoreCase("time")) {
            //hide keyboard which default appears on edit text click
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            final Calendar c = Calendar.getInstance();
            int myHour = c.get(Calendar.HOUR_OF_DAY);
            int myMinute = c.get(Calendar.MINUTE);
            TimePickerDialog tpd = new TimePickerDialog(activity, R.style.calender_alert_dialog,
                    (view, hourOfDay, minute) -> setTimeText(editText, view, hourOfDay, minute), myHour,
                    myMinute, false);
            tpd.show();
        }
    }

    public DatePickerDialog datePickerDialog;

    /**
     * Writes a 24-hour, zero-padded value: 2:05 PM arrives as hourOfDay 14 and becomes "14:05".
     */
    public static void setTimeText(EditText editText, TimePicker view, int hourOfDay, int minute) {
        editText.setText(String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute));
    }

    /**
     * Plays the current question's clip through the shared audio bar, as onRetryClick and
     * onPracticeNextClick do.
     */
    private void onPracticeClick(View v) {
        currentAudioView = binding.audioLoadingView;
        binding.audioProgress.setVisibility(View.VISIBLE);
        playAudioAt(v, questionIndex);
    }

    private void onPracticeNextClick(View v) {
        currentAudioView = binding.audioLoadingView;
        binding.audioProgress.setVisibility(View.VISIBLE);
        playAudioAt(v, questionIndex);
    }

    /**
     * Handles taps on L2 pool options. A framed copy with a delete icon is appended to the
     * selected list, so the list's order is the order of the taps.
     */
    public final View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The time is stored even for taps that are dropped, so tapping every 400 ms keeps
            // dropping taps after the first.
            long clicked = SystemClock.uptimeMillis();
            long elapsed = clicked - lastClickTime;
            lastClickTime = clicked;
            // Ignore taps that follow the previous one within 500 ms
            if (elapsed <= 500)
                return;
            binding.selectedOptionsLabel.setVisibility(View.VISIBLE);
            binding.selectedOptionsContainer.setVisibility(View.VISIBLE);
            selectedOptionView = (TextView) v;
            selectedOptionView.setClickable(false);
            String optionValue = ((TextView) v).getText().toString();
            final FrameLayout selectedOptionLayout = new FrameLayout(activity);
            // The frame keeps the option's value tag, which onDoneClick reads and onDeleteAnswer
            // uses to restore the option.
            selectedOptionLayout.setTag(selectedOptionView.getTag());
            final RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            selectedOptionLayout.setLayoutParams(linearLayoutParams);
            selectedOptionLayout.setPadding(15, 15, 15, 15);
            linearLayoutParams.setMargins(7, 7, 7, 7);
            selectedOptionLayout.setMinimumHeight(screenHeight * 8 / 100);
            selectedOptionLayout.setBackgroundResource(R.drawable.grey_stroke_rounded_rect);

            final TextView selectedOption = new TextView(activity);
            selectedOption.setMinHeight(screenHeight * 6 / 100);
            selectedOption.setTextSize(15);
            selectedOption.setText(optionValue);
            selectedOption.setTypeface(typeface);
            selectedOption.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            selectedOption.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_primary_text));
            selectedOption.setVisibility(View.VISIBLE);
            selectedOptionLayout.setOnClickListener(deleteClickListener);
            ImageView deleteImage = new ImageView(activity);
            Picasso.get().load(R.drawable.cross_delete).into(deleteImage);
            // The delete icon is 2% of the screen height square, and the text is kept 3% from the
            // right edge so it does not run under the icon.
            FrameLayout.LayoutParams deleteImageParams = new FrameLayout.LayoutParams(screenHeight * 2 / 100, screenHeight * 2 / 100,
                    Gravity.END | Gravity.CENTER_VERTICAL);
            deleteImageParams.setMargins(7, 0, 0, 0);
            FrameLayout.LayoutParams selectedOptionParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            selectedOptionParams.setMargins(0, 0, screenHeight * 3 / 100, 0);
            selectedOptionLayout.addView(selectedOption, selectedOptionParams);
            selectedOptionLayout.addView(deleteImage, deleteImageParams);
            binding.selectedOptionsContainer.addView(selectedOptionLayout);
            // The original option is disabled at once but hidden only after 350 ms.
            new Handler().postDelayed(() -> hideSelectedOptionView(), 350);

            // Once every option has been placed, the prompt is hidden and the done button shown.
            if (binding.selectedOptionsContainer.getChildCount() > 0 && binding.selectedOptionsContainer.getChildCount() == options.size()) {
                binding.matchingPrompt.setVisibility(View.GONE);
                binding.matchingPromptHint.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.nextButton.setOnClickListener((view) -> onDoneClick(view));
            }
        }

        private void hideSelectedOptionView() {
            selectedOptionView.setVisibility(View.GONE);
        }

        // Reads the tags in selection order and subtracts one, so values are taken as one-based;
        // tags "3", "1", "2" give [2, 0, 1]. A tag that is not a number makes parseInt throw.
        private void onDoneClick(View view) {
            AppUtils.playSound(R.raw.button);
            stopPlayback();
            ArrayList<Integer> value = new ArrayList<>(5);
            for (int i = 0; i < binding.selectedOptionsContainer.getChildCount(); i++) {
                value.add(Integer.parseInt(binding.selectedOptionsContainer.getChildAt(i).getTag().toString().trim()) - 1);
            }
            viewModel.recordOrderAnswer(questionIndex, value);
            questionIndex++;
            showMatchingQuestion();
        }
    };

    /**
     * Attached to each selected frame, so tapping anywhere on it, not only the icon, removes the
     * selection.
     */
    public final View.OnClickListener deleteClickListener = (View view) -> onDeleteAnswer(view);

    /**
     * Puts the option back at the end of the pool with the frame's text and value, removes the
     * frame, and hides the done button again if fewer options than the total are selected.
     */
    private void onDeleteAnswer(View view) {
        addOptionView(((TextView) ((FrameLayout) view).getChildAt(0)).getText().toString(), view.getTag().toString());
        ((ViewGroup) view.getParent()).removeView(view);
        if (binding.selectedOptionsContainer.getChildCount() != options.size()) {
            binding.nextButton.setVisibility(View.GONE);
            binding.matchingPrompt.setVisibility(View.VISIBLE);
            binding.matchingPromptHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fired when the section timer reports the end; an open date picker is cancelled first so its
     * callback does not write into the answer field after the part has moved on.
     */
    private void onPlaybackFinished(Boolean finished) {
        if (finished) {
            if (datePickerDialog != null && datePickerDialog.isShowing()) {
                datePickerDialog.cancel();
            }
            finishSection(true);
        }
    }

}
