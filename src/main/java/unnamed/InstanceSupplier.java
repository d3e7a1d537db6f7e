/*
 * Supplies a new SuppliedInstance on every get call, never a shared one.
 */
package unnamed;

public final class InstanceSupplier implements ObjectSupplier {

    @Override
    public final Object get() {
        return new SuppliedInstance();
    }
}
