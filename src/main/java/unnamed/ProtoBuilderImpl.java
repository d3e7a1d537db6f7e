/*
 * Builder tied to message type j4; it is seeded with j4.D() through the ov base, and the marker
 * argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.j4;
import com.google.android.gms.internal.ads.ov;

/*
 * Encapsulates the proto builder
 */
public final class ProtoBuilderImpl
    extends
        ov<j4, ProtoBuilderImpl>
            implements
                BuilderContract
{
    public ProtoBuilderImpl(BuilderAccessMarker marker) {
        super(j4.D());
    }
}
