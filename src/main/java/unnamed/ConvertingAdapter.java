/*
 * Wraps another RequestAdapter2 so that its results come out as a different type. Support checks
 * go straight to the delegate, and adapt passes the delegate's future and the converter to lo.j
 * with DefaultSchedulers.TRANSFORM_EXECUTOR.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.rl;

public final class ConvertingAdapter<DelegateT, AdapterT> implements RequestAdapter2<AdapterT> {
  public final ResultConverter<DelegateT, AdapterT> converter;
  @VisibleForTesting public final RequestAdapter2<DelegateT> delegate;

  public ConvertingAdapter(RequestAdapter2<DelegateT> delegate, ResultConverter<DelegateT, AdapterT> converter) {
    this.delegate = delegate;
    this.converter = converter;
  }

  /** Returns true if the delegate supports the given request. */
  @Override
  public final boolean supports(RequestInfo request, rl requestOptions) {
    return this.delegate.supports(request, requestOptions);
  }

  /**
   * Converts the delegate's result to AdapterT.
   */
  @Override
  public final ExecutableFuture<AdapterT> adapt(RequestInfo request, rl requestOptions) {
    // The request and options reach the delegate unchanged; only the future it returns is wrapped.
    return lo.j(delegate.adapt(request, requestOptions), converter, DefaultSchedulers.TRANSFORM_EXECUTOR);
  }
}
