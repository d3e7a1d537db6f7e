// Stand-in for ExoPlayer 2 (not served): a playlist entry, its URI and tag.
package com.google.android.exoplayer2;

public class MediaItem {
    final String uri;
    final Object tag;

    MediaItem(String uri, Object tag) {
        this.uri = uri;
        this.tag = tag;
    }

    /**
     * v is the shrunk setUri(String), p the shrunk setTag(Object).
     */
    public static class Builder {
        private String uri;
        private Object tag;

        public Builder v(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder p(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, tag);
        }
    }
}
