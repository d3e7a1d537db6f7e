/*
 * Forwards any click on a dialog button to the host fragment's onDialogButtonClicked, without
 * checking which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final BaseFragment3 host;

    public DialogButtonListener(BaseFragment3 baseFragment3) {
        this.host = baseFragment3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.host.onDialogButtonClicked();
    }
}
