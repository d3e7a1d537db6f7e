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
 * A policy page, opened from the settings screen in container_layout; argument policyName is "privacyPolicy", "termsConditionsPolicy" or "apiPolicy". The back button goes back as the device back does.
 */
public class PolicyFragment extends Fragment {
    public FragmentPolicyBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        String policyName = getArguments() != null ? getArguments().getString("policyName", "") : "";
        binding.titleText.setText("termsConditionsPolicy".equals(policyName) ? R.string.shell_terms_conditions
                : "apiPolicy".equals(policyName) ? R.string.shell_api_policy : R.string.shell_privacy_policy);
        binding.bodyText.setText("termsConditionsPolicy".equals(policyName) ? R.string.shell_terms_text
                : "apiPolicy".equals(policyName) ? R.string.shell_api_text : R.string.shell_policy_text);
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }
}
