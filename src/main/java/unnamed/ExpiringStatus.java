/*
 * Extends Status2 with retry bookkeeping: the current retry count, the retry limit and a delay in
 * milliseconds, all fixed at construction.
 */
package unnamed;

public final class ExpiringStatus extends Status2 {
    public final int retryCount;
    public final int maxRetries;
    public final long delayMillis;

    public ExpiringStatus(int responseCode, String responseMessage, int retryCount, int maxRetries, long delayMillis) {
        super(responseCode, responseMessage);
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }
}
