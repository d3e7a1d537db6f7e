/*
 * Lists, in a RecyclerView, the parts of the current skill from the activity-scoped
 * CambridgeTestViewModel, one row per part with its time limit, completion flag and practice-mode
 * flag. Tapping a row observes that part's questions as LiveData. The first non-empty list is
 * stored in the view model, and if the host implements OnSectionSelectedListener it is told to
 * open the skill's screen. Because the view model is scoped to the activity, other fragments of
 * that activity get the same instance and its questions field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.zensatra.upskill.SkillTopicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

/**
 * The parts of the current skill. A part loads its questions from the local database and the host
 * opens the skill's question screen.
 */
public class FragmentSwitchCallbacks extends Fragment {

    /**
     * Opens the question screen of a skill ("Reading", "Listening", "Speaking" or "Writing").
     */
    public interface OnSectionSelectedListener {
        void showSectionFragment(String section);
    }

    public SkillTopicBinding binding;
    public CambridgeTestViewModel viewModel;
    public FragmentActivity activity;
    public OnSectionSelectedListener listener;
    public final List<TopicItem> topicItems = new ArrayList<>();
    public LiveData<List<CambridgeQuestion>> questionsLive;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, so question loads
        // then finish without opening anything.
        if (context instanceof OnSectionSelectedListener) {
            listener = (OnSectionSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.skill_test_video_topics_page, container, false);
        activity = getActivity();
        // Scoped to the activity, so this fragment shares the view model with the host and its
        // other fragments.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        String skill = viewModel.getCurrentSkill();
        binding.aboutSkillTopic.setText(String.format("About the %s test", skill.toLowerCase(Locale.ENGLISH)));
        binding.skillVideoLayout.setVisibility(View.GONE);
        // Parts are numbered from 1; each part's time comes from its section code, e.g. "R1".
        int partCount = viewModel.repository.getSkillCount(skill);
        // Cleared first because the list is a field that outlives the view; without this, a second
        // onCreateView would show each part twice. For example, skill "Reading" with 3 parts gives
        // titles "Reading Part 1" to "Reading Part 3".
        topicItems.clear();
        for (int i = 1; i <= partCount; i++) {
            String sectionCode = skill.substring(0, 1) + i;
            topicItems.add(new TopicItem(skill + " Part " + i, viewModel.getTimeLimitMinutes(sectionCode) + " mins",
                    viewModel.isPartCompleted(null, i), viewModel.isPracticeMode()));
        }
        binding.rvSkillTopicList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSkillTopicList.setAdapter(new SkillTopicAdapter(topicItems, this::onTopicClicked));
        return binding.getRoot();
    }

    private void onTopicClicked(View view, int position) {
        AppUtils.playSound(R.raw.button);
        // Rows are 0-based and parts are 1-based, so row 0 loads part 1.
        questionsLive = viewModel.getQuestionsFor(position + 1);
        questionsLive.observe(getViewLifecycleOwner(), this::onQuestionsLoaded);
    }

    private void onQuestionsLoaded(List<CambridgeQuestion> questions) {
        if (questions == null || questions.isEmpty()) {
            // The observer stays attached here, so a later non-empty emission can still open the
            // part.
            ToastCompat.makeText(getContext(), "Could not fetch questions. Please check your network.", ToastCompat.LENGTH_LONG).show();
            return;
        }
        // Answers written later change the table again; only the first load opens the part.
        questionsLive.removeObservers(getViewLifecycleOwner());
        // Stored before the listener is called, so the list is already in the shared view model
        // when the next screen opens.
        viewModel.questions = questions;
        if (listener != null) {
            listener.showSectionFragment(viewModel.getCurrentSkill());
        }
    }

    /**
     * Back to the skill list.
     */
    public void showSkillSelection() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cambridge_container, new SkillSelectionFragment());
        // commitAllowingStateLoss lets the switch go ahead even after the activity has saved its
        // state; the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
