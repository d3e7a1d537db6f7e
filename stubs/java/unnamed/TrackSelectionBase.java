// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.zzafr;

public class TrackSelectionBase {
    public TrackSelectionBase(zzafr group, int[] tracks, int type) {
    }
}
