package unnamed;

import com.google.android.gms.internal.ads.go;

/**
 * Adapts a fixed future to the go interface, whatever the input passed in.
 */
public final class ConstantFunction implements go {
    public final ExecutableFuture future;

    public ConstantFunction(ExecutableFuture future) {
        this.future = future;
    }

    // Ignores the input and always hands back the same future.
    @Override
    public final ExecutableFuture a(Object input) {
        return this.future;
    }
}
