package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzal;

/**
 * Calls E on the channel with this request's listener; listeners are notified before sending.
 */
public final class d extends r
{
  public final b d;
  
  @Override
  public final void a()
    throws zzal
  {
    b.V(d).E(b());
  }
  
  public d(b client)
  {
    super(client, false);
    d = client;
  }
}
