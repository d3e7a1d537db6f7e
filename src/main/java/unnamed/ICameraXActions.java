package unnamed;

/**
 * Marks a host (parent fragment or activity) of the camera fragment that takes its CameraX calls.
 */
public interface ICameraXActions {
}
