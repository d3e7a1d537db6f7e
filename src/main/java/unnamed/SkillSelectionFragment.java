/*
 * Fragment that lists the test skills with each one's progress and lets the user start one.
 * onCreateView binds the layout and takes the activity-scoped CambridgeTestViewModel. When
 * isPurchased emits true, loadSkills observes saved answers, and populateSkills builds one row per
 * exam type, only once per view. Tapping an incomplete row, or any row in practice mode, stores
 * the skill and swaps FragmentSwitchCallbacks into cambridge_container. The toolbar back button
 * and the hardware back key both restart HomePageActivity in a cleared task.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

public class SkillSelectionFragment extends Fragment {

    public StartSkillSelectionTestPageBinding binding;
    public CambridgeTestViewModel viewModel;
    public FragmentActivity activity;
    /**
     * Guards populateSkills so rows are added once per view even when saved answers emit again;
     * onCreateView resets it to false.
     */
    public boolean skillsShown;
    /**
     * Indexed by row position, so the exam types list can have at most four entries, in this icon
     * order; a fifth entry would throw ArrayIndexOutOfBoundsException.
     */
    public final int[] skillIcons = {
            R.drawable.cambridge_reading_new,
            R.drawable.cambridge_listening_new,
            R.drawable.cambridge_speaking_new,
            R.drawable.cambridge_writing_new};

    private void openSkill(String skill, View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.trackButtonClick(viewModel.getActivityType() + "_start");
        Logger3.log("Set selected skill %s", skill);
        // The skill is stored in the shared view model before the transaction, so it is already
        // set when the replacement fragment is created.
        viewModel.setCurrentSkill(skill);

        activity.findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cambridge_container, new FragmentSwitchCallbacks());
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost of the change being lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        // Replace the fragment with new instance
    }

    private void onStartClick(View view) {
        AppUtils.playSound(R.raw.button);
        openHome();
    }


    private void populateSkills(LinearLayout mainLayout, LayoutInflater inflater, List skills) {
        // Null answers leave nothing to show yet, and skillsShown stops a second emission from
        // appending duplicate rows.
        if (skills == null || skillsShown) {
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        skillsShown = true;
        viewModel.loadScores(skills);
        for (int count = 0; count < viewModel.getExamTypes().size(); ++count) {
            String skill = (String) viewModel.getExamTypes().get(count);

            // Inflated without a parent, so layout attributes on the row's root are ignored and
            // addView supplies default LinearLayout params.
            View childView = inflater.inflate(R.layout.item_skill_select_page, null);
            LinearLayout skillProgressLayout = childView.findViewById(R.id.ll_skill_progress);
            ProgressBar progressBar = childView.findViewById(R.id.pb_user_skill_progress);
            TextView partsCompleted = childView.findViewById(R.id.tv_parts_completed);
            TextView skillName = childView.findViewById(R.id.skill_name);
            TextView test = childView.findViewById(R.id.skill_start_test_button);
            ImageView tick = childView.findViewById(R.id.skill_tick_completed);
            ImageView skillIcon = (ImageView) childView.findViewById(R.id.iv_skill);
            skillIcon.setImageResource(skillIcons[count]);
            skillName.setText(skill);
            mainLayout.addView(childView);

            int questionsExpected = viewModel.repository.getSkillCount(skill);
            int questionsDone = viewModel.countCompletedParts(skill, questionsExpected);

            boolean isIncomplete = false;


            // There are three states: all parts done shows the tick, some done shows the progress
            // bar with an x/y count, and none done shows the start button. A skill with zero
            // expected parts counts as complete.
            if (questionsDone == questionsExpected) {
                tick.setVisibility(View.VISIBLE);

                // completed
            } else {
                if (questionsDone > 0) {

                    skillProgressLayout.setVisibility(View.VISIBLE);
                    // The float cast avoids integer division: 3 of 5 gives 0.6 × 100 = 60, where
                    // int division would give 0.
                    progressBar.setProgress((int) (((float) questionsDone / questionsExpected) * 100));
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale, e.g.
                    // "3/5".
                    partsCompleted.setText(String.format(Locale.ENGLISH, "%d/%d", questionsDone, questionsExpected));
                } else {
                    test.setVisibility(View.VISIBLE);
                }

                isIncomplete = true;
            }
            // Practice mode keeps every row open; otherwise a completed row is dimmed and only
            // reports that it is done.
            if (this.viewModel.isPracticeMode() || isIncomplete) {
                childView.setOnClickListener(clicked -> this.openSkill(skill, clicked));

            } else {
                childView.setAlpha(0.6F);
                childView.setOnClickListener(clicked -> this.onCompletedClick(clicked));

            }


        }
    }

    private void onCompletedClick(View view) {
        AppUtils.playSound(R.raw.button);
        ToastCompat.makeText(activity, "You have already completed this section", 1).show();
    }

    /**
     * Tells the touched view's parent not to intercept this gesture, and returns false so the view
     * still handles the event itself.
     */
    public static boolean onScrollTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void onSkillsFetched(Boolean isFetched) {
        // Unboxes the Boolean, so a null emission throws NullPointerException; false shows a
        // network error toast instead of loading.
        if (isFetched) {
            loadSkills();
        } else
            ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", 1).show();
    }

    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        {
            // Only the key-up of Back is consumed, even when activity is null; key-down and other
            // keys return false and pass on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (activity != null) openHome();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_skill_selection_test_page, container, false);
        skillsShown = false;
        View view = binding.getRoot();
        activity = (FragmentActivity) new WeakReference<>(this.getActivity()).get();
        // Scoped to the activity, so every fragment in it that asks for CambridgeTestViewModel
        // shares this instance and its state.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        AppUtils.logErrorMessage("Cambridge Skill selection page");
        Logger3.log("Cambridge Skill selection page");
        Picasso.get().load(R.drawable.title_back_round).into(binding.toolbar.backIcon);

        if (viewModel.isPracticeMode()) {
            binding.toolbar.title.setText(String.valueOf(this.getText(R.string.practice_activities)));
        } else {
            binding.toolbar.title.setText(String.valueOf(this.getText(R.string.start_test)));

        }

        binding.toolbar.backButton.setOnClickListener(v -> this.onStartClick(v));
        // Embedded practice-test mode scrolls the host page to the top, hides its title, collapses
        // the app bar to zero height and hides it, and routes the host scroll view's touches
        // through onScrollTouch.
        if (getArguments() != null && getArguments().containsKey("openPracticeTest")) {
            activity.findViewById(R.id.sv_home_scroll).scrollTo(0, 0);
            activity.findViewById(R.id.tv_page_title).setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.appBar.getLayoutParams();
            ((CoordinatorLayout.LayoutParams) params).height = 0;
            binding.appBar.setLayoutParams(params);
            binding.appBar.setExpanded(false, false);
            binding.appBar.setVisibility(View.GONE);
            activity.findViewById(R.id.sv_home_scroll).setOnTouchListener((view1, event) -> this.onScrollTouch(view1, event));
        }
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view never receives rows meant for a stale one.
        viewModel.isPurchased().observe(getViewLifecycleOwner(), isPurchased -> this.onSkillsFetched(isPurchased));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) {
            return;
        }
        // The Focus is set to the view and when the Back button pressed the event can be handled from Activity
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // A view holds only one key listener, so resuming again replaces the handler rather than
        // stacking another.
        getView().setOnKeyListener((v, keyCode, event) -> this.onBackKey(v, keyCode, event));

    }

    public final void openHome() {
        if (activity != null) {
            activity.findViewById(R.id.sv_home_scroll).scrollTo(0, 0);
            Intent intent = new Intent(activity, HomePageActivity.class);
            intent.putExtra("tabSelected", 0);
            // NEW_TASK with CLEAR_TASK finishes every activity in the task before HomePageActivity
            // starts, including the one hosting this fragment.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    public final void loadSkills() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout mainLayout = binding.skillsLayout;
        // The list stays hidden until populateSkills has rows to show. Each call adds another
        // observer to saved answers, and skillsShown keeps repeated calls from adding rows twice.
        mainLayout.setVisibility(View.GONE);
        viewModel.getSavedAnswers().observe(getViewLifecycleOwner(), skills -> this.populateSkills(mainLayout, inflater, skills));
    }
}
