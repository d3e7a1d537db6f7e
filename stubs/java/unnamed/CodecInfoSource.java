// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a list of the device's codecs.
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecInfoSource {
    boolean isDecoderPrioritized();

    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsSecurePlayback(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
