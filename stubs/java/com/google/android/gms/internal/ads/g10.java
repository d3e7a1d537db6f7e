// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ByteReader;
import unnamed.TrackIdGenerator;
import unnamed.TrackOutputProvider;

public interface g10 {
    void zze();

    void zza();

    void b(TrackOutputProvider output, TrackIdGenerator idGenerator);

    void c(long timeUs, int flags);

    void a(ByteReader data);
}
