/*
 * Command built by w() that passes its listener and optional JSON to the channel's A(); v()
 * reaches it with null JSON.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

import org.json.JSONObject;

public final class j extends r
{
  public final b e;
  public final JSONObject d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).A(b(), d);
  }
  
  public j(b client, JSONObject options)
  {
    super(client, false);
    e = client;
    d = options;
  }
}
