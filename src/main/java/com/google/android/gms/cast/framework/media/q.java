/*
 * Result carrying only its Status; r and b0 build it with 2100, and p with 2103.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.Status;

public final class q
  implements b.c
{
  public final Status a;
  
  public q(r mediaRequest, Status status)
  {
    this.a = status;
  }
  
  @Override
  public final Status getStatus()
  {
    return a;
  }
}
