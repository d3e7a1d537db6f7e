/*
 * Passes the response and string held in payload to a ResponseHandler; a() casts its argument to
 * ResponseHandler and payload.a() to zzfcr, throwing ClassCastException on other types.
 */
package unnamed;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.zzfcr;

public final class ResponseConsumer implements bh {

    public final gm payload;

    @Override
    public final void a(Object o) {
        gm payload = this.payload;
        ResponseHandler handler = (ResponseHandler) o;
        Object response = payload.a();
        String s = payload.c();
        handler.handleResponse((zzfcr) response, s);
    }

    public ResponseConsumer(gm payload) {
        this.payload = payload;
    }
}
