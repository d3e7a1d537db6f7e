// Stand-in for Google Mobile Ads (play-services-ads, not served) and an ExoPlayer 2 internal under the same name: only what the app's files call.
package unnamed;

public interface EventSource {
    int state = 0;

    void onKeyValue(String key, String value);

    void onNotify(String message);
}
