/*
 * Shared stateless handler that dismisses the dialog for any button index; the permission fragment
 * uses it for Cancel.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
public static final CancelClickListener instance = new CancelClickListener();

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
  dialogInterface.dismiss();
}
}
