package app.facedetection;

/**
 * Only constant names are declared; no value or behaviour is attached to any mode.
 */
public enum FaceDetectionMode {
  DEFAULT,
  TEST,
  FACE_DETECTION_VISION,
  FACE_DETECTION_FIREBASE_VISION,
  FACE_DETECTION_VISION_UI,
}
