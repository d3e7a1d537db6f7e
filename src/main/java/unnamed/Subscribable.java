/*
 * Source that delivers values of type T to the ReportSingleObserver passed to subscribe.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(ReportSingleObserver<? super T> observer);
}
