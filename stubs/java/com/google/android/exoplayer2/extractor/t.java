// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): TrackOutput under its shrunk name t.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

public interface t {
    void format(Format format);
}
