/*
 * Shows a code field and an apply button. Apply sends the trimmed code to UserDetailsViewModel and
 * observes the answer, keeping the button locked until the answer arrives. The back arrow, the
 * back key and an accepted code all end in close, which hides the keyboard and the
 * container_without_tab view and then removes the fragment. The activity must be a
 * HomePageActivity, because onCreateView casts to it to get the view model factory.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;
import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;

import me.drakeet.support.toast.ToastCompat;

/**
 * Company code entry opened from the side menu in container_without_tab. The code is checked on
 * the server; an accepted code closes the screen, a wrong one keeps it open.
 */
public class CompanyCodeFragment extends Fragment {
    public FragmentEnterCompCodeBinding binding;
    /**
     * Captured in onCreateView and used by close; if it is null, close does nothing.
     */
    public FragmentActivity activity;
    public UserDetailsViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_comp_code, container, false);
        activity = getActivity();
        // The home page holds the injected view model factory.
        viewModel = new ViewModelProvider(this, ((HomePageActivity) activity).viewModelFactory).get(UserDetailsViewModel.class);

        binding.titleBinding.titleText.setText(R.string.enter_company_code);
        // Picasso loads the back arrow image from a drawable resource.
        Picasso.get().load(R.drawable.title_back_round).into(binding.titleBinding.backButton);
        binding.titleBinding.backButton.setOnClickListener(this::onBackClicked);
        binding.applyButton.setOnClickListener(this::onApplyClicked);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null until onCreateView has returned a view; in that case no key listener is
        // set.
        if (getView() == null) {
            return;
        }
        // The root view receives the back key only while it holds focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);
        close();
    }

    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        // Only the release of the back key closes the screen; the press and every other key return
        // false and are left to other handlers.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return false;
    }

    private void onApplyClicked(View view) {
        AppUtils.playSound(R.raw.button);
        String code = binding.codeInput.getText().toString().trim();
        // Empty or whitespace-only input gets a toast before any server call is made.
        if (TextUtils.isEmpty(code)) {
            ToastCompat.makeText(ApplicationClass.getInstance(), R.string.apply_valid_code, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button shows the checking text and ignores taps until onCodeValidated restores it,
        // so only one code is checked at a time.
        binding.applyButton.setText(R.string.check_code);
        binding.applyButton.setClickable(false);
        viewModel.validateCompanyCode(code).observe(getViewLifecycleOwner(), this::onCodeValidated);
    }

    private void onCodeValidated(Boolean valid) {
        binding.applyButton.setText(R.string.continue_again);
        binding.applyButton.setClickable(true);
        // Three outcomes: null means the check did not finish, false means the code was rejected,
        // and true means it was accepted; the button is restored in each case.
        if (valid == null) {
            ToastCompat.makeText(ApplicationClass.getInstance(), "Could not validate code. Please try again.", Toast.LENGTH_LONG).show();
        } else if (!valid) {
            ToastCompat.makeText(ApplicationClass.getInstance(), R.string.apply_valid_code, Toast.LENGTH_SHORT).show();
        } else {
            // The accepted code is read again from the input and stored through setUserMobile.
            StoreRetrieveDetails.getInstance().setUserMobile(binding.codeInput.getText().toString().trim());
            ToastCompat.makeText(ApplicationClass.getInstance(), "Successfully applied code", Toast.LENGTH_SHORT).show();
            close();
        }
    }

    /**
     * Hides the keyboard and container_without_tab, then removes this screen.
     */
    public final void close() {
        if (activity == null) {
            return;
        }
        // imm can be null if the service is unavailable; the keyboard is then left as it is.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.codeInput.getWindowToken(), 0);
        }
        // The shared container is hidden before the fragment's removal is committed.
        activity.findViewById(R.id.container_without_tab).setVisibility(View.GONE);
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
