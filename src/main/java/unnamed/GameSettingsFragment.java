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
 * Game settings, opened from the settings screen in container_layout. The back button removes it, hides the container it was
 * shown in and shows the settings list again.
 */
public class GameSettingsFragment extends Fragment {
    public FragmentGameBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        binding.backButton.setOnClickListener(this::close);
        return binding.getRoot();
    }

    public final void close(View view) {
        View container = (View) getView().getParent();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        container.setVisibility(View.GONE);
        requireActivity().findViewById(R.id.settings_main_layout).setVisibility(View.VISIBLE);
    }
}
