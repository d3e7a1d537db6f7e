/*
 * Returns the shared immutable empty map whatever the source; the argument is never read.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapUtil
{
    public static Map emptyMap(final com.google.android.exoplayer2.upstream.c source) {
        return Collections.emptyMap();
    }
}
