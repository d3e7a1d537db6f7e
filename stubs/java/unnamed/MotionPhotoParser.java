// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): reads motion photo metadata from an XMP description.
package unnamed;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;

public final class MotionPhotoParser {
    public MotionPhotoMetadata parse(long length) throws IOException {
        return null;
    }
}
