/*
 * Dagger factory that assembles a Signals from sixteen Provider2 fields: get resolves each
 * provider in Signals constructor-argument order and passes the results positionally. Seven
 * providers are downcast to concrete factory classes and read through provide() instead of get(),
 * so those fields must hold exactly those factory types. The other nine are read through get().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.zzcgy;

import dagger.internal.Factory;
import org.json.JSONObject;

/**
 * Builds a new Signals on every get call from the sixteen stored providers.
 */
public final class SignalsFactory implements Factory {

    /**
     * Each field is named for the dependency it yields; the generic type is what get returns, but
     * seven of these fields are read through a cast instead.
     */
    public final Provider2<Context> contextProvider;
    public final Provider2<AdConfig> configProvider;
    /**
     * Supplies a JSONObject; it is read via AdJsonFactory.provide, not get.
     */
    public final Provider2<JSONObject> jsonProvider;
    public final Provider2<qh> requestInfoProvider;
    public final Provider2<ClientInfo> clientInfoProvider;
    public final Provider2<com.google.android.gms.internal.ads.bm> settingsProvider;
    public final Provider2<AdEventListeners> eventListenersProvider;
    public final Provider2<AdImpressionTracker> impressionTrackerProvider;
    public final Provider2<rl> resourcesProvider;
    public final Provider2<zzcgy> versionInfoProvider;
    public final Provider2<AdRequestConfig> requestConfigProvider;
    public final Provider2<AdClickHandler> clickHandlerProvider;
    public final Provider2<NativeAdAssets> assetsProvider;
    public final Provider2<Clock> clockProvider;
    public final Provider2<AdVideoController> videoControllerProvider;
    public final Provider2<SignalsDispatcher> dispatcherProvider;

    /**
     * Returns Object because Factory is used as a raw type; callers cast the result to Signals.
     */
    @Override
    public final Object get() {
        // Each get call asks every provider anew, so whether instances are shared depends on
        // the providers.
        Context context = contextProvider.get();
        // Throws ClassCastException if configProvider is not an AdConfigFactory; the same holds
        // for the other six cast providers below.
        AdConfig config = ((AdConfigFactory) configProvider).provide();
        JSONObject json = ((AdJsonFactory) jsonProvider).provide();
        qh requestInfo = ((RequestInfoFactory) requestInfoProvider).provide();
        ClientInfo clientInfo = ((ClientInfoFactory) clientInfoProvider).provide();
        // Plain get calls resume here: settings, listeners and tracker come from whatever provider
        // implementation was injected.
        com.google.android.gms.internal.ads.bm settings = settingsProvider.get();
        AdEventListeners eventListeners = eventListenersProvider.get();
        AdImpressionTracker impressionTracker = impressionTrackerProvider.get();
        // Resources, version info and request config use the cast-and-provide route again.
        rl resources = ((AdResourcesFactory) resourcesProvider).provide();
        zzcgy versionInfo = ((VersionInfoFactory) versionInfoProvider).provide();
        AdRequestConfig requestConfig = ((AdRequestConfigFactory) requestConfigProvider).provide();
        AdClickHandler clickHandler = clickHandlerProvider.get();
        NativeAdAssets assets = assetsProvider.get();
        Clock clock = clockProvider.get();
        AdVideoController videoController = videoControllerProvider.get();
        SignalsDispatcher dispatcher = dispatcherProvider.get();

        // Argument order must match the Signals constructor; since most types differ, a misordered
        // pair would usually fail to compile.
        return new Signals(context, config, json, requestInfo, clientInfo,
                settings, eventListeners, impressionTracker, resources, versionInfo,
                requestConfig, clickHandler, assets, clock, videoController, dispatcher);
    }

    /**
     * The constructor only stores the providers, so no dependency is resolved until get.
     */
    public SignalsFactory(Provider2<Context> contextProvider, Provider2<AdConfig> configProvider,
                          Provider2<JSONObject> jsonProvider, Provider2<qh> requestInfoProvider,
                          Provider2<ClientInfo> clientInfoProvider,
                          Provider2<com.google.android.gms.internal.ads.bm> settingsProvider,
                          Provider2<AdEventListeners> eventListenersProvider,
                          Provider2<AdImpressionTracker> impressionTrackerProvider,
                          Provider2<rl> resourcesProvider, Provider2<zzcgy> versionInfoProvider,
                          Provider2<AdRequestConfig> requestConfigProvider,
                          Provider2<AdClickHandler> clickHandlerProvider,
                          Provider2<NativeAdAssets> assetsProvider, Provider2<Clock> clockProvider,
                          Provider2<AdVideoController> videoControllerProvider,
                          Provider2<SignalsDispatcher> dispatcherProvider) {
        // No null checks: a null provider is accepted here and only fails with
        // NullPointerException when get dereferences it.
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.jsonProvider = jsonProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.settingsProvider = settingsProvider;
        this.eventListenersProvider = eventListenersProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.clickHandlerProvider = clickHandlerProvider;
        this.assetsProvider = assetsProvider;
        this.clockProvider = clockProvider;
        this.videoControllerProvider = videoControllerProvider;
        // Sixteen assignments mirror the sixteen parameters; adding a dependency means a new
        // field, parameter, assignment and get step.
        this.dispatcherProvider = dispatcherProvider;
    }
}
