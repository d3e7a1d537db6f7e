/*
 * Factory that returns a new CreatedValue on every get call.
 */
package unnamed;

public final class NewObjectSupplier implements ValueFactory {

    @Override
    public final Object get() {
        return new CreatedValue();
    }
}
