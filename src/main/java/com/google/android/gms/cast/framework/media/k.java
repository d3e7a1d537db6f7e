/*
 * Wraps a remote IBinder under the descriptor string given to the superclass; f() calls x1 with
 * code 2 and R0()'s parcel, wraps the returned strong binder through x51.a_2.R0 and recycles the
 * reply.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.x51;

public final class k extends com.google.android.gms.internal.cast.a_2
  implements w
{
  public k(IBinder binder)
  {
    super(binder, "com.google.android.gms.cast.framework.media.IImagePicker");
  }
  
  @Override
  public final x51 f()
    throws RemoteException
  {
    final Parcel parcel = x1(2, R0());
    final x51 wrapper = x51.a_2.R0(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }
}
