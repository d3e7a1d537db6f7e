// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.zzkc;

public class FormatBuilder {
    public void setId(String id) {
    }

    public void setSampleMimeType(String mimeType) {
    }

    public void setMimeType(String mimeType) {
    }

    public void setMaxInputSize(int size) {
    }

    public void setChannelCount(int count) {
    }

    public void setSampleRate(int rate) {
    }

    public void setLanguage(String language) {
    }

    public void setSubsampleOffsetUs(long offsetUs) {
    }

    public zzkc build() {
        return null;
    }
}
