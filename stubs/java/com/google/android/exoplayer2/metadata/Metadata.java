// Stand-in for ExoPlayer 2 (not served): Metadata, passed to listener methods only.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
