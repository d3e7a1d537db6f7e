/*
 * Dagger factory that returns the zzazh settings from AdSettingsModule.provideSettings on each
 * get, and fails at once under Dagger's null check if the module returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazh;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigValueProvider implements Factory {
    public final AdSettingsModule module;

    public ConfigValueProvider(AdSettingsModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        zzazh settings = this.module.provideSettings();
        Preconditions.checkNotNull(settings);
        return settings;
    }
}
