/*
 * Runnable that builds and shows an AlertDialog for a message when run. isError picks the "Error"
 * or "Info" title, and isInfoOnly picks either a single Dismiss button or a Learn More button
 * paired with Dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class MessageDialogTask
  implements Runnable
{
  public final Context context;
  public final boolean isError;
  public final boolean isInfoOnly;
  public final String message;
  
  @Override
  public final void run()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
    localBuilder.setMessage(message);
    if (isError) {
      localBuilder.setTitle("Error");
    } else {
      localBuilder.setTitle("Info");
    }
    if (isInfoOnly)
    {
      localBuilder.setNeutralButton("Dismiss", null);
    }
    else
    {
      // The Learn More listener receives this task; the Dismiss buttons get a null listener, which
      // only closes the dialog.
      localBuilder.setPositiveButton("Learn More", new LearnMoreClickListener(this));
      localBuilder.setNegativeButton("Dismiss", null);
    }
    localBuilder.create().show();
  }
  
  /**
   * The first boolean sets isError and the second sets isInfoOnly; the DialogOwner argument is not
   * stored.
   */
  public MessageDialogTask(DialogOwner paramDialogOwner, Context paramContext, String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    context = paramContext;
    message = paramString;
    isError = paramBoolean1;
    isInfoOnly = paramBoolean2;
  }
}
