/*
 * start, the writer thread and stop share the recording flag and the AudioRecord. The thread
 * streams reads into the file until stop clears the flag, and stop waits for it before releasing
 * the recorder. header builds the 44-byte header that the thread writes last.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file: start() opens the file and
 * records on a thread, stop() ends the recording and writes the WAV header sizes.
 */
public class WavRecorder {
    public static final int SAMPLE_RATE = 16000;
    public final String path;
    public AudioRecord audioRecord;
    public Thread thread;
    public volatile boolean recording;

    public WavRecorder(String path) {
        this.path = path;
    }

    public void start() {
        // getMinBufferSize returns a negative error code for unsupported settings; the max keeps
        // the buffer at 4096 bytes or more.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Set before the thread starts, so its loop does not exit at once.
        recording = true;
        audioRecord.startRecording();
        thread = new Thread(() -> write(bufferSize), "WavRecorder");
        thread.start();
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                // Joining first lets the thread finish its last read and write the header before
                // the recorder is released.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void write(int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            // Truncates any earlier recording, then reserves 44 zero bytes for the header, which
            // is written once the data size is known.
            file.setLength(0);
            file.write(new byte[44]);
            long dataSize = 0;
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A zero or negative read (an error code) writes nothing, and the loop reads
                // again.
                if (read > 0) {
                    file.write(buffer, 0, read);
                    dataSize += read;
                }
            }
            file.seek(0);
            file.write(header(dataSize));
        } catch (IOException e) {
            Logger3.logException(e);
        }
    }

    public static byte[] header(long dataSize) {
        // Mono 16-bit at 16 kHz is 2 bytes per sample, so 32000 bytes per second.
        long byteRate = SAMPLE_RATE * 2L;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        // The RIFF size counts everything after its own 8 bytes: the data plus 36 header bytes, so
        // 32000 data bytes give 32036.
        putInt(h, 4, dataSize + 36);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);
        // PCM format 1 and 1 channel; these fields are 2 bytes and the array starts zeroed, so
        // setting the low byte is enough.
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2;
        h[34] = 16;
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, dataSize);
        return h;
    }

    private static void putInt(byte[] b, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            // Little-endian: 16000 (0x3E80) is written as 0x80, 0x3E, 0, 0.
            b[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
