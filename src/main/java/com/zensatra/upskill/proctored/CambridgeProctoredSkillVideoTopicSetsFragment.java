/*
 * Shows one Cambridge skill: an intro video area and a list of that skill's parts, all read from
 * the activity-scoped CambridgeTestViewModel shared with the skill choice page. onCreateView binds
 * the views, picks the video key from the test type, sets up the list and observes the test
 * history, which onTopicsLoaded turns into TopicItem rows. Tapping a part asks the view model for
 * that part's questions. A non-empty list is stored on the view model and the host activity is
 * told through FragmentInteractionListener. Back puts a new skill choice page into
 * cambridge_container.
 */
package com.zensatra.upskill.proctored;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.zensatra.upskill.SkillTopicAdapter;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import androidx.fragment.app.Fragment;
import unnamed.CambridgeTestViewModel;
import unnamed.FullScreenVideoFragment2;
import unnamed.Logger3;
import unnamed.TopicItem;

public class CambridgeProctoredSkillVideoTopicSetsFragment extends Fragment {

    /**
     * The host activity must implement this, or onAttach throws. onQuestionsReady is called only
     * after the view model holds a non-empty question list for the chosen part.
     */
    public interface FragmentInteractionListener {
        void onQuestionsReady();
    }

    @BindView(R.id.iv_back_button)
    public ImageView ivBackButton;

    @BindView(R.id.fl_back_button)
    public FrameLayout flBackButton;

    @BindView(R.id.tv_title)
    public RobotoMediumTextView tvTitle;

    @BindView(R.id.fl_youtube_layout)
    public FrameLayout flYoutubeLayout;

    @BindView(R.id.skill_play_icon)
    public ImageView skillPlayIcon;

    @BindView(R.id.about_skill_topic)
    public RobotoBoldTextView aboutSkillTopic;

    @BindView(R.id.ll_top_lay)
    public LinearLayout llTopLay;

    @BindView(R.id.skill_video_layout)
    public RelativeLayout skillVideoLayout;

    @BindView(R.id.rv_skill_topic_list)
    public RecyclerView rvSkillTopicList;

    @BindView(R.id.skill_video_youtube_layout)
    public FrameLayout skillVideoYoutubeLayout;

    @BindView(R.id.full_skill_video_page)
    public FrameLayout fullSkillVideoPage;

    @BindView(R.id.youtube_thumbnail_view)
    public YouTubeThumbnailView youtubeThumbnailView;

    public FragmentActivity activity;
    public SkillTopicAdapter topicAdapter;
    public CambridgeTestViewModel viewModel;
    /**
     * Backing list of topicAdapter; it is refilled in place, so the adapter keeps its reference to
     * the same list.
     */
    public final List<TopicItem> topicItems = new ArrayList<>();
    /**
     * Set from the test type in onCreateView; a type outside the four handled cases keeps this
     * initial value.
     */
    public String videoKey = "";

