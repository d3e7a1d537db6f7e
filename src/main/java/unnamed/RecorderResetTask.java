package unnamed;

/**
 * Runs a second after the audio test's recording is saved: the recorder is idle and can record again.
 */
public final class RecorderResetTask implements Runnable {
    public final AudioRecorder recorder;

    public RecorderResetTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.audioRecord = null;
        recorder.state = AudioRecorder.STATE_IDLE;
    }
}
