/*
 * Single-method interface returning an r7 through getVideoController.
 */
package unnamed;

public interface VideoControllerProvider {
    com.google.android.gms.internal.ads.r7 getVideoController();
}
