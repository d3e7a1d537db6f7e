package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.R;

/**
 * Game settings, opened from the settings screen in container_layout. The back button goes back as the device back does.
 */
public class GameSettingsFragment extends Fragment {
    public FragmentGameBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }
}
