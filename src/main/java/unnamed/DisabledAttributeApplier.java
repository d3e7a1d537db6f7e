/*
 * Enables an AdHost unless the map's "disabled" value parses as true; a missing key leaves it
 * enabled.
 */
package unnamed;

import java.util.Map;

public final class DisabledAttributeApplier implements EventListener {
    @Override
    public final void applyDisabledAttribute(Object obj, Map map) {
        ((AdHost) obj).setEnabledState(!Boolean.parseBoolean((String) map.get("disabled")));
    }
}
