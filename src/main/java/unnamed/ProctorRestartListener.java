package unnamed;

/**
 * Restarts proctoring, which ends the current clip and starts a new one.
 */
public interface ProctorRestartListener {
    void restartProctoring();
}
