package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog shown when camera or microphone access was denied; its button asks again.
 */
public final class PermissionDeniedDialog {
    public final AlertDialog alertDialog;
    public Dialog dialog;
    public String buttonText = "OK";
    public DialogInterface.OnClickListener confirmListener;

    public PermissionDeniedDialog(Context context) {
        alertDialog = new AlertDialog.Builder(context).setTitle("Permission needed").create();
        dialog = alertDialog;
    }

    public final void setMessage(String message) {
        alertDialog.setMessage(message);
    }

    public final void setButtonText(String text) {
        buttonText = text;
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, confirmListener);
    }

    public final void setOnConfirmListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, confirmListener);
    }
}
