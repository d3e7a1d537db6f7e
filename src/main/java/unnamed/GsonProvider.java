package unnamed;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The shared Gson of the proctoring SDK's network calls, built on first use.
 */
public final class GsonProvider {
    public static final Lazy<Gson> gson = LazyKt.lazy(Gson::new);

    private GsonProvider() {
    }
}
