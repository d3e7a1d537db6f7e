package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zensatra.upskill.R;

/**
 * Tells the user a payment failed and offers a retry. The retry action is held in a field, like
 * the coupon dialog's listener.
 */
public class PaymentFailureDialogFragment extends DialogFragment {

    public DialogContent content;
    public Runnable retryAction;

    public static PaymentFailureDialogFragment newInstance(DialogContent content, Runnable retryAction) {
        PaymentFailureDialogFragment fragment = new PaymentFailureDialogFragment();
        fragment.content = content;
        fragment.retryAction = retryAction;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager, the dialog has no message or retry, and the payment
        // screen starts its checkout again, so it goes.
        if (content == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogFailurePaymentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_failure_payment, null, false);
        if (content != null) {
            binding.title.setText(content.getTitle());
            binding.subtitle.setText(content.getSubtitle());
        }
        binding.retryButton.setOnClickListener(this::onRetryClicked);
        return new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
    }

    private void onRetryClicked(View view) {
        dismiss();
        if (retryAction != null) {
            retryAction.run();
        }
    }
}
