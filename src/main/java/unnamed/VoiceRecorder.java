package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Voice sample recorder of VoiceRecorderView: a WavRecorder into "<sampleName>.wav" in the app's
 * files directory. The provider is asked for permissions the recorder lacks.
 */
public class VoiceRecorder extends WavRecorder {
    public final CastContextProvider provider;

    public VoiceRecorder(Context context, String sampleName, CastContextProvider provider) {
        super(new File(context.getFilesDir(), sampleName + ".wav").getPath());
        this.provider = provider;
    }

    public interface CastContextProvider {
        void onPermissionsRequired(String[] permissions);
    }
}
