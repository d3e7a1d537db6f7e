/*
 * Passes each non-null authentication step posted to the observed LiveData to the pre-flight
 * fragment's onStateChanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import a.a.a.b.a.d.flow.AuthenticationStep;

/**
 * Shows each authentication step the view model posts.
 */
public final class StepObserver<T> implements Observer<T> {
    public final PreFlightFragment2 fragment;

    public StepObserver(PreFlightFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T step) {
        // Null values are dropped, so the cast never sees null.
        if (step != null) {
            fragment.onStateChanged((AuthenticationStep) step);
        }
    }
}
