package app.proview.request;

/**
 * Kind of an image request of the proctoring SDK.
 */
public enum RequestType {
    FACE_AUTHENTICATION_REQUEST
}
