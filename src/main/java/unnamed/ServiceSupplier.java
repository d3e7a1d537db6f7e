/*
 * Returns ConfigKeys.defaultValue on each get; getInstance returns the instance held by
 * ServiceSupplierHolder.
 */
package unnamed;

public final class ServiceSupplier implements ValueFactory {

  @Override
  public final Object get() {
    return ConfigKeys.defaultValue();
  }

  public static ServiceSupplier getInstance() {
    final ServiceSupplier serviceSupplier = ServiceSupplierHolder.getInstance();
    return serviceSupplier;
  }
}
