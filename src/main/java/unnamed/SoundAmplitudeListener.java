package unnamed;

/**
 * Gets the microphone level read while recording.
 */
public interface SoundAmplitudeListener {
    void onAmplitude(int amplitude);
}
