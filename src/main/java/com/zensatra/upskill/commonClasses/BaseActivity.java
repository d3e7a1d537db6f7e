/*
 * Base for data-bound activities: onCreate injects dependencies, then inflates getLayoutId()
 * through data binding, attaches the view model under getBindingVariable() and flushes the
 * bindings at once. onResume and onPause begin and end a SessionTracker session keyed by the
 * subclass's simple name.
 */
package com.zensatra.upskill.commonClasses;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.SessionTracker;

import dagger.android.AndroidInjection;
import unnamed.BaseViewModel;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentActivity {

    public T binding;
    public V viewModel;
    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    public abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    public abstract int getLayoutId();

    /**
     * Override for create viewModel
     *
     * @return the view model bound to the layout
     */
    public abstract V createViewModel();

    public T getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void injectDependencies() {
        AndroidInjection.inject(this);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields exist when restored fragments
        // are attached during it.
        injectDependencies();
        super.onCreate(savedInstanceState);
        initBinding();
        AppUtils.logErrorMessage(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same simple-name key as beginSession in onResume, so each resume and pause pair
        // brackets one session.
        SessionTracker.getInstance().endSession(getClass().getSimpleName());
    }
    public final void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // createViewModel() runs only if viewModel is still null, so a value set earlier is kept.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getBindingVariable(), viewModel);
        // Applies the bound values now rather than on the next frame, so the views are filled when
        // onCreate returns.
        binding.executePendingBindings();
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionTracker.getInstance().beginSession(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
