// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public final class ServiceSupplierHolder {
    public static ServiceSupplier getInstance() {
        return null;
    }
}
