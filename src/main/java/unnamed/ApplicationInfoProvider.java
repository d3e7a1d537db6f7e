/*
 * Dagger factory that, on each get, resolves a Context from the wrapped provider and returns that
 * context's ApplicationInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationInfoProvider implements Factory<ApplicationInfo> {
    public final Provider2<Context> contextProvider;

    public ApplicationInfoProvider(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ApplicationInfo get() {
        Context context = contextProvider.get();

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Throws NullPointerException here rather than passing a null ApplicationInfo on to its
        // consumers.
        Preconditions.checkNotNull(applicationInfo);
        return applicationInfo;
    }
}
