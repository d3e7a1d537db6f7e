// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;
import unnamed.VideoPlaybackListener;

public class zzcie {
    public static void H(zzcie view, MediaPlayer player) {
    }

    public static VideoPlaybackListener I(zzcie view) {
        return null;
    }
}
