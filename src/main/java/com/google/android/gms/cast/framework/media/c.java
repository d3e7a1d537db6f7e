/*
 * Command built by J() whose a() hands its request listener to the channel's D().
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

public final class c extends r
{
  public final b d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(d).D(b());
  }
  
  public c(b client)
  {
    super(client, false);
    d = client;
  }
}
