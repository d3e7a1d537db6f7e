/*
 * Command built by I() that keeps the item id array and passes it with its request listener to the
 * channel's F().
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

public final class e extends r
{
  public final b e;
  public final long[] d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).F(b(), d);
  }
  
  public e(b client, long[] array)
  {
    super(client, false);
    e = client;
    d = array;
  }
}
