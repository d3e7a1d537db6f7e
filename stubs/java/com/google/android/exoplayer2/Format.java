// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a track format; h is the shrunk bitrate and b the shrunk Builder (K = setSampleMimeType, X = setMetadata, E = build).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

public final class Format {
    public int h;

    public static final class b {
        public b K(String sampleMimeType) {
            return this;
        }

        public b X(Metadata metadata) {
            return this;
        }

        public Format E() {
            return null;
        }
    }
}
