package unnamed;

/**
 * Parent of the pre-flight still camera: gets the captured file or the camera error.
 */
public interface CameraCaptureListener {
    void onImageCaptured(String filePath);

    void onError(String message);
}
