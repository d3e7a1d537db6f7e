/*
 * The routing check runs once in onCreate, after the Remote Config fetch has been started. It
 * reads the singleton store. A logged-in user whose name and gender are set is sent to
 * HomePageActivity on tab 0, and this activity finishes. Anyone else gets LoginFragment in
 * fragment_container, added only on first creation. showEnterpriseLogin later replaces that same
 * container with UserDetailsFormFragment.
 */
package com.zensatra.upskill;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.commonClasses.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import unnamed.ActivityMainBinding;
import unnamed.DialogHelper;
import unnamed.UserDetailsFormFragment;
import unnamed.UserDetailsViewModel;
import unnamed.ViewModelFactory;

/**
 * Launcher. A signed-in user with a complete profile goes straight to the home page; anyone else
 * gets the intro slides and sign-in (LoginFragment) in fragment_container. The intro video opens
 * over them in container.
 */
public class SplashScreen extends BaseActivity<ActivityMainBinding, UserDetailsViewModel> implements HasAndroidInjector {
    public ViewModelFactory viewModelFactory;
    public DispatchingAndroidInjector<Object> androidInjector;
    public DialogHelper dialogHelper;

    @Override
    public int getBindingVariable() {
        // Binding variable id 1, the same value as BR.model.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public UserDetailsViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(UserDetailsViewModel.class);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the routing check, so it runs whichever branch follows.
        AppUtils.fetchRemoteConfig(this);
        dialogHelper = DialogHelper.getInstance();
        StoreRetrieveDetails storeDetails = StoreRetrieveDetails.getInstance();
        if (storeDetails.isUserLoggedIn() && storeDetails.isProfileComplete()) {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.putExtra("tabSelected", 0);
            startActivity(intent);
            // finish followed by return keeps the login fragment from being added to an activity
            // that is closing.
            finish();
            return;
        }
        // Only on first creation: after recreation the fragment manager restores the fragment
        // already there, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new LoginFragment())
                    .commit();
        }
    }

    /**
     * Signed in with an incomplete profile: the onboarding form replaces the sign-in screens.
     */
    public void showEnterpriseLogin() {
        // Not added to the back stack, so Back does not return to the sign-in screens.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new UserDetailsFormFragment())
                .commit();
    }
}
