package unnamed;

import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent;

/**
 * Gets the camera's face detection events and its errors.
 */
public interface ProctorCameraEventListener {
    void onFaceDetectionEvent(FaceDetectionEvent faceDetectionEvent);

    void onProctorError(int errorCode);
}
