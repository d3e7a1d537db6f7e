/*
 * Stores one int and, when applied to a target, casts the target to IntValueReceiver and calls
 * receive with that int.
 */
package unnamed;

public final class IntArgConsumer implements com.google.android.gms.internal.ads.ml {
    public final int value;

    @Override
    public final void a(Object target) {
        int intValue = this.value;
        ((IntValueReceiver) target).receive(intValue);
    }

    public IntArgConsumer(int value) {
        this.value = value;
    }
}
