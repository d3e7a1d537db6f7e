package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * State of the once-a-second face count timer of the camera fragment.
 */
public final class FaceCountTimer {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final AtomicLong ticks = new AtomicLong();
}
