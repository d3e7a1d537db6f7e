package unnamed;

import android.content.Context;

import com.seltevex.android.sdk.proview.data.models.network.NetworkError;

import java.io.IOException;

/**
 * Turns a failure of a proctoring call into a NetworkError with an error code: 123 for no network,
 * 125 for anything else.
 */
public final class ErrorTransformer {

    public static NetworkError transform(Throwable t, Context context) {
        if (t instanceof NetworkErrorException) {
            return ((NetworkErrorException) t).error;
        }
        int code = t instanceof IOException ? 123 : 125;
        return new NetworkError(null, t != null ? t.getMessage() : null, null, code, null, null);
    }

    public static final class NetworkErrorException extends Exception {
        public final NetworkError error;

        public NetworkErrorException(NetworkError error) {
            super(error.getMessage());
            this.error = error;
        }
    }
}
