// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a group of tracks of the same content.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public Format getFormat(int index) {
        return null;
    }

    public int indexOf(Format format) {
        return 0;
    }
}
