/*
 * Command built by O() that passes its int array to the channel's m(); like h it tells no
 * listeners before sending.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzaq;

public final class i extends r
{
  public final b e;
  public final int[] d;
  
  @Override
  public final void a()
    throws zzaq
  {
    b.V(e).m(b(), d);
  }
  
  public i(b client, boolean flag, int[] array)
  {
    super(client, true);
    e = client;
    d = array;
  }
}
