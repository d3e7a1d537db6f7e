// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

import android.content.DialogInterface;

public final class LearnMoreClickListener implements DialogInterface.OnClickListener {
    public LearnMoreClickListener(MessageDialogTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
