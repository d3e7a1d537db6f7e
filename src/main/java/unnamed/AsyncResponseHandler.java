/*
 * Takes a zzcbk input and calls delegate.a on it. It then hands three things to lo.i: that result,
 * a RequestResultFunction built from the same input, and the executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.zzcbk;

import java.util.concurrent.Executor;

/** A future-chaining handler. */
public final class AsyncResponseHandler implements go {

  public final com.google.android.gms.internal.ads.ki delegate;
  public final Executor executor;

  public AsyncResponseHandler(Executor executor, com.google.android.gms.internal.ads.ki delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public final ExecutableFuture a(Object obj) throws Exception {
    // Any input that is not a zzcbk throws ClassCastException before the delegate is reached.
    final zzcbk input = (zzcbk) obj;
    return lo.i(
        delegate.a(input), new RequestResultFunction(input), executor);
  }
}
