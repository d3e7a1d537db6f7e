/*
 * Screen that lists fixed instruction lines, inflating one item row per entry into a container,
 * and closes itself from the back button. Closing plays a click sound and hides the activity-level
 * container that shows the screen. It then removes the fragment with commitAllowingStateLoss, so
 * the removal does not throw if state was already saved.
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

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;

/**
 * The test instructions, one line per item; back closes the screen.
 */
public class InstructionsFragment extends Fragment {
    /**
     * Array order is display order, and each entry becomes one row.
     */
    public static final String[] INSTRUCTIONS = {
            "The test has four skills: Reading, Listening, Speaking and Writing.",
            "Each part is timed; the timer keeps running if you leave the app.",
            "Leaving the test three times blocks it.",
            "Use headphones and a quiet room for Listening and Speaking.",
            "Take the test within 5 days of buying it."};

    public FragmentCambridgeInstructionBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cambridge_instruction, container, false);
        binding.titleText.setText("Instructions");
        for (String instruction : INSTRUCTIONS) {
            // Passing true attaches each row to instructionsContainer at once, so rows appear in
            // array order.
            ItemCambridgeInstructionBinding item = DataBindingUtil.inflate(inflater, R.layout.item_cambridge_instruction,
                    binding.instructionsContainer, true);
            item.instructionText.setText(instruction);
        }
        binding.backButton.setOnClickListener(this::onBackClick);
        return binding.getRoot();
    }

    private void onBackClick(View view) {
        AppUtils.playSound(R.raw.button);
        // The container is looked up in the activity, not in this fragment's parent. The activity
        // layout must contain that id, or findViewById returns null and this line throws.
        requireActivity().findViewById(R.id.cambridge_container).setVisibility(View.GONE);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
