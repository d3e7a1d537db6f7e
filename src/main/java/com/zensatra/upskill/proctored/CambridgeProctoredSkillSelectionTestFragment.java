/*
 * Shows the skill choice page of the Cambridge test flow, with one row per exam type that has a
 * tick, a progress bar or a start button, built from answers held in the shared
 * CambridgeTestViewModel. onCreateView binds the views and observes isPurchased. A true value
 * calls loadSkills, which observes the saved answers and passes them to populateSkills;
 * skillListLoaded makes sure rows are built once per view. Choosing an open skill replaces
 * cambridge_container with the video and topic page. The back button or the back key finishes the
 * activity and opens the home page.
 */
package com.zensatra.upskill.proctored;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import androidx.fragment.app.Fragment;
import unnamed.CambridgeTestViewModel;
import unnamed.Logger3;
import unnamed.SkillPartCount;

public class CambridgeProctoredSkillSelectionTestFragment extends Fragment {

    @BindView(R.id.iv_back_button)
    public ImageView ivBackButton;

    @BindView(R.id.fl_back_button)
    public FrameLayout flBackButton;

    @BindView(R.id.tv_title)
    public RobotoMediumTextView tvTitle;

    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.ll_skill_parent_layout)
    public LinearLayout llSkillParentLayout;

    @BindView(R.id.skill_container)
    public FrameLayout skillContainer;

    @BindView(R.id.full_skill_select_page)
    public RelativeLayout fullSkillSelectPage;

    public FragmentActivity activity;
    public CambridgeTestViewModel viewModel;

    /**
     * Icons are matched to exam types by position, so index 0 goes with the first entry of
     * getExamTypes and index 3 with the fourth.
     */
    public final int[] skillIconIds = new int[]{
            R.drawable.cambridge_reading_new,
            R.drawable.cambridge_listening_new,
            R.drawable.cambridge_speaking_new,
            R.drawable.cambridge_writing_new
    };
    /**
     * Set once rows are added, so a later emission of the saved answers does not add a second set.
     * It is reset in onCreateView because each new view starts with an empty container.
     */
    public boolean skillListLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cambridge_proctored_start_skill_selection_test_page, container, false);
        skillListLoaded = false;
        ButterKnife.bind(this, view);

        // The view model is scoped to the activity, so this page and the topic page that replaces
        // it share one CambridgeTestViewModel instance.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);

        AppUtils.logErrorMessage("Cambridge Skill selection page");
        Logger3.log("Cambridge Skill selection page");

        ivBackButton.setImageResource(R.drawable.title_back_round1);

        if (viewModel.isPracticeMode()) {
            tvTitle.setText(String.valueOf(getText(R.string.practice_activities)));
        }
        else {
            tvTitle.setText(String.valueOf(getText(R.string.start_test)));
        }

        flBackButton.setOnClickListener(this::onBackClicked);

        // A user status of 1 is moved to 2 when this page opens; any other value is kept as it is.
        if (viewModel.getUserStatus() == 1) {
            viewModel.setUserStatus(2);
        }

        // Observing with the view lifecycle stops callbacks once this view is destroyed, and a
        // rebuilt view registers its own observer.
        viewModel.isPurchased().observe(getViewLifecycleOwner(), this::onQuestionsFetched);
        return view;
    }

    /**
     * Builds one row per exam type. It returns at once on a null or empty answer list (questions
     * not yet stored) or once the rows have been built.
     */
    private void populateSkills(LinearLayout container, LayoutInflater inflater, List<SkillPartCount> patternAnswers) {
        if (patternAnswers == null || patternAnswers.isEmpty() || skillListLoaded) return;
        // The container was hidden by loadSkills and is shown only once there are answers to build
        // rows from.
        container.setVisibility(View.VISIBLE);
        skillListLoaded = true;
        // Runs before any row is counted, with the same answer list the rows are built from.
        viewModel.loadScores(patternAnswers);
        for (int i = 0; i < viewModel.getExamTypes().size(); i++) {
            final String skill = viewModel.getExamTypes().get(i);
            // Inflated without a parent, so the item root's layout_ attributes are not applied;
            // addView below gives it the container's default params.
            final View layout = inflater.inflate(R.layout.item_skill_select_page, null);
            final LinearLayout llSkillProgress = layout.findViewById(R.id.ll_skill_progress);
            final ProgressBar pbUserSkillProgress = layout.findViewById(R.id.pb_user_skill_progress);
            final TextView tvPartsCompleted = layout.findViewById(R.id.tv_parts_completed);
            final TextView skillName = layout.findViewById(R.id.skill_name);
            final TextView startTestButton = layout.findViewById(R.id.skill_start_test_button);
            final ImageView tickCompleted = layout.findViewById(R.id.skill_tick_completed);
            ((ImageView) layout.findViewById(R.id.iv_skill)).setImageResource(skillIconIds[i]);
            skillName.setText(skill);

            container.addView(layout);
            int total = viewModel.countAnswers(skill);
            int numAnswers = viewModel.countCorrectAnswers(skill, total);
            // Starts true and stays true only when this skill's counts match; it describes this
            // row alone and is recomputed for each skill.
            boolean allSkillsPerformed = true;
            // Equal counts show the tick; when both counts are 0 this branch is taken as well.
            if (numAnswers == total) {
                tickCompleted.setVisibility(View.VISIBLE);
            }
            else if (numAnswers > 0) {
                llSkillProgress.setVisibility(View.VISIBLE);
                allSkillsPerformed = false;
                // The percentage is truncated: 2 of 3 gives 66.66, the bar shows 66 and the text
                // reads "2/3".
                pbUserSkillProgress.setProgress((int) (((float) numAnswers / (float) total) * 100));
                tvPartsCompleted.setText(String.format(Locale.ENGLISH, "%d/%d", numAnswers, total));
            }
            else {
                allSkillsPerformed = false;
                startTestButton.setVisibility(View.VISIBLE);
            }
            // A completed skill can only be reopened in practice mode
            if (viewModel.isPracticeMode() || !allSkillsPerformed) {
                layout.setOnClickListener((l) -> onSkillSelected(skill, l));
            }
            else {
                // Outside practice mode a finished skill is dimmed to 60% opacity and only shows a
                // toast when tapped.
                layout.setAlpha((float) 0.6);
                layout.setOnClickListener(this::onCompletedSkillClicked);
            }
        }
    }

    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);
        navigateHome();
    }

    /**
     * On false no rows are built and the skill list stays empty; the user sees a toast and the
     * message goes to the crash log.
     */
    private void onQuestionsFetched(Boolean loaded) {
        if (loaded) {
            loadSkills();
        }
        else {
            // Could not fetch questions
            ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", ToastCompat.LENGTH_LONG).show();
            FirebaseCrashlytics.getInstance().log("Could not fetch questions. Please check your network.");
        }
    }

    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        // Only the release of the back key is acted on and consumed; every other event returns
        // false and keeps its default handling.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (activity != null) {
                navigateHome();
            }
            return true;
        }
        return false;
    }

    private void onSkillSelected(final String skill, View ignored) {
        AppUtils.playSound(R.raw.button);
        viewModel.logClick(viewModel.getActivityKey() + "_start");
        Logger3.log("Set selected skill %s", skill);
        // removeCoupon is called with the chosen skill name before the page is swapped.
        viewModel.removeCoupon(skill);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillVideoTopicSetsFragment());
        // commitAllowingStateLoss lets the swap go through even after the activity state was
        // saved, at the cost that it may not be restored with that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onCompletedSkillClicked(View ignored) {
        AppUtils.playSound(R.raw.button);
        ToastCompat
                .makeText(activity, "You have already completed this section", ToastCompat.LENGTH_LONG)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }

        // The root view must be focusable and focused to receive key events, which is what lets
        // onBackKey see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    public final void loadSkills() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final LinearLayout container = llSkillParentLayout;
        // Hidden until populateSkills has answers to show.
        container.setVisibility(View.GONE);
        viewModel.getSavedAnswers().observe(getViewLifecycleOwner(), (patternAnswers) -> populateSkills(container, inflater, patternAnswers));
    }

    public final void navigateHome() {
        // Finishes the current activity and then starts the home page on tab 0 through the
        // "tabSelected" extra.
        activity.finish();
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        intent.putExtra("tabSelected", 0);
        startActivity(intent);
    }
}
