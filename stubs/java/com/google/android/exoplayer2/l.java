// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): MediaItem under its shrunk name l; l.c is its Builder (v = setUri, p = setTag, a = build).
package com.google.android.exoplayer2;

public class l extends MediaItem {

    l(String uri, String mediaId, Object tag) {
        super(uri, mediaId, tag);
    }

    public static class c extends MediaItem.Builder {

        @Override
        public c v(String uri) {
            setUri(uri);
            return this;
        }

        public c p(Object tag) {
            setTag(tag);
            return this;
        }

        public l a() {
            return new l(uri, mediaId, tag);
        }
    }
}
