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
 * How the app works, opened from the side menu over the tabs (container_without_tab). The back button removes it and hides the container it was shown in.
 */
public class InstructionFragment extends Fragment {
    public FragmentPolicyBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        binding.titleText.setText(R.string.shell_menu_read_instructions);
        binding.bodyText.setText(R.string.shell_instructions_text);
        binding.backButton.setOnClickListener(this::close);
        return binding.getRoot();
    }

    public final void close(View view) {
        View container = (View) getView().getParent();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        container.setVisibility(View.GONE);
    }
}
