package unnamed;

/**
 * Camera fragment events: recording started, clip saved, and camera or recording failures.
 */
public interface CameraActions {
    void onRecordingStarted();

    void onVideoSaved(String videoPath);

    void onRecordingError(String message);

    void onCameraError(String message);
}
