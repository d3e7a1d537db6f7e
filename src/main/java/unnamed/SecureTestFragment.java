/*
 * Fragment that runs one timed writing task. onCreateView shows an intro panel, Continue opens a
 * secure-test prompt, and Start calls initTest, which shows the test layout, renders the bullet
 * points and observes the section timer. Typing updates a word count and reveals Submit at 50
 * words. Either Submit or a true timer result saves the answer, finishes the section and replaces
 * this fragment through openHome. A global layout listener resizes the content area while the soft
 * keyboard is open, and key listeners route Back to openHome.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SecureTestFragment extends Fragment {

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of that activity shares
     * this instance, along with its questions and timer.
     */
    public CambridgeTestViewModel viewModel;
    public String sectionCode;
    /**
     * Taken from viewModel.questions; only the first question is read, so the list must not be
     * empty.
     */
    public List<CambridgeQuestion> items;
    public CambridgeWritingQuestionFragmentBinding binding;

    /**
     * Used by openHome for the fragment transaction and by onDestroyView; openHome does nothing to
     * navigation when it is null.
     */
    public FragmentActivity activity;

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = this::updateKeyboardHeight;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.cambridge_writing_question_fragment, container, false);
        View root = binding.getRoot();
        // The weak reference is read at once, so this field keeps an ordinary reference to
        // whatever getActivity returned.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("practice_writing");
        items = viewModel.questions;
        // items.get(0) throws IndexOutOfBoundsException if the view model holds no questions.
        sectionCode = items.get(0).getSectionCode();
        bindQuestion();
        viewModel.setReviewMode(false);
        // Removed again in onDestroyView; otherwise the listener would keep calling
        // updateKeyboardHeight after the view is gone.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        binding.edEnterWords.setOnTouchListener((v, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            if (v.getId() == R.id.ed_enter_words) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Allow the touch request for parent scroll on touch of child view
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor and scrolling its text.
            return false;
        });

        return root;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no view yet, neither key listener is attached.
        if (getView() == null) {
            return;
        }

        binding.edEnterWords.setOnKeyListener(onKeyListener);

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The root view must be focusable and focused to receive key events, so Back can reach
        // onBackKey.
        getView().setOnKeyListener(this::onBackKey);

    }

    /**
     * Consumes BACK on both key-down and key-up while the edit text has the key focus, so Back
     * only moves focus and does not reach onBackKey. Other keys return false.
     */
    public final View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                v.requestFocus();
                return true;
        }
        return false;
    };

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only key-up triggers openHome; the matching key-down returns false, so openHome runs
        // once per press.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            openHome();
            return true;
        }
        return false;
    }

    /**
     * Treats the keyboard as open when the visible frame ends more than 15% above the root's
     * height. For example, with a screen height of 2000 and r.bottom at 1200 the gap of 800
     * exceeds 300, giving a container height of 800. With r.bottom at 1900 the gap of 100 does
     * not, giving 1800.
     */
    private void updateKeyboardHeight() {
        Rect r = new Rect();
        try {
            binding.rootLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.rootLayout.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // If keypad is shown, the r.bottom is smaller than that before.
            double keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                binding.contentContainer.getLayoutParams().height = (int) ((double) screenHeight * 0.4);
            } else {
                // keyboard is closed
                binding.contentContainer.getLayoutParams().height = (int) ((double) screenHeight * 0.9);
            }
        } catch (NullPointerException np) {
            // A NullPointerException from the binding or layout params is only printed, and the
            // height is left as it was.
            np.printStackTrace();
        }

    }

    private void onSubmitResult(Boolean success) {
        // Only true saves, as a timeout exit; false is ignored, and a null value would throw when
        // unboxed.
        if (success) {
            saveAndExit(true);
        }
    }

    private void onSubmitClicked(View view) {
        AppUtils.playSound(R.raw.button);
        // A manual submit passes false, marking the section as finished before time ran out.
        saveAndExit(false);
    }

    /**
     * Counts runs of non-whitespace characters. For example, "  hi  there " gives 2 and "" gives
     * 0. A null text throws NullPointerException.
     */
    public static long countWords(String text) {
        // Start as if preceded by whitespace so the first word is counted
        boolean spaceChar = true;
        long wordCount = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                spaceChar = true;
            } else if (spaceChar) {
                spaceChar = false;
                wordCount++;
            }
        }
        return wordCount;
    }

    public final void bindQuestion() {
        binding.introLayout.instructionsPanel.setVisibility(View.VISIBLE);
        binding.introLayout.securePanel.setVisibility(View.GONE);
        // The returned array must hold at least two entries, because indexes 0 and 1 fill the two
        // info texts.
        String[] filterQuestion = viewModel.fillQuestionCount(sectionCode);
        binding.introLayout.introContainer.setVisibility(View.VISIBLE);
        // The question number is concatenated into the format string, and the localized "writing"
        // text fills %s.
        binding.introLayout.tvTitle.setText(String.format(Locale.ENGLISH, "%s Part " + viewModel.getQuestionNumber(), getText(R.string.writing)));
        binding.introLayout.ivSectionIcon.setImageResource(R.drawable.cambridge_writing_new);
        binding.testLayout.setVisibility(View.GONE);
        binding.introLayout.tvPrimaryInfo.setText(filterQuestion[0]);
        binding.introLayout.tvSecondaryInfo.setText(filterQuestion[1]);
        // Continue is wired to the secure prompt first; showSecureTestPrompt rebinds the same
        // button to start the test, making it a two-step flow.
        binding.introLayout.btnContinue.setOnClickListener(this::showSecureTestPrompt);
        Picasso.get().load(R.drawable.title_back_round).into(binding.introLayout.ivBack);
        binding.introLayout.btnExit.setOnClickListener(this::onExitClicked);
    }

    public final void initTest() {
        binding.testLayout.setVisibility(View.VISIBLE);
        binding.introLayout.introContainer.setVisibility(View.GONE);
        viewModel.setRunning(true);
        // The lifecycle owner is set so LiveData used by the layout's bindings updates while the
        // view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The duration goes through its string form into Integer.parseInt, so it must be integral
        // and within int range, or a NumberFormatException is thrown.
        binding.timerProgress.setMax(Integer.parseInt(String.valueOf(viewModel.getDurationMillis(sectionCode))));
        // Only sections W1 and W2 render a question; any other code returns home at once and never
        // starts observing the timer.
        switch (sectionCode) {
            case "W1":
            case "W2":
                bindBulletPoints();
                break;
            default:
                openHome();
                return;
        }

        observeResult();
    }

    private void showSecureTestPrompt(View view) {
        AppUtils.playSound(R.raw.button);
        binding.introLayout.instructionsPanel.setVisibility(View.GONE);
        binding.introLayout.securePanel.setVisibility(View.VISIBLE);
        binding.introLayout.ivSecureIcon.setImageResource(R.drawable.cambridge_writing_new);
        // %d needs an integral minute count from getTimeLimitMinutes, or String.format throws.
        binding.introLayout.tvSecureMessage.setText(String.format(Locale.ENGLISH, "For the next %d minutes, you will be taking a secure test", viewModel.getTimeLimitMinutes(sectionCode)));
        binding.introLayout.btnContinue.setOnClickListener(this::onStartClicked);
    }

    private void onStartClicked(View view) {
        AppUtils.playSound(R.raw.button);
        initTest();
    }

    private void onExitClicked(View view) {
        AppUtils.playSound(R.raw.button);
        openHome();
    }


    public final void bindBulletPoints() {
        // The answer box is cleared first, so a re-bound question starts with no text and a word
        // count of zero.
        binding.edEnterWords.setText("");
        CambridgeQuestion item = items.get(0);
        // With a null heading, tvHeading keeps whatever text it already had.
        if (item.getHeading() != null) {
            binding.tvHeading.setText(item.getHeading());
        }
        binding.tvQuestion.setText(item.getQuestionText());
        binding.tvInstructions.setText(item.getInstructions());
        // Newlines are removed, the text is split on '^' and the first piece, the text before the
        // first caret, is dropped. For example, "Intro^one\n^two" yields the bullets "one" and
        // "two". Text with no caret yields no bullets.
        String text = item.getBulletPoints().replace("\n", "");
        String[] list = text.split("\\^");
        List<String> strings = new ArrayList<>(Arrays.asList(list).subList(1, list.length));
        for (String b : strings) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView bullet = new ImageView(getContext());
            bullet.setImageResource(R.drawable.cambridge_bullet_grey_circle);
            // Sizes and margins here are raw pixels: a 25x25 icon with a 25-pixel top margin to
            // line it up with the padded text beside it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
            params.setMargins(0, 25, 8, 0);
            bullet.setLayoutParams(params);
            linearLayout.addView(bullet);

            TextView bulletText = new TextView(getContext());
            bulletText.setText(b);
            bulletText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            bulletText.setTextSize(16f);
            bulletText.setPadding(5, 10, 0, 3);
            bulletText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_primary_text));
            linearLayout.addView(bulletText);

            binding.bulletContainer.addView(linearLayout);
        }

        binding.edEnterWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvWordCount.setText(String.format(Locale.ENGLISH, "0%d Word", countWords(s.toString())));
                // Exactly one word gets the singular label; every other count, including 0, gets
                // the plural, such as "0 Words" or "3 Words".
                if (countWords(s.toString()) == 1) {
                    binding.tvWordCount.setText(String.format(Locale.ENGLISH, "%d Word", countWords(s.toString())));
                } else {
                    binding.tvWordCount.setText(String.format(Locale.ENGLISH, "%d Words", countWords(s.toString())));
                }
                // Submit stays hidden until the text holds at least 50 words and hides again if
                // the count drops below 50.
                if (!s.toString().equals("") && countWords(s.toString()) >= 50) {
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
    }

    public final void observeResult() {
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed; a true value ends the test as timed out.
        viewModel.startSectionTimer(sectionCode).observe(getViewLifecycleOwner(), this::onSubmitResult);
    }

    public final void saveAndExit(boolean isTimeOver) {
        // The answer is recorded before finishSection so that the finished section includes it;
        // openHome then stops the timer and leaves.
        viewModel.recordAnswer(binding.edEnterWords.getText().toString());
        viewModel.finishSection(isTimeOver);
        openHome();
    }

    public final void openHome() {
        // The timer is stopped even when there is no activity to navigate with.
        viewModel.stopTimer();
        FragmentActivity activity = this.activity;
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cambridge_container, new FragmentSwitchCallbacks());
            // commitAllowingStateLoss lets the replacement go through after the activity has saved
            // its state, for example when the timer fires while the app is in the background.
            transaction.commitAllowingStateLoss();
        }
    }
}
