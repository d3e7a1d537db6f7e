/*
 * Result that p builds when a request completes; getStatus() returns the Status made from the
 * reported status code.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class s
  implements b.c
{
  public final Status a;
  
  public s(Status status, @Nullable JSONObject jsonObject, @Nullable MediaError mediaError)
  {
    this.a = status;
  }
  
  @Override
  public final Status getStatus()
  {
    return a;
  }
}
