/*
 * Measurement component subclass. Its constructor requires a non-null measurement instance, and
 * its f() override forwards to a.a().f().
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class MeasurementDelegate extends com.google.android.gms.measurement.internal.t {
    public MeasurementDelegate(com.google.android.gms.measurement.internal.m measurement) {
        super(measurement);
        Preconditions.checkNotNull(measurement);
    }

    @Override
    public final void f() {
        a.a().f();
    }
}
