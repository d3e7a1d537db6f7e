/*
 * Shared singleton that requests one runtime permission at a time with request code 101, and shows
 * an AlertDialog when a permission was refused. Showing a new dialog dismisses the previous one,
 * and the single stored dismiss listener runs whenever the current dialog closes. Each dialog also
 * registers a lifecycle callback that dismisses it and drops the listener when the activity that
 * showed it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.zensatra.upskill.R;

/**
 * Asks for runtime permissions and shows the dialog explaining a refused one. One dialog at a
 * time; the listener set last is called when it goes away.
 */
public class DialogHelper {

    /**
     * The activity's onRequestPermissionsResult receives this code for every request made here, so
     * results must be matched on it.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;

    private static DialogHelper instance;
    private AlertDialog dialog;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Creates the instance lazily; synchronized so two threads cannot each create one.
     */
    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Same as requestPermission: this overload builds no dialog.
     */
    public void showPermissionDialog(Activity activity, String permission) {
        requestPermission(activity, permission);
    }

    public void showPermissionRequest(Activity activity, String permission) {
        requestPermission(activity, permission);
    }

    /**
     * Explains a refused permission. With openSettings the button opens the app's system
     * settings (the permission can no longer be asked for); otherwise it asks again.
     */
    public void showPermissionDialog(String message, final Activity activity, final String permission, final boolean openSettings) {
        // Closes any dialog still open, so only one dialog is ever held in the field.
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.core_permission_title)
                .setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.core_permission_message) : message)
                .setPositiveButton(openSettings ? R.string.core_open_settings : android.R.string.ok, (d, which) -> {
                    if (openSettings) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    } else {
                        requestPermission(activity, permission);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Only clears the field if it still points at this dialog. That way, an old dialog closing
        // after a newer one was shown does not lose the newer one.
        dialog.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
            if (dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
        // Captured so the destroy callback can tell whether this dialog is still the current one.
        final AlertDialog shown = dialog;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                // Unregisters itself on the first matching destroy, so each callback handles only
                // one activity.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (dialog == shown) {
                    dismiss();
                    // The listener is dropped only when this dialog was still current; a newer
                    // dialog keeps it.
                    dismissListener = null;
                }
            }
        });
        dialog.show();
    }

    /**
     * Overwrites any earlier listener. Because the dismiss lambda reads the field, the new
     * listener also applies to a dialog that is already showing.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * This setter and the three below all store into the same field through setDismissListener.
     */
    public void setDismissCallback(DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
    }

    public void setOnActionListener(DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
    }

    public void setDialogListener(DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
    }

    public void setOnCloseListener(DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
