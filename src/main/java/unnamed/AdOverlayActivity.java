/*
 * Overlay delegate built around an Activity whose p0 hook does no setup: it logs that the overlay
 * parcel is invalid, sets H to 4 and calls finish on a.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Overlay that logs an error and finishes its activity.
 */
public final class AdOverlayActivity extends com.google.android.gms.ads.internal.overlay.b {
    @Override
    public final void p0(@Nullable Bundle savedInstanceState)
    {
        AdLogger.error("AdOverlayParcel is null or does not contain valid overlay type.");
        H = 4;
        a.finish();
    }

    public AdOverlayActivity(Activity activity)
    {
        super(activity);
    }
}
