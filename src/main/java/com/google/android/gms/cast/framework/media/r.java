package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Iterator;

import unnamed.RequestListener;

@VisibleForTesting
public abstract class r extends BasePendingResult
{
  public final b c;
  // When set, listeners are not told that a request is being sent
  public final boolean b_3;
  public RequestListener a;
  
  public final RequestListener b()
  {
    if (a == null)
    {
      a = (RequestListener)new p(this);
    }
    return a;
  }
  
  public abstract void a()
    throws zzaq;
  
  public final void c()
  {
    if (!b_3)
    {
      final Iterator iterator = b.T(c).iterator();
      while (iterator.hasNext())
      {
        ((b.b_2)iterator.next()).d();
      }
      final Iterator iterator2 = c.h_2.iterator();
      while (iterator2.hasNext())
      {
        ((b.a_2)iterator2.next()).f();
      }
    }
    try
    {
      synchronized (b.W(c))
      {
        a();
      }
    }
    catch (zzaq ex)
    {
      setResult(new q(this, new Status(2100)));
    }
  }
  
  @Override
  public final Result createFailedResult(Status status)
  {
    return new q(this, status);
  }
  
  public r(b client, boolean skipListeners)
  {
    super((GoogleApiClient) null);
    this.c = client;
    this.b_3 = skipListeners;
  }
}
