/*
 * The setters store text, visibility and listeners in fields, and onCreate copies them into the
 * views of core_confirmation_dialog when the dialog is first created, so the setters must be
 * called before show. Both buttons go through onButton, which hands this dialog to the matching
 * listener. hideWithAnimation is the fade-out route to dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensatra.upskill.R;

/**
 * A yes/no dialog with a title, a message and two buttons. The setters return the dialog so they
 * can be chained; without a listener a button just closes the dialog.
 */
public class ConfirmationDialog extends Dialog {

    /** Called with the dialog whose button was tapped. */
    public interface OnClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    private String titleText;
    private String contentMessage;
    private String confirmButtonText;
    private String cancelButtonText;
    /**
     * Defaults to false, so the cancel button stays hidden unless setCancelButtonVisible(true) is
     * called.
     */
    private boolean cancelButtonVisible;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;

    /** type is the caller's kind of dialog (3 = warning); every kind looks the same. */
    public ConfirmationDialog(Context context, int type) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_confirmation_dialog);
        ((TextView) findViewById(R.id.core_dialog_title)).setText(titleText);
        ((TextView) findViewById(R.id.core_dialog_content)).setText(contentMessage);
        Button confirm = findViewById(R.id.core_dialog_confirm);
        Button cancel = findViewById(R.id.core_dialog_cancel);
        // A null button text keeps the layout's default label, whereas the title and content are
        // set even when null and then show empty.
        if (confirmButtonText != null) confirm.setText(confirmButtonText);
        if (cancelButtonText != null) cancel.setText(cancelButtonText);
        cancel.setVisibility(cancelButtonVisible ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> onButton(confirmListener));
        cancel.setOnClickListener(v -> onButton(cancelListener));
    }

    private void onButton(OnClickListener listener) {
        if (listener != null) {
            // When a listener is set, the dialog stays open and the listener decides whether to
            // dismiss it, for example with hideWithAnimation.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public ConfirmationDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ConfirmationDialog setContentMessage(String text) {
        contentMessage = text;
        return this;
    }

    public ConfirmationDialog setConfirmButtonText(String text) {
        confirmButtonText = text;
        return this;
    }

    public ConfirmationDialog setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ConfirmationDialog setCancelButtonVisible(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public ConfirmationDialog setConfirmListener(OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public ConfirmationDialog setCancelListener(OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Fades the dialog out, then dismisses it. */
    public void hideWithAnimation() {
        // Without a window there is nothing to animate, so the dialog is dismissed at once.
        View content = getWindow() != null ? getWindow().getDecorView() : null;
        if (content == null) {
            dismiss();
            return;
        }
        // Alpha moves from its current value to 0 over 200 ms; dismiss runs as the end action, so
        // the dialog stays showing until the fade finishes.
        content.animate().alpha(0f).setDuration(200).withEndAction(this::dismiss).start();
    }
}
