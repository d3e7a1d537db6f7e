/*
 * Dagger factory for DateFormatter. Because the module builds a new formatter each time, every get
 * returns a different instance.
 */
package unnamed;

import com.zensatra.upskill.utils.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
    public final AppModule module;

    public AppModule_ProvideDateFormatterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DateFormatter get() {
        // A null from the module throws here.
        return Preconditions.checkNotNull(module.provideDateFormatter());
    }

    public static AppModule_ProvideDateFormatterFactory create(AppModule module) {
        return new AppModule_ProvideDateFormatterFactory(module);
    }
}
