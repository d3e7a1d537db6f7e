package app.proview.permission;

import app.proview.base.LocaleActivity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

import java.util.Arrays;

import unnamed.CancelClickListener;
import unnamed.GrantClickListener;
import unnamed.ImageHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionDialog;
import unnamed.PermissionGroups;
import unnamed.PermissionHelper;
import unnamed.SettingsClickListener;

/**
 * Handles runtime permission results and shows the permission denied dialog.
 * Request code 4 is the storage permission used by the web view.
 */

public abstract class StoragePermissionActivity extends LocaleActivity {
    public PermissionDialog permissionDeniedDialog;
    public AlertDialog.Builder permanentlyDialog;

    public abstract void onPermissionGranted();

    /**
     * Both dialog fields are set before calling LocaleActivity.onCreate, so they are non-null once
     * a subclass's super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        permissionDeniedDialog = new PermissionDialog(this);
        String template = getString(R.string.proview_permission_requirement_description);
        // The template's placeholder is filled with the host app's name, taken from the Proview
        // application context.
        Object[] arguments = {ImageHelper.getAppName(Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease())};
        String message = String.format(template, Arrays.copyOf(arguments, arguments.length));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        permissionDeniedDialog.setMessage(message);

        String title = getString(R.string.proview_turn_on);
        permissionDeniedDialog.setPositiveText(title);

        permanentlyDialog = new AlertDialog.Builder(this);

        // The positive button is labelled with proview_turn_on and handled by
        // SettingsClickListener.
        permissionDeniedDialog.setPositiveListener(new SettingsClickListener(this));

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intrinsics.checkNotNullParameter(this, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Codes 0 to 3 have no success callback: any failed result re-runs checkAndRequest for the
        // same group. Unknown codes are ignored.
        switch (requestCode) {
            case 0: {
                if (!PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    String[] permissions_0 = PermissionGroups.GROUP_0;
                    PermissionHelper.checkAndRequest(this, Arrays.copyOf(permissions_0, permissions_0.length));
                }
                break;
            }
            case 1: {
                if (!PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    String[] permissions_1 = PermissionGroups.GROUP_1;
                    PermissionHelper.checkAndRequest(this, Arrays.copyOf(permissions_1, permissions_1.length));
                }
                break;
            }
            case 2: {
                if (!PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    String[] permissions_2 = PermissionGroups.GROUP_2;
                    PermissionHelper.checkAndRequest(this, Arrays.copyOf(permissions_2, permissions_2.length));
                }
                break;
            }
            case 3: {
                if (!PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    String[] permissions_3 = PermissionGroups.GROUP_3;
                    PermissionHelper.checkAndRequest(this, Arrays.copyOf(permissions_3, permissions_3.length));
                }
                break;
            }
            case 4: {
                // Only code 4 reports success to the subclass.
                if (PermissionHelper.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    onPermissionGranted();
                } else {
                    String[] permissions4 = PermissionGroups.GROUP_4;
                    // When checkAndRequest returns false, the Grant/Cancel dialog is shown on top
                    // of the message. Otherwise only the message appears.
                    if (!PermissionHelper.checkAndRequest(
                            this, Arrays.copyOf(permissions4, permissions4.length))) {

                        // Code 4 assumes this activity is a WebViewActivity. Any other subclass
                        // that gets a denial for code 4 fails with ClassCastException.
                        WebViewActivity webViewActivity = (WebViewActivity) this;
                        String message = webViewActivity.getString(R.string.proview_info_storage_permission_webview);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.provi…orage_permission_webview)");
                        webViewActivity.showMessage(message, true);
                        String message2 = webViewActivity.getString(R.string.proview_info_storage_permission_webview);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.provi…orage_permission_webview)");
                        Intrinsics.checkNotNullParameter(message2, "message");
                        AlertDialog.Builder builder = webViewActivity.permanentlyDialog;
                        // Null only if onCreate has not run yet.
                        if (builder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permanentlyDialog");
                        }
                        // The same builder is reused, so title, message and buttons are reset
                        // before each show. Every show builds a new AlertDialog.
                        builder.setTitle("Permission needed!!").setMessage(message2).setPositiveButton("Grant", new GrantClickListener(webViewActivity)).setNegativeButton("Cancel", CancelClickListener.instance);
                        AlertDialog.Builder builder2 = webViewActivity.permanentlyDialog;
                        if (builder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permanentlyDialog");
                        }
                        builder2.show();
                    } else {
                        WebViewActivity webViewActivity = (WebViewActivity) this;
                        String message3 = webViewActivity.getString(R.string.proview_info_storage_permission_webview);
                        Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.provi…orage_permission_webview)");
                        webViewActivity.showMessage(message3, true);
                    }
                }
                break;
            }
        }
    }

    /**
     * Does nothing while the dialog is already visible, so a second message never replaces the one
     * on screen.
     */
    public final void showMessage(String message, boolean cancelable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Dialog dialog = permissionDeniedDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
        if (!dialog.isShowing()) {
            permissionDeniedDialog.setMessage(message);
            // cancelable drives both the Cancel button's visibility and whether back or outside
            // taps dismiss the dialog.
            if (cancelable) {
                Dialog dialog2 = permissionDeniedDialog.dialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                }
                AppCompatButton appCompatButton = dialog2.findViewById(R.id.alertCancel);
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialog.alertCancel");
                ImageHelper.show(appCompatButton);
            } else {
                Dialog dialog2 = permissionDeniedDialog.dialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                }
                AppCompatButton button = dialog2.findViewById(R.id.alertCancel);
                Intrinsics.checkNotNullExpressionValue(button, "dialog.alertCancel");
                ImageHelper.hide(button);
            }
            Dialog dialog3 = permissionDeniedDialog.dialog;
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }
            dialog3.setCancelable(cancelable);
            Dialog dialog4 = permissionDeniedDialog.dialog;
            if (dialog4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }
            dialog4.show();
        }
    }
}
