package unnamed;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

/**
 * A {@link Factory} implementation that delegates to an underlying
 * {@link AdResponseSource}.
 */
public final class ProviderAdapter implements Factory {

  /** Returns the value of the delegate. */
  @Nullable
  public final com.google.android.gms.internal.ads.h8 getValueOrNull() {
    return delegate.getResponse();
  }

  @Nullable
  @Override
  public final Object get() {
    return getValueOrNull();
  }

  public final AdResponseSource delegate;

  public ProviderAdapter(AdResponseSource delegate) {
    this.delegate = delegate;
  }

}
