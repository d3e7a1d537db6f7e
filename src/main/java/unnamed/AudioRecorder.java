package unnamed;

/**
 * Speaking answer recorder of the proctored test: a WavRecorder into the given path.
 */
public class AudioRecorder extends WavRecorder {

    public AudioRecorder(String path) {
        super(path);
    }

    public void startRecording() {
        start();
    }

    public void stopRecording() {
        stop();
    }
}
