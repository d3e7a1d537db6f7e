/*
 * Provider that calls ProvidesModule.provideValue on every get and throws a NullPointerException
 * carrying the message below when the value is null; create and the constructor only store the
 * module.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesFactory implements Provider<ProvidedValue> {
  public final ProvidesModule module;

  public ProvidesFactory(ProvidesModule module) {
    this.module = module;
  }

  @Override
  public ProvidedValue get() {
    return provideNonNull(module);
  }

  public static ProvidesFactory create(ProvidesModule module) {
    return new ProvidesFactory(module);
  }

  public static ProvidedValue provideNonNull(ProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
