package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;

/**
 * The "permission denied" dialog of StoragePermissionActivity: a message, a positive button and a
 * Cancel button that dismisses it.
 */
public final class PermissionDialog {
    public Dialog dialog;

    public PermissionDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.proview_dialog_permission_denied);
        dialog.findViewById(R.id.alertCancel).setOnClickListener(v -> dialog.dismiss());
    }

    public void setMessage(String message) {
        ((AppCompatTextView) dialog.findViewById(R.id.alertMessage)).setText(message);
    }

    public void setPositiveText(String text) {
        ((AppCompatButton) dialog.findViewById(R.id.alertPositive)).setText(text);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.alertPositive).setOnClickListener(listener);
    }
}
