package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models. S is the screen state type of the view models that keep one;
 * the others use it raw.
 */
public class BaseViewModel<S> extends ViewModel {

    public BaseViewModel() {
    }

    public BaseViewModel(Application application) {
    }
}
