// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a playlist entry, its URI, media id and tag.
package com.google.android.exoplayer2;

public class MediaItem {
    final String uri;
    final String mediaId;
    final Object tag;

    MediaItem(String uri, String mediaId, Object tag) {
        this.uri = uri;
        this.mediaId = mediaId;
        this.tag = tag;
    }

    /**
     * v is the shrunk setUri(String) some callers still use.
     */
    public static class Builder {
        String uri;
        String mediaId;
        Object tag;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder v(String uri) {
            return setUri(uri);
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, mediaId, tag);
        }
    }
}
