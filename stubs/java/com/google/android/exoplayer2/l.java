// Stand-in for ExoPlayer 2 (not served): MediaItem under its shrunk name l; l.c is its Builder (v = setUri, p = setTag, a = build).
package com.google.android.exoplayer2;

public class l extends MediaItem {

    l(String uri, Object tag) {
        super(uri, tag);
    }

    public static class c {
        private String uri;
        private Object tag;

        public c v(String uri) {
            this.uri = uri;
            return this;
        }

        public c p(Object tag) {
            this.tag = tag;
            return this;
        }

        public l a() {
            return new l(uri, tag);
        }
    }
}
