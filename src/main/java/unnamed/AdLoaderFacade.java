/*
 * Starts ad loads through a static helper that builds an AdLoader and hands it the listener, and
 * wraps an AnalyticsEvent whose name is reported as this object's identifier.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class AdLoaderFacade {
  public final AnalyticsEvent identity;

  @KeepForSdk
  public static void loadAd(@NonNull Context context, @NonNull AdFormat format,
                            @Nullable AdRequest adRequest, @NonNull AdLoadListener loadListener) {
    // A null request reaches AdLoader as null; otherwise the loader gets adRequest.f().
    new AdLoader(context, format, adRequest == null ? null : adRequest.f())
        .load(loadListener);
  }

  @KeepForSdk
  @NonNull
  public String getIdentifier() {
    return this.identity.getName();
  }

  public AdLoaderFacade(AnalyticsEvent adLoaderBackend) {
    this.identity = adLoaderBackend;
  }
}
