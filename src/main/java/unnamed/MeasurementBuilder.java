/*
 * Builder over c1, seeded with whatever c1.q() returns; the access argument passed to the
 * constructor is not used.
 */
package unnamed;

import com.google.android.gms.internal.measurement.c1;
import com.google.android.gms.internal.measurement.e2;

public final class MeasurementBuilder extends e2<c1, MeasurementBuilder> implements MeasurementMessageOrBuilder {
    public MeasurementBuilder(MeasurementBuilderAccess access) {
        super(c1.q());
    }
}
