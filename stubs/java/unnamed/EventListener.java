// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.Map;

public interface EventListener<T> {
    default void onEvent(T host, Map<String, String> data) {
    }

    default void applyDisabledAttribute(Object host, Map data) {
    }
}
