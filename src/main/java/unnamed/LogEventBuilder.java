/*
 * Collects a byte payload and an event code for a LogClient and sends them to the client's logger
 * on flush(). setEventCode may be called before flush() and returns the builder for chaining.
 */
package unnamed;

import android.os.RemoteException;

public final class LogEventBuilder {
    public final byte[] payload;
    public int eventCode;
    public final LogClient client;

    public LogEventBuilder(LogClient logClient, byte[] data, LogEventAccess access)
    {
        client = logClient;
        payload = data;
    }

    /**
     * Does nothing while the client is disabled. Otherwise it sets payload, zero flags, the event
     * code and null extras on the shared logger before commit. A RemoteException is logged and
     * swallowed.
     */
    public final synchronized void flush()
    {
        try {
            if (!client.enabled) {
                return;
            }
            client.logger.setPayload(payload);
            client.logger.setFlags(0);
            client.logger.setEventCode(eventCode);
            client.logger.setExtras(null);
            client.logger.commit();
        } catch (RemoteException e) {
            LogUtil.error("Clearcut log failed", e);
        }
    }

    public final LogEventBuilder setEventCode(int i)
    {
        eventCode = i;
        return this;
    }
}
