/*
 * Subclasses q1 over u0 and hands u0.m() to super; the marker argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.cast.q1;
import com.google.android.gms.internal.cast.u0;

public final class CastOptionsBuilder extends q1<u0, CastOptionsBuilder> implements CastMessageOrBuilder {
    public CastOptionsBuilder(BuilderMarker marker) {
        super(u0.m());
    }
}
