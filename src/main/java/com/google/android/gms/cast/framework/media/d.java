/*
 * Command built by E(), including from M(), whose a() hands its request listener to the channel's
 * E().
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

public final class d extends r
{
  public final b d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(d).E(b());
  }
  
  public d(b client)
  {
    super(client, false);
    d = client;
  }
}
