/*
 * Command built by N() that calls the channel's l() with its listener; it passes true to r, so no
 * listeners are told first.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

public final class h extends r
{
  public final b d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(d).l(b());
  }
  
  public h(b client, boolean flag)
  {
    super(client, true);
    d = client;
  }
}
