// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledAsyncLoader implements AsyncLoader {
    public ScheduledAsyncLoader(AsyncLoader loader, ScheduledExecutorService scheduler) {
    }
}
