/*
 * Dagger factory that builds a new fi on each get, from an ii taken from one provider and a
 * TimerSource taken from the other.
 */
package unnamed;

import dagger.internal.Factory;

public final class CompositeProvider implements Factory {
    public final Provider2<com.google.android.gms.internal.ads.ii> adProvider;
    public final Provider2<TimerSource> timerProvider;

    public CompositeProvider(Provider2<com.google.android.gms.internal.ads.ii> adProvider, Provider2<TimerSource> timerProvider) {
        this.adProvider = adProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.ii ad = adProvider.get();
        // The timer provider is cast to TimerSourceFactory and called through provide, not get, so
        // any other Provider2 passed in throws ClassCastException here.
        TimerSource timer = ((TimerSourceFactory) timerProvider).provide();
        return new com.google.android.gms.internal.ads.fi(ad, timer);
    }
}
