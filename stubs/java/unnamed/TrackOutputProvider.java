// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.uz;

public interface TrackOutputProvider {
    uz track(int id, int type);

    uz createTrack(int id, int type);
}
