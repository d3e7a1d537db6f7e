/*
 * Supplies BaseFragment with the enterprise login layout and a UserDetailsViewModel.
 * createViewModel builds the view model through viewModelFactory with this fragment as owner.
 * onViewCreated reads the binding, logs the screen name, and looks up the activity and the
 * StoreRetrieveDetails singleton.
 */
package com.zensatra.upskill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.FragmentLoginEnterpriseBinding;
import unnamed.UserDetailsViewModel;
import unnamed.ViewModelFactory;

public class EnterpriseLoginFragment extends BaseFragment<FragmentLoginEnterpriseBinding, UserDetailsViewModel> {

    public UserDetailsViewModel viewModel;
    public ViewModelFactory viewModelFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_enterprise;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLoginEnterpriseBinding binding = getBinding();
        AppUtils.logErrorMessage("Login screen");
        FragmentActivity activity = new WeakReference<>(getActivity()).get();

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();


    }


    @Override
    public UserDetailsViewModel createViewModel() {
        // The instance is stored in the field as well as returned, so this class and the base
        // class hold the same view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserDetailsViewModel.class);
        return viewModel;
    }
}
