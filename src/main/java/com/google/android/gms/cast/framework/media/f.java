/*
 * Command built by A() whose a() calls the channel's k() with its listener, -1 as the fifth
 * argument and the JSON last; g passes 1 instead.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

import org.json.JSONObject;

public final class f extends r
{
  public final b e;
  public final JSONObject d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).k(b(), 0, -1L, null, -1, false, null, d);
  }
  
  public f(b client, JSONObject options)
  {
    super(client, false);
    e = client;
    d = options;
  }
}
