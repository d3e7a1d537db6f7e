/*
 * Shared stateless handler that dismisses the dialog whatever button index it receives, behaving
 * exactly like CancelClickListener.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener instance = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
