package unnamed;

import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent;

/**
 * Camera fragment events: recording started, clip saved, camera or recording failures, and face counts.
 */
public interface CameraActions {
    void onRecordingStarted();

    void onVideoSaved(String videoPath);

    void onRecordingError(String message);

    void onCameraError(String message);

    void onFaceDetectionEvent(FaceDetectionEvent event);
}
