package unnamed;

/**
 * Host of the still camera that also hears failed captures and recorded videos.
 */
public interface CaptureListener extends CameraCaptureListener {
    void onCaptureFailed(String message);

    void onVideoCaptured(String path);
}
