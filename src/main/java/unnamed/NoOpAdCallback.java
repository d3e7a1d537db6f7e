/*
 * Callback that ignores every u0 notification and discards its constructor argument, so it keeps
 * no state.
 */
package unnamed;

import com.google.android.gms.internal.ads.f7;
import com.google.android.gms.internal.ads.zzbdd;

public final class NoOpAdCallback extends f7 {

  @Override
  public final void u0(zzbdd zzbdd) {

  }

  public NoOpAdCallback(com.google.android.gms.internal.ads.ii il) {

  }
}
