// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): SeekMap under its shrunk name q; q.b is the unseekable map.
package com.google.android.exoplayer2.extractor;

public interface q {
    class b implements q {
        public b(long durationUs) {
        }
    }
}
