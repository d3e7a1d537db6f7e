/*
 * Shows the end-of-test screen and sends the user home. onCreateView binds the views and takes the
 * CambridgeTestViewModel shared with the host activity. It shows either the practice-completed
 * block or the result block, depending on practice mode, and then tells the view model that
 * viewing is complete. The continue button records status 4 for a real test, finishes the host and
 * opens the home page with the view model's user status.
 */
package com.zensatra.upskill.proctored;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import unnamed.CambridgeTestViewModel;

public class CambridgeProctoredTestCompletionFragment extends Fragment {

    /**
     * ButterKnife fills these fields from the layout in onCreateView, using the same ids as the
     * paired binding class.
     */
    @BindView(R.id.iv_cam_orange_triangle)
    public ImageView ivCamOrangeTriangle;
    @BindView(R.id.image_tick_completion)
    public ImageView imageTickCompletion;
    @BindView(R.id.tv_completed_test)
    public RobotoRegularTextView tvCompletedTest;
    @BindView(R.id.ll_module_completed)
    public LinearLayout llModuleCompleted;
    @BindView(R.id.iv_background_image)
    public ImageView ivBackgroundImage;
    @BindView(R.id.tv_uploading_title)
    public RobotoBoldTextView tvUploadingTitle;
    @BindView(R.id.tv_uploading_desc)
    public RobotoRegularTextView tvUploadingDesc;
    @BindView(R.id.rl_result)
    public LinearLayout rlResult;
    @BindView(R.id.tv_continue_button)
    public RobotoMediumTextView tvContinueButton;
    @BindView(R.id.ll_continue_button)
    public FrameLayout llContinueButton;
    @BindView(R.id.rl_button_layout)
    public RelativeLayout rlButtonLayout;
    public CambridgeTestViewModel viewModel;
    /**
     * Held so the continue handler can finish the activity that hosts this fragment.
     */
    public FragmentActivity hostActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cambridge_proctored_test_completion_fragment, container, false);
        ButterKnife.bind(this,rootView);
        // The WeakReference is dereferenced at once, so hostActivity ends up as a strong reference
        // to the current activity.
        hostActivity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        // Using the activity as owner returns the same view model instance that the test activity
        // created.
        viewModel = new ViewModelProvider(hostActivity).get(CambridgeTestViewModel.class);
        if(viewModel.isPracticeMode()){
            showPracticeCompleted();
            viewModel.logPageView("practice_test_completed");
        }else {
            viewModel.logPageView("test_completed");
            showResultView();
        }
        // Runs in both modes, after the matching block has been made visible.
        viewModel.completeViewing();

        ivCamOrangeTriangle.setImageResource(R.drawable.cambridge_filled_triangle);
        llContinueButton.setOnClickListener(view -> onContinueClicked(view));
       return rootView;
    }

    private void onContinueClicked(View view) {
        AppUtils.playSound(R.raw.button);
        // A practice run keeps whatever user status the view model already holds.
        if(!viewModel.isPracticeMode())
            viewModel.setUserStatus(4);
        // Without a host activity, the tap only plays the sound.
        if(hostActivity!=null) {
            hostActivity.finish();
            Intent homeIntent = new Intent(hostActivity, HomePageActivity.class);
            homeIntent.putExtra("tabSelected", 0);
            // For a real test this is 4, which handleTestStatus in the test activity routes to the
            // payment screen when it arrives as the launch status.
            homeIntent.putExtra("upskillUserState", viewModel.getUserStatus());
            startActivity(homeIntent);
        }
    }

    public final void showPracticeCompleted(){
        llModuleCompleted.setVisibility(View.VISIBLE);
        // INVISIBLE hides the continue button but keeps its space in the layout.
        rlButtonLayout.setVisibility(View.INVISIBLE);
        rlResult.setVisibility(View.GONE);
        imageTickCompletion.setImageResource(R.drawable.cambridge_white_tick);
        tvCompletedTest.setText("practice Test");
    }

    public final void showResultView(){
        llModuleCompleted.setVisibility(View.GONE);
        rlResult.setVisibility(View.VISIBLE);
        rlButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
