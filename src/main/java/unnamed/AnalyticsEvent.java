/*
 * Immutable holder pairing an analytics event name with the origin it came from, both set once in
 * the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEvent {

    public final String name;
    public final String origin;

    public AnalyticsEvent(String name, Bundle bundle, String origin) {
        this.name = name;
        this.origin = origin;
    }

    public final String getName() {
        return this.name;
    }
}
