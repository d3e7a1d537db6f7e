package unnamed;

/**
 * Host of a camera: hears the camera open and close, recording start and stop, and its warnings.
 */
public interface CameraListener {
    void onCameraOpened();

    void onCameraClosed();

    void onRecordingStarted();

    void onRecordingStopped();

    void onCameraWarning(String message);
}
