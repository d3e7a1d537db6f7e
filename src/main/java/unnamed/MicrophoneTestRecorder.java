/*
 * Runs a microphone check. start opens a mono 16-bit recorder at 44.1 kHz, and readSamples is
 * called repeatedly to drain samples without blocking and keep the loudest absolute sample. finish
 * rates that peak and releases the recorder. audioRecord doubles as the running flag: while it is
 * null, readSamples and finish do nothing. start ends in either onRecordingStarted or onError,
 * never both.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Microphone of the pre-flight microphone test: reads the samples while the test runs and, when it
 * ends, rates the loudest one (none, too low, passed). A microphone that cannot be opened is
 * reported through onError.
 */
public final class MicrophoneTestRecorder {
    public static final int SAMPLE_RATE = 44100;
    public static final int MIN_LEVEL = 1000;

    public interface Callback {
        void onRecordingStarted();

        void onVolumeTooLow();

        void onNoVolumeDetected();

        void onMicrophoneTestPassed(String audioResourcePath);

        void onProcessingStarted();

        void onSamples(short[] shortArray);

        void onRecordingSaved(String audioResourcePath);

        void onError(Exception ex);
    }

    public final Callback callback;
    public AudioRecord audioRecord;
    public short[] buffer;
    public int maxLevel;

    public MicrophoneTestRecorder(Callback callback) {
        this.callback = callback;
    }

    public final void start() {
        try {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for an unsupported format; 4096 is
            // used then.
            if (size <= 0) {
                size = 4096;
            }
            // The recorder gets size*2 bytes, the same byte count as the short buffer of size
            // samples created below.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("Microphone not available");
            }
            audioRecord.startRecording();
            buffer = new short[size];
            maxLevel = 0;
        } catch (Exception e) {
            // Releases a half-opened recorder and nulls the field, so later reads and finish are
            // no-ops.
            stop();
            callback.onError(e);
            return;
        }
        callback.onRecordingStarted();
    }

    /** Reads the samples recorded so far, without waiting. */
    public final void readSamples() {
        if (audioRecord == null) {
            return;
        }
        int read = audioRecord.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
        if (read > 0) {
            // Trimmed to the count read, so listeners never see stale samples left from an earlier
            // read.
            short[] samples = Arrays.copyOf(buffer, read);
            for (short sample : samples) {
                // The peak spans every read of this run; for example, samples -1200 and 800 give
                // 1200.
                maxLevel = Math.max(maxLevel, Math.abs((int) sample));
            }
            callback.onSamples(samples);
        }
    }

    /** Ends the test and reports its result. */
    public final void finish() {
        if (audioRecord == null) {
            return;
        }
        readSamples();
        callback.onProcessingStarted();
        stop();
        // A peak of 0 means silence, a peak of 600 is too low, and 1000 or more passes.
        if (maxLevel == 0) {
            callback.onNoVolumeDetected();
        } else if (maxLevel < MIN_LEVEL) {
            callback.onVolumeTooLow();
        } else {
            callback.onMicrophoneTestPassed("");
        }
    }

    public final void stop() {
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                // stop can throw if recording never started; release still runs after it.
                record.stop();
            } catch (Exception ignored) {
            }
            record.release();
        }
    }
}
