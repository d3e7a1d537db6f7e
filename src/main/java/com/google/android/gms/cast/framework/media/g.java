/*
 * Command built by z(); like f it calls the channel's k() with the JSON last, but passes 1 rather
 * than -1 as the fifth argument.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

import org.json.JSONObject;

public final class g extends r
{
  public final b e;
  public final JSONObject d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).k(b(), 0, -1L, null, 1, false, null, d);
  }
  
  public g(b client, JSONObject options)
  {
    super(client, false);
    e = client;
    d = options;
  }
}
