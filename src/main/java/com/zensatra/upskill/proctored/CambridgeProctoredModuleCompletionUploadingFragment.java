/*
 * Shows a skill-completed screen for three seconds, then swaps it for a screen offering to
 * continue the test or leave it. onCreateView binds the views, fetches the activity-scoped
 * CambridgeTestViewModel, logs a page view and starts a timer whose finish calls
 * showContinueOptions. That method switches the panels and only then attaches the two button
 * listeners. Both handlers ask the view model whether the whole test is finished and its
 * completion screen not yet seen, and if so they show the test completion fragment. onDestroyView
 * cancels the timer.
 */
package com.zensatra.upskill.proctored;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import unnamed.CambridgeTestViewModel;

public class CambridgeProctoredModuleCompletionUploadingFragment extends Fragment {
    /**
     * Bound fields can't be private, because the companion binding class assigns them directly
     * from outside this class.
     */
    @BindView(R.id.tv_uploading_completed)
    public RobotoMediumTextView tvUploadingCompleted;
    @BindView(R.id.image_tick_completion)
    public ImageView imageTickCompletion;
    @BindView(R.id.tv_skill_module)
    public RobotoRegularTextView tvSkillModule;
    @BindView(R.id.ll_module_completed)
    public LinearLayout llModuleCompleted;
    @BindView(R.id.iv_background_image)
    public ImageView ivBackgroundImage;
    @BindView(R.id.tv_uploading_title)
    public RobotoBoldTextView tvUploadingTitle;
    @BindView(R.id.tv_uploading_desc)
    public RobotoRegularTextView tvUploadingDesc;
    @BindView(R.id.rl_uploading)
    public LinearLayout rlUploading;
    @BindView(R.id.tv_do_later_button)
    public RobotoMediumTextView tvDoLaterButton;
    @BindView(R.id.fl_do_later_button)
    public FrameLayout flDoLaterButton;
    @BindView(R.id.tv_start_button)
    public RobotoMediumTextView tvStartButton;
    @BindView(R.id.ll_start_button)
    public FrameLayout llStartButton;
    @BindView(R.id.rl_button_layout)
    public RelativeLayout rlButtonLayout;

    /**
     * Set in onCreateView and used later for strings, fragment transactions and restarting the
     * activity. It is null until the view is created.
     */
    public FragmentActivity hostActivity;
    /**
     * Obtained through the activity's ViewModelProvider, so it is the same instance other
     * fragments of that activity receive. It carries the test state the click handlers read.
     */
    public CambridgeTestViewModel viewModel;
    private CountDownTimer completionTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.cambridge_proctored_module_completed_fragment, container, false);
        // Binding must follow inflation and come before any bound field is touched below.
        ButterKnife.bind(this, view);

        hostActivity = new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(hostActivity).get(CambridgeTestViewModel.class);

        // The logged page name depends on whether the view model reports practice mode or a real
        // test.
        if (viewModel.isPracticeMode()) {
            viewModel.logPageView("practice_skill_completed");
        } else {
            viewModel.logPageView("test_skill_completed");
        }

        // Starts in the completed state. The button row is INVISIBLE rather than GONE, so it keeps
        // its space and nothing shifts when it appears.
        llModuleCompleted.setVisibility(View.VISIBLE);
        rlButtonLayout.setVisibility(View.INVISIBLE);
        rlUploading.setVisibility(View.GONE);

        imageTickCompletion.setImageResource(R.drawable.cambridge_orange_completed);
        tvSkillModule.setText(viewModel.getTestType());

        // Switch to the continue options after three seconds
        completionTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showContinueOptions();
            }
        }.start();


        return view;
    }

    /**
     * Listeners are attached here, not in onCreateView, so the buttons react only after the
     * completion screen has been shown for three seconds. It reaches bound views, so it must not
     * run after the view is gone, which the timer cancel in onDestroyView ensures.
     */
    public final void showContinueOptions() {
        tvStartButton.setText(hostActivity.getText(R.string.continue_test));
        llModuleCompleted.setVisibility(View.GONE);
        rlUploading.setVisibility(View.VISIBLE);
        ivBackgroundImage.setImageResource(R.drawable.cambridge_orange_upload);
        rlButtonLayout.setVisibility(View.VISIBLE);
        flDoLaterButton.setOnClickListener(this::onDoLaterClicked);
        llStartButton.setOnClickListener(this::onStartClicked);
    }

    /**
     * If the test is done and its completion screen has not been seen, that screen opens.
     * Otherwise the host activity finishes and is started again with its own intent, reloading the
     * flow.
     */
    private void onDoLaterClicked(View view) {
        AppUtils.playSound(R.raw.button);

        if (viewModel.hasCompletedTest() && !viewModel.hasViewedCompletion()) {
            openTestCompletion();
        } else if(hostActivity != null) {
            hostActivity.finish();
            startActivity(hostActivity.getIntent());
        }


    }

    private void onStartClicked(View view) {
        AppUtils.playSound(R.raw.button);

        if (viewModel.hasCompletedTest() && !viewModel.hasViewedCompletion()) {
            openTestCompletion();
        } else {
            // Otherwise the user goes back to skill selection, which replaces this fragment in the
            // same container.
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillSelectionTestFragment());
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state. The cost is that the change may be lost if that saved state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shared by both handlers. It replaces whatever fragment occupies cambridge_container with the
     * test completion fragment.
     */
    public final void openTestCompletion() {
        FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cambridge_container, new CambridgeProctoredTestCompletionFragment());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onFinish from calling showContinueOptions on views being torn down.
        // Setting the field to null makes a repeated call a no-op.
        if (completionTimer != null) {
            completionTimer.cancel();
            completionTimer = null;
        }
        super.onDestroyView();
    }
}
