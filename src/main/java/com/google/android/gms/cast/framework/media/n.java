/*
 * Result carrying only the Status it is given; R() and o's createFailedResult build it.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.Status;

public final class n
  implements b.c
{
  public final Status a;
  
  public n(o pendingResult, Status status)
  {
    this.a = status;
  }
  
  @Override
  public final Status getStatus()
  {
    return a;
  }
}
