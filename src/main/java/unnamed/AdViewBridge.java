/*
 * Declares the calls an ad view bridge offers on top of BaseAdListener: a readiness check, URL
 * loading, muting, sizing and resizing, the pause, resume, stop and destroy lifecycle, reload, and
 * listener and audio-focus setters. getAdInfo returns the ad data in use.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface AdViewBridge extends BaseAdListener {

    boolean isReady();

    void setInternalListener(InternalListener listener);

    void loadUrl(Uri uri);

    void setMuted(boolean muted);

    /**
     * Takes fourteen nullable collaborators plus the enabled flag in one call, so a caller can
     * pass null for any handler it lacks.
     */
    void initialize(@Nullable BaseAdListener baseListener, @Nullable AppEventHandler appEventHandler,
            @Nullable OverlayHandler overlayHandler, @Nullable PropertyHandler propertyHandler,
            @Nullable OverlayCloseListener overlayCloseListener, boolean enabled,
            @Nullable MraidHandler mraidHandler, @Nullable AdInfo adInfo, @Nullable MediaHandler mediaHandler,
            @Nullable OfflineHandler offlineHandler, @Nullable com.google.android.gms.internal.ads.ui uiComponent,
            @Nullable ActionHandler actionHandler, @Nullable ImpressionHandler impressionHandler,
            @Nullable ReportHandler reportHandler, @Nullable ExpandHandler expandHandler);

    void setDimensions(int width, int height);

    void pause();

    void resume();

    void stop();

    void destroy();

    void setAdEventListener(AdEventListener listener);

    void setAudioFocus(boolean focused);

    void reload();

    void resize(int width, int height, boolean animate);

    AdInfo getAdInfo();
}
