package unnamed;

import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent;

/**
 * Builds the CameraActions that the proctoring camera hands to its camera fragment. Camera and
 * recording failures are passed on as proctoring errors and face counts as detection events, so
 * they reach the host's listener.
 */
public final class CameraActionsFactory {
    // error code for a camera that could not open or record
    public static final int CAMERA_ERROR = 125;

    public final ProctorRestartListener restartListener;
    public final ProctorCameraEventListener eventListener;

    public CameraActionsFactory(ProctorRestartListener restartListener, ProctorCameraEventListener eventListener) {
        this.restartListener = restartListener;
        this.eventListener = eventListener;
    }

    public final CameraActions createCameraActions() {
        return new CameraActions() {
            @Override
            public void onRecordingStarted() {
                Logger3.log("recording started");
            }

            @Override
            public void onVideoSaved(String videoPath) {
                Logger3.log("video saved " + videoPath);
            }

            @Override
            public void onRecordingError(String message) {
                Logger3.log(message);
                eventListener.onProctorError(CAMERA_ERROR);
            }

            @Override
            public void onCameraError(String message) {
                Logger3.log(message);
                eventListener.onProctorError(CAMERA_ERROR);
            }

            @Override
            public void onFaceDetectionEvent(FaceDetectionEvent event) {
                eventListener.onFaceDetectionEvent(event);
            }
        };
    }
}
