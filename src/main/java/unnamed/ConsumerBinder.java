/*
 * Delivers a stored zzdka payload: a casts the given object to PayloadListener and calls onPayload
 * with the payload.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdka;

public final class ConsumerBinder implements com.google.android.gms.internal.ads.bh {

    public final zzdka payload;

    @Override
    public final void a(Object service) {
        zzdka payload = this.payload;
        ((PayloadListener) service).onPayload(payload);
    }

    public ConsumerBinder(
            zzdka payload) {
        this.payload = payload;
    }

}
