/*
 * Switches between two DRM sessions: when the references differ, it calls b(null) on the second
 * and c(null) on the first.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil
{
  public static void releaseSessions(@Nullable DrmSession paramDrmSession1, @Nullable DrmSession paramDrmSession2)
  {
    // The same session passed twice, including both null, is left untouched.
    if (paramDrmSession1 == paramDrmSession2) {
      return;
    }
    if (paramDrmSession2 != null) {
      paramDrmSession2.b(null);
    }
    if (paramDrmSession1 != null) {
      paramDrmSession1.c(null);
    }
  }
}
