/*
 * Callback taking the thread concerned and an error text.
 */
package unnamed;

public interface ThreadErrorListener {
    void onError(Thread thread, String error);
}
