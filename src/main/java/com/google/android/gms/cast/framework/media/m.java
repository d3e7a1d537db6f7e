/*
 * Command built by H() that passes its listener and ClientState to the channel's C(); F() and G()
 * reach it through H().
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

import unnamed.ClientState;

public final class m extends r
{
  public final b e;
  public final ClientState d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).C(b(), d);
  }
  
  public m(b client, ClientState request)
  {
    super(client, false);
    e = client;
    d = request;
  }
}
