/*
 * Runs a deferred task once the dialog has a view. newInstance stores the Runnable, onCreateView
 * supplies a bare ProgressBar, and onViewCreated runs the task.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * A spinner dialog that starts its work once shown: the Runnable given to newInstance runs when
 * the dialog's view exists.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * The Runnable lives only in this field, not in the arguments, so a fragment the system
     * recreates has nothing to run.
     */
    private Runnable onShown;

    public static ProgressDialogFragment newInstance(Runnable onShown) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.onShown = onShown;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onShown != null) {
            // The field is cleared before running, so a later onViewCreated, such as after the
            // view is recreated, does not run the task again.
            Runnable task = onShown;
            onShown = null;
            task.run();
        }
    }
}
