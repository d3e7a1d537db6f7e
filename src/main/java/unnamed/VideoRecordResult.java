package unnamed;

/**
 * What stopping a recording gave: the saved file, or a null path when nothing was recording.
 */
public final class VideoRecordResult {
    public String videoPath;
    public boolean isActionable;
}
