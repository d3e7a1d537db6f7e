/*
 * Calls v.K on service.target with null as its second argument, then v.L on the same target, in
 * that order.
 */
package unnamed;

public final class MeasurementTaskRunnable implements Runnable {
    public final MeasurementCallback service;

    public MeasurementTaskRunnable(MeasurementCallback pictureInPictureParamsClass) {
        this.service = pictureInPictureParamsClass;
    }

    @Override
    public final void run() {
        MeasurementCallback service = this.service;
        com.google.android.gms.measurement.internal.v.K(service.target, null);
        com.google.android.gms.measurement.internal.v.L(service.target);
    }
}
