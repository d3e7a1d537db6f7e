/*
 * Routes log messages to one of two places. When config.e0 is set, each message becomes a
 * timestamped LoggedEvent sent through the dispatcher. Otherwise the message goes to the fallback
 * logger. The list methods pass each message through log in list order.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ul;

import java.util.Iterator;
import java.util.List;

public final class EventLogger {
    public final ul clientInfo;
    public final rl config;
    public final com.google.android.gms.internal.ads.ui dispatcher;
    public final Dispatcher fallbackLogger;

    public final void logAll(List<String> messages) {
        for (String s : messages) {
            // Every message gets the fixed priority 2. Use logAllAt to choose another priority.
            log(s, 2);
        }
    }

    public final void logAllAt(List<String> message, int priority) {
        Iterator it = message.iterator();
        while (it.hasNext()) {
            log((String) it.next(), priority);
        }
    }

    public final void log(String msg, int i) {
        // In this branch only the fallback receives the message, and the priority is dropped.
        if (!config.e0) {
            fallbackLogger.dispatch(msg);
            return;
        }
        // The time is read from the registry clock when log is called. It is paired with
        // clientInfo.b, the message and the priority.
        LoggedEvent event = new LoggedEvent(ServiceRegistry.clock().currentTimeMillis(), clientInfo.b, msg, i);
        dispatcher.h(event);

    }

    @VisibleForTesting
    public EventLogger(com.google.android.gms.internal.ads.ui dispatcher, Dispatcher fallbackLogger, rl config, ul clientInfo) {
        this.config = config;
        this.clientInfo = clientInfo;
        this.dispatcher = dispatcher;
        this.fallbackLogger = fallbackLogger;
    }
}
