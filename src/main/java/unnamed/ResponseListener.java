package unnamed;

/**
 * Outcome of an enqueued ApiCall: the body (EmptyResult for an empty one), or a NetworkError or
 * Throwable.
 */
public interface ResponseListener<T> {
    void onSuccess(Object result);

    void onError(Object error);
}
