// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Metadata, passed to listener methods, and built from its entries.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    public Metadata(Entry... entries) {
    }

    public interface Entry {
    }
}
