package unnamed;

import com.google.android.gms.internal.ads.zzank;

/**
 * Receives one response object per call to handle.
 */
public interface ResponseHandler {
    void handle(zzank response);
}
