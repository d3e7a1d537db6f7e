/*
 * y00 implementation with no behaviour: the constructor and a(long) do nothing, b always returns
 * -1 without touching its input, and each zzc call returns a new FixedPositionMap built from the
 * two fixed constants.
 */
package unnamed;

import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.y00;

public final class StubExtractor implements y00 {

    public StubExtractor(StubExtractorAccess access) {
    }

    @Override // com.google.android.gms.internal.ads.y00
    public final void a(long position) {
    }

    @Override // com.google.android.gms.internal.ads.y00
    public final long b(nz input) {
        return -1L;
    }

    @Override // com.google.android.gms.internal.ads.y00
    public final PositionMap zzc() {
        return new FixedPositionMap(-9223372036854775807L, 0L);
    }
}
