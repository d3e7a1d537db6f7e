package unnamed;

/**
 * Runs a while after the recording is sent: the step is done and the parent moves on.
 */
public final class SuccessDelayRunnable implements Runnable {
    public final SubmitScreen screen;

    public SuccessDelayRunnable(SubmitScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.syncParentState();
    }
}
