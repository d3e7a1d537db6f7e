// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a DRM session; b and c are the shrunk acquire and release.
package com.google.android.exoplayer2.drm;

public interface DrmSession {
    void b(Object eventDispatcher);

    void c(Object eventDispatcher);
}
