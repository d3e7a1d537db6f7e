/*
 * Supplies UserManager by calling ApiModule.provideUserManager, which returns
 * UserManager.getInstance(), on each get; checkNotNull throws NullPointerException if that is
 * null.
 */
package unnamed;

import com.zensatra.upskill.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserManagerFactory implements Factory<UserManager> {
    public final ApiModule module;

    public ApiModule_ProvideUserManagerFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public UserManager get() {
        return Preconditions.checkNotNull(module.provideUserManager());
    }

    public static ApiModule_ProvideUserManagerFactory create(ApiModule module) {
        return new ApiModule_ProvideUserManagerFactory(module);
    }
}
