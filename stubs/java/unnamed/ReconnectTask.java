// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ReconnectTask implements Runnable {
    public ReconnectTask(CacheServiceConnector connector) {
    }

    @Override
    public void run() {
    }
}
