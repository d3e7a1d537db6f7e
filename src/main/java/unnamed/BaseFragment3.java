package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the proctoring SDK's pre-flight screens: the exit dialog (cancels the pre-flight with
 * 103), permission checks, screen logging and the hooks the screens override.
 */
public abstract class BaseFragment3 extends Fragment {
    public AlertDialog exitAppDialog;

    public void setUp() {
        exitAppDialog = new AlertDialog.Builder(requireContext())
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new DialogButtonListener(this))
                .setNegativeButton("Cancel", CancelClickListener.instance)
                .create();
    }

    public void onBackPressed() {
    }

    public void releaseResources() {
    }

    public void releaseSession() {
    }

    public void clearViewCache() {
    }

    /** Hands the screen's photo on to the photo editor; screens that show a photo override it. */
    public void openEditor() {
    }

    /** The screen is attached and its parent is ready; screens that wait for that override it. */
    public void onAttachedReady() {
    }

    public final boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final void logScreenView(String message) {
        ImageHelper.logScreen(this, message);
    }

    /** The exit dialog's Exit button (DialogButtonListener): cancels the pre-flight (103). */
    public void onDialogButtonClicked() {
        ImageHelper.finishWithResult(this, 103, null, null, 6);
    }
}
