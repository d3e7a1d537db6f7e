// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

public class MpegFrameHeader {
    public String mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int samplesPerFrame;

    public boolean setForHeader(int headerData) {
        return false;
    }
}
