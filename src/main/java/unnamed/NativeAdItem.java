/*
 * Describes one native ad slot: its view, optional media content, configuration, position and
 * flags, plus a mutable current ad. Most methods return stored values. The media methods forward
 * to mediaContent and trackEvent forwards to the tracker. resolveAdConfig combines this item's
 * config with the configs inherited from AdItemBase.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.n3;
import com.google.android.gms.internal.ads.sl;

public final class NativeAdItem extends AdItemBase {
    public final View view;
    @Nullable
    public final AdContentView mediaContent;
    public final sl adConfig;
    public final int index;
    public final boolean visible;
    public final boolean enabled;
    public final EventTracker tracker;
    @Nullable
    public n3 currentAd;

    public NativeAdItem(AdItemParams params, View view, @Nullable AdContentView mediaContent, sl adConfig, int index, boolean visible, boolean enabled, EventTracker tracker) {
        super(params);
        this.view = view;
        this.mediaContent = mediaContent;
        this.adConfig = adConfig;
        this.index = index;
        this.visible = visible;
        this.enabled = enabled;
        this.tracker = tracker;
    }

    public final sl resolveAdConfig() {
        // Delegates to AdConfigResolver, passing the base class's adInfo configs together with
        // this item's own config.
        return AdConfigResolver.resolve(adInfo.configs, this.adConfig);
    }

    public final boolean hasMediaContent() {
        // This is true only when a playback state exists and reports itself active. Like the next
        // two methods, it requires mediaContent to be non-null, or it throws a
        // NullPointerException.
        return this.mediaContent.getPlaybackState() != null && this.mediaContent.getPlaybackState().isActive();
    }

    public final boolean isVideoEnabled() {
        return this.mediaContent.isVideoEnabled();
    }

    public final void applyOptions(AdOptions nativeAdOptions) {
        this.mediaContent.applyOptions(nativeAdOptions);
    }

    public final void trackEvent(long eventId, int code) {
        // The event id and code pass through unchanged to the tracker given at construction.
        this.tracker.track(eventId, code);
    }

    public final View getView() {
        return this.view;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setCurrentAd(n3 ad) {
        this.currentAd = ad;
    }

    @Nullable
    public final n3 getCurrentAd() {
        return currentAd;
    }
}
