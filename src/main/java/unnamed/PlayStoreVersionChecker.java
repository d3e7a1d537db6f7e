/*
 * Checks whether the installed Play Store package meets a fixed minimum versionCode, using the
 * PackageManagerWrapper for the context obtained from the measurement service. Any failure along
 * the way is logged through that service and reported as incompatible.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreVersionChecker {
    public final com.google.android.gms.measurement.internal.m measurementService;

    public PlayStoreVersionChecker(MeasurementComponent component) {
        this.measurementService = component.getService();
    }

    @VisibleForTesting
    public final boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper wrapper = Wrappers.packageManager(this.measurementService.y());
            if (wrapper == null) {
                this.measurementService.d().t().a("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Compares the com.android.vending versionCode against the fixed threshold. A missing
            // package makes getPackageInfo throw, and that lands in the catch below as false.
            return wrapper.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
        } catch (Exception e) {
            this.measurementService.d().t().b("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
