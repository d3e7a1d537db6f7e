/*
 * Adapts a yl source to the qg interface: zza forwards to source.w() and lets any zzezb propagate
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzezb;

public final class SourceBoundProvider implements com.google.android.gms.internal.ads.qg {

  public final com.google.android.gms.internal.ads.yl source;

  public SourceBoundProvider(com.google.android.gms.internal.ads.yl source) {
    this.source = source;
  }

  /**
   * Static factory equivalent to the constructor, returning the result typed as the qg interface.
   */
  public static com.google.android.gms.internal.ads.qg create(com.google.android.gms.internal.ads.yl source) {
    return new SourceBoundProvider(source);
  }

  @Override
  public final com.google.android.gms.internal.ads.r7 zza() throws zzezb {
    return this.source.w();
  }
}
