// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): motion photo metadata; d is the shrunk video start position.
package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MotionPhotoMetadata implements Metadata.Entry {
    public long d;
}
