// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it), also in Google Mobile Ads' copy of ExoPlayer: makes track outputs (the type is the caller's, so each caller's kind of output fits).
package unnamed;

import com.google.android.gms.internal.ads.uz;

public interface TrackOutputProvider {
    <T> T track(int id, int type);

    uz createTrack(int id, int type);
}
