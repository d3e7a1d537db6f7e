/*
 * Dialog fragment showing a fixed alert with a title, a message and an OK button that dismisses
 * it; it takes no arguments, so a re-created instance shows the same text.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirms a completed test purchase.
 */
public class PaymentCompletedDialog extends DialogFragment {

    public static PaymentCompletedDialog newInstance() {
        return new PaymentCompletedDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached to an activity.
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Payment received")
                .setMessage("Your Upskill test is ready. You can start it now or within 5 days.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
