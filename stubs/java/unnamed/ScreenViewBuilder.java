// Stand-in for Google Analytics for Android (not served): HitBuilders.ScreenViewBuilder, a screen-view hit.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScreenViewBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
