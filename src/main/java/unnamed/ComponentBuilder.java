/*
 * Collects a Context, an id and zzbdp options through chained setters and turns them into an
 * AdComponentImpl tied to the shared AppComponent. Each setter rejects null at once, and build
 * checks that all three were set. The setters may therefore be called in any order, but all of
 * them must run before build.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdp;

import dagger.internal.Preconditions;
import java.util.Objects;

public final class ComponentBuilder implements AdComponentBuilder {
    public Context context;
    public String id;
    public zzbdp options;
    public final AppComponent appComponent;

    /**
     * token is not stored.
     */
    public ComponentBuilder(AppComponent appComponent, BuilderToken token) {
        this.appComponent = appComponent;
    }

    @Override
    public final AdComponentBuilder setId(String id) {
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }

    @Override
    public final AdComponentBuilder setContext(Context context) {
        Objects.requireNonNull(context);
        this.context = context;
        return this;
    }

    @Override
    public final AdComponentBuilder setOptions(zzbdp options) {
        Objects.requireNonNull(options);
        this.options = options;
        return this;
    }

    @Override
    public final AdComponentImpl build() {
        // checkBuilderRequirement throws when a value is still null, naming the missing type, so
        // an unset field fails here rather than inside AdComponentImpl.
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        Preconditions.checkBuilderRequirement(this.id, String.class);
        Preconditions.checkBuilderRequirement(this.options, zzbdp.class);
        return new AdComponentImpl(this.appComponent, this.context, this.id, this.options, null);
    }
}
