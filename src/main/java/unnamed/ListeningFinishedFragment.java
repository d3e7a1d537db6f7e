/*
 * Fills the module completed layout with fixed listening texts. On Continue it plays the button
 * sound and swaps a new skill selection screen into cambridge_container of the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;

/**
 * Shown after the last listening part: Continue goes back to the skill list.
 */
public class ListeningFinishedFragment extends Fragment {
    public ModuleCompletedFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.module_completed_fragment, container, false);
        binding.titleText.setText("Listening completed");
        binding.messageText.setText("You have finished all the listening parts.");
        binding.continueButton.setText("Continue");
        binding.continueButton.setOnClickListener(this::onContinueClick);
        return binding.getRoot();
    }

    private void onContinueClick(View view) {
        AppUtils.playSound(R.raw.button);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in that container, and a fresh selection fragment
        // is built on each click.
        transaction.replace(R.id.cambridge_container, new SkillSelectionFragment());
        // Allows the commit after the activity saved its state, accepting that the change may be
        // lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
