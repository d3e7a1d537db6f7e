/*
 * Lazily fetches the device's codec list once and serves its MediaCodecInfo entries by count and
 * index. The constructor fixes which list is queried, and secure-playback support is read from
 * each codec's own capabilities.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

@TargetApi(21)
public final class CodecInfoList implements CodecInfoSource {

    /** The kind of codec list to query. */
    public final int listFlags;

    /** The codec infos, or {@code null} if not yet created. */
    public MediaCodecInfo[] codecInfos;

    public CodecInfoList(boolean allowSecureDecodersNotListed) {
        this.listFlags = allowSecureDecodersNotListed ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
    }

    @Override
    public boolean isDecoderPrioritized() {
        return true;
    }

    @Override
    public int getCodecCount() {
        ensureCodecInfos();
        return codecInfos.length;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        ensureCodecInfos();
        return codecInfos[index];
    }

    @Override
    public boolean supportsSecurePlayback(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }

    public final void ensureCodecInfos() {
        // The list is built on first use and then reused, so count and index calls share one array
        // and codecs that appear later are not seen.
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(listFlags).getCodecInfos();
        }
    }
}
