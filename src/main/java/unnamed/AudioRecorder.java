package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Recorder of the pre-flight's audio test: records the microphone as raw 16 kHz mono 16-bit PCM
 * into record_temp.raw in its folder. The test's countdown ends it: it marks it stopped, stops the
 * microphone, copies the samples into hwtest.wav and tells the listener.
 */
public class AudioRecorder extends WavRecorder {
    public static final int STATE_IDLE = 10;
    public static final int STATE_RECORDING = 20;
    public static final int STATE_STOPPED = 40;

    public interface Listener {
        void onRecordingStopped();

        void onRecordingSaved(String path);

        void onRecordingError(Exception e);
    }

    public final Listener listener;
    public volatile int state = STATE_IDLE;

    public AudioRecorder(String folder, Listener listener) {
        super(folder);
        this.listener = listener;
    }

    public String getFilePath(String name) {
        return new File(path, name).getPath();
    }

    /** Starts recording; a microphone that cannot be opened is reported to the listener. */
    @Override
    public void start() {
        try {
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 4096);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord = record;
            try {
                record.startRecording();
            } catch (RuntimeException e) {
                record.release();
                throw e;
            }
            state = STATE_RECORDING;
            thread = new Thread(() -> writeRaw(record, bufferSize), "AudioRecorder");
            thread.start();
        } catch (Exception e) {
            state = STATE_IDLE;
            listener.onRecordingError(e);
        }
    }

    private void writeRaw(AudioRecord record, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(getFilePath("record_temp.raw"))) {
            while (state == STATE_RECORDING) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Logger3.logException(e);
        }
    }

    /** Ends a recording that the countdown has not ended, such as when the screen is left. */
    @Override
    public void stop() {
        state = STATE_STOPPED;
        super.stop();
    }

    /** Writes the raw samples of inPath as a WAV file at outPath. */
    public void copyWaveFile(String inPath, String outPath) throws IOException {
        File in = new File(inPath);
        try (FileInputStream input = new FileInputStream(in); FileOutputStream output = new FileOutputStream(outPath)) {
            output.write(header(in.length()));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
    }
}
