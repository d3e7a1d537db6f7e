// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ByteReader;
import unnamed.SampleData;

public class tz {
    public static void b(uz output, ByteReader data, int length) {
    }

    public static void b(uz output, SampleData data, int length) {
    }
}
