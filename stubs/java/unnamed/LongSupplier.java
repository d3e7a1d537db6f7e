// Stand-in for the Google Mobile Ads and measurement flag types (not served): only what the app's files call.
package unnamed;

public interface LongSupplier {
    Object get();
}
