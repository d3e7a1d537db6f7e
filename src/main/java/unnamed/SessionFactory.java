/*
 * Dagger factory for zi: get() gathers six dependencies in field order and passes them to the zi
 * constructor. The SessionConfig is the one exception: it is read by casting configProvider to
 * SessionConfigProvider and calling getConfig() instead of get().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.rl;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

public final class SessionFactory implements Factory<com.google.android.gms.internal.ads.zi> {
    public final Provider2<SessionComponent> componentProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<com.google.android.gms.internal.ads.th> thProvider;
    public final Provider2<SessionConfig> configProvider;
    public final Provider2<ResultConverter<rl, SessionResult>> converterProvider;

    /**
     * Every provider is asked again on each call, and a new zi is constructed each time.
     */
    @Override
    public final com.google.android.gms.internal.ads.zi get() {
        SessionComponent component = this.componentProvider.get();
        Context context = this.contextProvider.get();
        Executor executor = this.executorProvider.get();
        com.google.android.gms.internal.ads.th th = this.thProvider.get();
        // Precondition: configProvider must be a SessionConfigProvider, or this cast throws
        // ClassCastException; the other five providers have no such requirement.
        SessionConfig config = ((SessionConfigProvider) this.configProvider).getConfig();
        ResultConverter<rl, SessionResult> converter = this.converterProvider.get();
        return new com.google.android.gms.internal.ads.zi(component, context, executor, th, config, converter);
    }

    public SessionFactory(Provider2<SessionComponent> componentProvider, Provider2<Context> contextProvider, Provider2<Executor> executorProvider, Provider2<com.google.android.gms.internal.ads.th> thProvider, Provider2<SessionConfig> configProvider, Provider2<ResultConverter<rl, SessionResult>> converterProvider) {
        this.componentProvider = componentProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.thProvider = thProvider;
        this.configProvider = configProvider;
        this.converterProvider = converterProvider;
    }
}
