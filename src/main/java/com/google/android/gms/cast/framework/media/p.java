/*
 * Request listener for one command r that turns channel callbacks into its result: completion sets
 * an s, and replacement sets a q with status 2103. A result can be set only once, so a second
 * callback throws IllegalStateException, which is logged instead of propagated.
 */
package com.google.android.gms.cast.framework.media;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import unnamed.RequestListener;
import unnamed.RequestPayload;

public final class p
  implements RequestListener
{
  public final r a;
  
  @Override
  public final void onRequestCompleted(long requestId, int statusCode, @Nullable Object obj)
  {
    Object data = obj;
    // Any payload other than a RequestPayload, null included, counts as none, so s gets null data
    // and null error.
    if (!(obj instanceof RequestPayload))
    {
      data = null;
    }
    try
    {
      a.setResult(new s(new Status(statusCode), (data != null) ? ((RequestPayload)data).data : null, (data != null) ? ((RequestPayload)data).error : null));
    }
    catch (IllegalStateException ex)
    {
      Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", (Throwable)ex);
    }
  }
  
  @Override
  public final void onRequestReplaced(long requestId)
  {
    try
    {
      a.setResult(new q(a, new Status(2103)));
    }
    catch (IllegalStateException ex)
    {
      Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", (Throwable)ex);
    }
  }
  
  public p(r request)
  {
    this.a = request;
  }
}
