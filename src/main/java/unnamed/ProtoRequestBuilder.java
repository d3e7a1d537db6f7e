/*
 * Builder whose second type argument is this class itself, started from the instance returned by
 * s4.D().
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.s4;

public final class ProtoRequestBuilder extends ov<s4, ProtoRequestBuilder> implements MessageLite {
    public ProtoRequestBuilder(ProtoAccessToken accessToken) {
        super(s4.D());
    }
}
