// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public class FrozenMap<K, V> extends AbstractMap<K, V> {
    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
