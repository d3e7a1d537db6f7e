/*
 * Base fragment for permission flows. onAttach prepares a PermissionDeniedDialog carrying the
 * requirement message and a turn-on button, plus an AlertDialog builder for the permanently denied
 * case. onRequestPermissionsResult routes results by request code to three hooks that are empty
 * here, for subclasses to override. showDeniedDialog and showPermanentlyDeniedDialog read the
 * objects built in onAttach, so they must not run before attachment. The permanent dialog's Grant
 * button opens the app's system settings page.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;
import kotlin.jvm.internal.Intrinsics;

public class PermissionRequestFragment extends BaseFragment3 {
  /**
   * Set in onAttach; every showPermanentlyDeniedDialog call reconfigures it and shows a new dialog
   * from it.
   */
  public AlertDialog.Builder permanentlyDialog;
  /**
   * Kept for the fragment's life; showDeniedDialog swaps its message only while its dialog is
   * hidden.
   */
  public PermissionDeniedDialog permissionDeniedDialog;

  @Override
  public void onAttach(Context context) {
    // A null context throws straight away through the Kotlin parameter check.
    Intrinsics.checkParameterIsNotNull(context, "context");
    super.onAttach(context);
    permissionDeniedDialog = new PermissionDeniedDialog(context);
    // The initial message is the formatted requirement text, and showDeniedDialog can replace it
    // later.
    permissionDeniedDialog.setMessage(buildRequirementMessage());
    PermissionDeniedDialog denied = permissionDeniedDialog;
    if (denied == null) {
      Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
    }
    String string = context.getString(R.string.proview_turn_on);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.proview_turn_on)");
    denied.setButtonText(string);
    permanentlyDialog = new AlertDialog.Builder(context);
    PermissionDeniedDialog denied2 = permissionDeniedDialog;
    if (denied2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
    }
    // Confirming the denied dialog is handled by DeniedDialogClickListener, which is given this
    // fragment.
    denied2.setOnConfirmListener(new DeniedDialogClickListener(this));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 7 reports its outcome; the others just re-check the rationale on denial.
    switch (requestCode) {
      case 5:
        if (!PermissionChecks.allGranted(grantResults)) {
          PermissionChecks.shouldShowRationale(this, PermissionRequests.REQUEST_CODE_5_PERMISSIONS);
        }
        break;
      case 6:
        if (!PermissionChecks.allGranted(grantResults)) {
          PermissionChecks.shouldShowRationale(this, PermissionRequests.REQUEST_CODE_6_PERMISSIONS);
        }
        break;
      case 7:
        // When not all permissions are granted, a false rationale result goes to the
        // permanent-denial hook and a true one goes to the plain denial hook.
        if (PermissionChecks.allGranted(grantResults)) {
          onPermissionGranted();
        } else if (!PermissionChecks.shouldShowRationale(this,
            PermissionRequests.REQUEST_CODE_7_PERMISSIONS)) {
          onPermissionPermanentlyDenied();
        } else {
          onPermissionDenied();
        }
        break;
      case 8:
        if (!PermissionChecks.allGranted(grantResults)) {
          PermissionChecks.shouldShowRationale(this, PermissionRequests.REQUEST_CODE_8_PERMISSIONS);
        }
        break;
      // Unknown request codes are ignored.
      default:
        break;
    }
  }

  /**
   * Empty here; onDestroyView calls it after super.onDestroyView, so subclasses that cache views
   * can override it.
   */
  @Override
  public void clearViewCache(){

  }

  /**
   * Runs when request code 7 is fully granted; it does nothing by default.
   */
  public void onPermissionGranted(){

  }

  /**
   * Runs for code 7 on denial when the rationale check returns true.
   */
  public void onPermissionDenied(){

  }

  /**
   * Runs for code 7 on denial when the rationale check returns false.
   */
  public void onPermissionPermanentlyDenied(){

  }

  public void onPermissionRequestStarted(){

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public final void showDeniedDialog(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    PermissionDeniedDialog denied = permissionDeniedDialog;
    // Every read re-checks the field, and if it is null, throws
    // UninitializedPropertyAccessException naming it, so calling this before onAttach fails with
    // that exception.
    if (denied == null) {
      Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
    }
    Dialog dialog = denied.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
    }
    // While the dialog is already visible the call does nothing, so the new message is dropped and
    // not swapped into the open dialog.
    if (!dialog.isShowing()) {
      PermissionDeniedDialog denied2 = permissionDeniedDialog;
      if (denied2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
      }
      denied2.setMessage(message);
      PermissionDeniedDialog denied3 = permissionDeniedDialog;
      if (denied3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
      }
      Dialog dialog2 = denied3.dialog;
      if (dialog2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
      }
      dialog2.show();
    }
  }

  public final void showPermanentlyDeniedDialog(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    AlertDialog.Builder builder = permanentlyDialog;
    if (builder == null) {
      Intrinsics.throwUninitializedPropertyAccessException("permanentlyDialog");
    }

    // The title and button labels are fixed strings, not resources; only the message changes from
    // call to call.
    builder.setTitle("Permission needed!!")
        .setMessage(message)
        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialogInterface, int i) {
            Activity it = getActivity();
            // After the fragment detaches, getActivity returns null, so a click then does nothing.
            if (it != null) {
              Intrinsics.checkExpressionValueIsNotNull(it, "it");
              Intrinsics.checkParameterIsNotNull(it, "activity");
              // The Intent targets this app's details page in system settings through a package
              // URI built from the activity's package name.
              Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.fromParts("package", it.getPackageName(), (String) null));
              intent.addCategory("android.intent.category.DEFAULT");
              intent.addFlags(268435456);
              it.startActivity(intent);
            }
          }
        }).setNegativeButton("Cancel", CancelClickListener.instance);

    AlertDialog.Builder builder1 = permanentlyDialog;
    if (builder1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("permanentlyDialog");
    }
    // show builds a new AlertDialog from the configured builder and displays it.
    builder1.show();
  }

  /**
   * Formats the requirement string resource with a single argument, the text ImageHelper.describe
   * gives for the SDK's application context, so its placeholders can use only that one argument.
   */
  public final String buildRequirementMessage() {
    String string = getString(R.string.proview_permission_requirement_description);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.provi\u2026_requirement_description)");
    String format = String
        .format(string, new Object[]{ImageHelper.describe(
            Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease())});

    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
    return format;
  }
}
