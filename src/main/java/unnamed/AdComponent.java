/*
 * Builds a per-ad dependency graph with two parallel chains, primary and secondary. Constant
 * providers for the context and the ad unit id feed each chain's loader factory, then its
 * coordinator factory, then its ad factory. Coordinators, ad factories and the load-state tracker
 * are wrapped with MemoizedProviders.wrap; the loader factories are not. The parent's state,
 * config, request and executor providers flow into both chains. The fields must be assigned in
 * this order because each factory takes providers assigned before it, and primaryAd and
 * secondaryAd read the last provider of each chain.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.og;

public final class AdComponent implements AdsSubcomponent {
  public final ParentComponent parent;
  public final Provider2<Context> contextProvider;
  public final Provider2<String> adUnitIdProvider;
  public final Provider2<AdLoader<PrimaryLoadRequest, NativeAdItem>> primaryLoaderProvider;
  public final Provider2<LoadStateTracker> loadStateProvider;
  public final Provider2<PrimaryLoadCoordinator> primaryCoordinatorProvider;
  public final Provider2<gl> primaryAdProvider;
  public final Provider2<AdLoader<SecondaryLoadRequest, og>> secondaryLoaderProvider;
  public final Provider2<SecondaryLoadCoordinator> secondaryCoordinatorProvider;
  public final Provider2<il> secondaryAdProvider;

  public AdComponent(ParentComponent parent, Context context, String adUnitId,
      ComponentAccessMarker marker) {
    this.parent = parent;
    this.contextProvider = ConstantProviders.of(context);
    this.adUnitIdProvider = ConstantProviders.of(adUnitId);
    this.primaryLoaderProvider = new PrimaryAdLoaderFactory(this.contextProvider,
        ParentComponent.stateProvider(parent), ParentComponent.configProvider(parent));
    // One tracker provider is handed to both coordinators and both ad factories, so the two chains
    // share the same tracker source.
    this.loadStateProvider = MemoizedProviders.wrap(
        new LoadStateTrackerFactory(ParentComponent.stateProvider(parent)));
    this.primaryCoordinatorProvider = MemoizedProviders.wrap(new PrimaryLoadCoordinatorFactory(
        this.contextProvider, ParentComponent.requestProvider(parent),
        ParentComponent.executorProvider(parent), this.primaryLoaderProvider,
        this.loadStateProvider, DefaultProviders.defaultProvider()));
    // Only the primary ad factory also receives the parent's settings provider; the secondary ad
    // factory is built without it.
    this.primaryAdProvider = MemoizedProviders.wrap(
        new PrimaryAdFactory(ParentComponent.executorProvider(parent), this.contextProvider,
            this.adUnitIdProvider, this.primaryCoordinatorProvider, this.loadStateProvider,
            ParentComponent.settingsProvider(parent)));
    this.secondaryLoaderProvider = new SecondaryAdLoaderFactory(this.contextProvider,
        ParentComponent.stateProvider(parent), ParentComponent.configProvider(parent));
    this.secondaryCoordinatorProvider = MemoizedProviders.wrap(new SecondaryLoadCoordinatorFactory(
        this.contextProvider, ParentComponent.requestProvider(parent),
        ParentComponent.executorProvider(parent), this.secondaryLoaderProvider,
        this.loadStateProvider, DefaultProviders.defaultProvider()));
    this.secondaryAdProvider = MemoizedProviders.wrap(
        new SecondaryAdFactory(ParentComponent.executorProvider(parent), this.contextProvider,
            this.adUnitIdProvider, this.secondaryCoordinatorProvider, this.loadStateProvider));
  }

  @Override
  public final gl primaryAd() {
    return this.primaryAdProvider.get();
  }

  @Override
  public final il secondaryAd() {
    return this.secondaryAdProvider.get();
  }
}
