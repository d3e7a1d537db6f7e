/*
 * Fills the shared policy layout with the terms strings and routes the back button to close.
 */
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
 * Terms and conditions, added over the settings screen (container_current). The back button removes it and hides the container it was shown in.
 */
public class TermsConditionsFragment extends Fragment {
    public FragmentPolicyBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        binding.titleText.setText(R.string.shell_terms_conditions);
        binding.bodyText.setText(R.string.shell_terms_text);
        binding.backButton.setOnClickListener(this::close);
        return binding.getRoot();
    }

    public final void close(View view) {
        // The container is read before the removal, while the view is still attached to it.
        // getView() is null outside the view's lifetime.
        View container = (View) getView().getParent();
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        container.setVisibility(View.GONE);
    }
}
