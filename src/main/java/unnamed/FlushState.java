/*
 * Mutable record of a pending count and the last flush result. It starts at zero and SUCCESS.
 */
package unnamed;

import com.facebook.appevents.FlushResult;

public class FlushState {
    public int pendingCount = 0;
    public FlushResult lastFlushResult = FlushResult.SUCCESS;
}
