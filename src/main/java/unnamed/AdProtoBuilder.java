/*
 * Builds messages of type xf, starting from the state that xf.D() returns.
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.xf;

public final class AdProtoBuilder extends ov<xf, AdProtoBuilder> implements ProtoMessageSource {
    public AdProtoBuilder(BuilderParams builderParams) {
        super(xf.D());
    }
}
