package app.internal.sdk.core.proctor.detection.face.vision.event;

/**
 * What the camera saw in the last face count. The proctoring camera switches on the ordinal:
 * 1 no face, 2 one face, 3 several faces; 0 reports nothing.
 */
public enum FaceDetectionEvent {
    UNKNOWN,
    FACE_NOT_DETECTED,
    FACE_DETECTED,
    MULTIPLE_FACES_DETECTED
}
