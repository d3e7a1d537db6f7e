package unnamed;

/**
 * One recorded clip of a proctoring session: its file and its place in the session's sequence.
 */
public final class SequentialFile {
    public final String filePath;
    public final int sequence;

    public SequentialFile(String filePath, int sequence) {
        this.filePath = filePath;
        this.sequence = sequence;
    }
}
