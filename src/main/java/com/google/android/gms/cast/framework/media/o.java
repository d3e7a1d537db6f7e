/*
 * Pending result created with a null GoogleApiClient that R() completes at once; failed results
 * from the base class are wrapped in n.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class o extends BasePendingResult
{
  public o()
  {
    super((GoogleApiClient) null);
  }
  
  @Override
  public final Result createFailedResult(Status status)
  {
    return new n(this, status);
  }
}
