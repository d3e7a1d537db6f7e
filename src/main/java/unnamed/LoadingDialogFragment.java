/*
 * Shows a progress spinner by replacing whatever fragment is in a given container of the caller's
 * screen, and removes it again on close or hide.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner shown inside a container of the calling screen, until closed.
 */
public class LoadingDialogFragment extends Fragment {

    /**
     * Kept from show so close works before the add transaction has run, while
     * getParentFragmentManager is not yet available.
     */
    private FragmentManager manager;

    public static LoadingDialogFragment show(FragmentManager manager, int containerId) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.manager = manager;
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        return fragment;
    }

    public static LoadingDialogFragment showIn(FragmentManager manager, int containerId) {
        return show(manager, containerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // A clickable root takes the touches in its bounds, so views under the spinner do not
        // receive them.
        layout.setClickable(true);
        layout.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    public void close() {
        FragmentManager fm = isAdded() ? getParentFragmentManager() : manager;
        // Skips a null or destroyed manager, so no transaction is begun on it.
        if (fm != null && !fm.isDestroyed()) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public void hide() {
        close();
    }
}
