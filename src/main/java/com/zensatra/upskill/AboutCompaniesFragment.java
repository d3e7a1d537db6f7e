/*
 * Shows a titled grid of logos and lets the user close it again. onCreateView inflates the layout,
 * gets a view model scoped to the hosting activity, logs a page view, and fills the header and the
 * grid from LogoGridAdapter. The header back button and the hardware back key both end in
 * hideCompanies. hideCompanies hides two containers of the activity and removes the fragment in
 * rl_about_companies. The activity field is set in onCreateView, and the later handlers read it.
 */
package com.zensatra.upskill;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import unnamed.CambridgeTestViewModel;
import unnamed.GridLayoutBinding;

public class AboutCompaniesFragment extends Fragment {
    public GridLayoutBinding binding;
    public FragmentActivity activity;
    public CambridgeTestViewModel viewModel;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.learn_about_companies, container, false);
        View rootView = binding.getRoot();
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(getActivity());
        activity = weakReference.get();

        // The view model is keyed to the activity rather than this fragment, so other screens of
        // the same activity that ask for CambridgeTestViewModel get this same instance.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("about_upskill_instruction_page");

        binding.includedLayout.titleText.setText("Recognition");
        Picasso.get()
                .load(R.drawable.title_back_round)
                .into(binding.includedLayout.backButton);

        binding.includedLayout.backButton.setOnClickListener(this::onBackClicked);


        LogoGridAdapter adapter = new LogoGridAdapter(activity);
        binding.itemGrid.setAdapter(adapter);

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }

        // The root view must be focusable in touch mode and hold focus, or its key listener
        // receives no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKeyPressed);
    }

    private void onBackClicked(View view) {
        AppUtils.playSound(R.raw.button);
        hideCompanies();
    }

    private boolean onBackKeyPressed(View view, int keyCode, KeyEvent keyEvent) {

        // Only the key-up half of a back press is handled and consumed; the key-down event returns
        // false and passes on. A back key-up is consumed even when activity is null, and then
        // nothing is hidden.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (activity != null) {
                    hideCompanies();
                }

                return true;
            }
        }

        return false;
    }

    public final void hideCompanies() {
        // The lookup by the rl_about_companies id removes whatever fragment sits in that
        // container, after both containers are hidden.
        activity.findViewById(R.id.rl_about_companies).setVisibility(View.GONE);
        activity.findViewById(R.id.cambridge_container).setVisibility(View.GONE);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.rl_about_companies);
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(fragment).commit();
        }
    }
}