    public FragmentInteractionListener listener;

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the back key's release triggers navigation and is consumed; other events return
        // false and go on to default handling.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (activity != null) {
                navigateToSkillSelection();
            }
            return true;
        }
        return false;
    }

    /**
     * Parts are numbered from 1: the topic at index 0 becomes "Part 1". topicItems is cleared
     * before the items are appended.
     */
    private void onTopicsLoaded(List<String> topics) {
        Logger3.log("Current skill %s list size %d", viewModel.getTestType(), topics.size());
        topicItems.clear();
        // Example: test type "Reading" with two topics gives "Reading Part 1" and "Reading Part
        // 2", each with its topic's time limit followed by " mins".
        for (int i = 1; i <= topics.size(); i++) {
            final String preTitle = viewModel.getTestType() + " " + "Part " + i;
            final String time = viewModel.getTimeLimitMinutes(topics.get(i - 1)) + " " + "mins";
            // isCorrectAt is given the 1-based part number with null as its first argument; the
            // current practice mode is copied into every item.
            topicItems.add(new TopicItem(preTitle, time, viewModel.isCorrectAt(null, i), viewModel.isPracticeMode()));
        }
        // A full refresh is used because the whole list was replaced.
        topicAdapter.notifyDataSetChanged();
    }

    private void onQuestionsLoaded(List questions) {
        // On a null or empty list the listener is not called and the page stays open.
        if (questions == null || questions.isEmpty()) {
            ToastCompat
                    .makeText(getContext(), "Could not fetch questions. Please check your network.", ToastCompat.LENGTH_LONG)
                    .show();
            FirebaseCrashlytics
                    .getInstance()
                    .log("Could not fetch questions.");
            return;
        }
        FirebaseCrashlytics.getInstance().log(String.format(Locale.ENGLISH, "Current skill %s question list size %d", viewModel.getTestType(), questions.size()));
        // The questions are stored before the callback, so they are already on the view model when
        // onQuestionsReady runs.
        viewModel.questions = questions;
        listener.onQuestionsReady();
    }

    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);
        navigateToSkillSelection();
    }

    private void onPlayVideoClicked(View ignored) {
        AppUtils.playSound(R.raw.button);
        // Playing needs a network connection and the YouTube app installed; each failed check
        // shows its own short toast and nothing is played.
        if (AppUtils.isNetworkConnected()) {
            if (AppUtils.isPackageInstalled("com.google.android.youtube")) {
                if (viewModel.isPracticeMode()) {
                    viewModel.logClick(viewModel.getTestType() + "_practice_info");
                }
                else {
                    viewModel.logClick(viewModel.getTestType() + "_test_info");
                }

                skillVideoYoutubeLayout.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                // The value stored under videoKey is passed to the video fragment together with
                // the key itself.
                FullScreenVideoFragment2 videoFragment = FullScreenVideoFragment2.newInstance(StoreRetrieveDetails.getInstance().getDetailString(videoKey, null), videoKey);
                // The child fragment manager ties the video fragment to this page, so it is
                // removed together with this fragment.
                fragmentTransaction.replace(skillVideoYoutubeLayout.getId(), videoFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            else {
                ToastCompat.makeText(activity, getResources().getText(R.string.cant_play_video), ToastCompat.LENGTH_SHORT).show();
            }
        }
        else {
            ToastCompat.makeText(activity, getResources().getText(R.string.no_internet), ToastCompat.LENGTH_SHORT).show();
        }
    }

    private void onTopicClicked(View ignored, int position) {
        AppUtils.playSound(R.raw.button);
        // Adapter positions start at 0 while parts start at 1, so the first row loads part 1.
        loadTopicQuestions(position + 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, before any view is created, so a host without the
        // interface fails right away.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        }
        else {
            throw new RuntimeException(context + " must implement FragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cambridge_proctored_skill_test_video_topics_page, container, false);
        ButterKnife.bind(this, view);

        // Same activity scope as the skill choice page, so both pages read the same view model
        // instance.
        activity = (FragmentActivity) new WeakReference<Context>(getActivity()).get();
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);

        Picasso
                .get()
                .load(R.drawable.title_back_round)
                .into(ivBackButton);
        tvTitle.setText(viewModel.getTestType());

        flBackButton.setOnClickListener(this::onBackClicked);

        fullSkillVideoPage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the resize runs only on the first
                        // layout pass.
                        fullSkillVideoPage.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // The video area takes 30% of the page height
                        int dp300 = (int) (fullSkillVideoPage.getHeight() * 30) / 100;

                        skillVideoLayout.getLayoutParams().height = dp300;
                        // The height is written straight into the existing params, so
                        // requestLayout is what makes the new size take effect.
                        skillVideoLayout.invalidate();
                        skillVideoLayout.requestLayout();
                    }
                });

        // For example, "Reading" becomes "About the reading test".
        aboutSkillTopic.setText(String.format("About the %s test", viewModel.getTestType().toLowerCase(Locale.ENGLISH)));
        skillPlayIcon.setImageResource(R.drawable.cambridge_blue_play_icon);
        // The match is exact and case-sensitive, so only these four spellings set a key.
        switch (viewModel.getTestType()) {
            case "Listening":
                videoKey = "listening_video";
                break;
            case "Reading":
                videoKey = "reading_video";
                break;
            case "Speaking":
                videoKey = "speaking_video";
                break;
            case "Writing":
                videoKey = "writing_video";
                break;
            default:
                break;
        }

        skillPlayIcon.setOnClickListener(this::onPlayVideoClicked);

        topicAdapter = new SkillTopicAdapter(topicItems, this::onTopicClicked);
        rvSkillTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSkillTopicList.setAdapter(topicAdapter);
        observeTopics();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    /**
     * Does nothing when activity is null.
     */
    public final void navigateToSkillSelection() {
        if (activity != null) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillSelectionTestFragment());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public final void observeTopics() {
        // Registered once per view from onCreateView and tied to the view lifecycle.
        viewModel.getTestHistory().observe(getViewLifecycleOwner(), this::onTopicsLoaded);
    }

    public final void loadTopicQuestions(int part) {
        viewModel.logClick(viewModel.getActivityKey() + "_" + part + "_start");
        // The video container is also shown when a part is opened, not only when the video plays.
        skillVideoYoutubeLayout.setVisibility(View.VISIBLE);
        // The result arrives in onQuestionsLoaded for as long as this view exists.
        viewModel.getPartQuestions(part).observe(getViewLifecycleOwner(), this::onQuestionsLoaded);
    }
}
