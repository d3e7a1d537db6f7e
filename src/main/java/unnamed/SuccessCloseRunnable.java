package unnamed;

/**
 * Runs a while after the photo id is registered: the step is done and the parent moves on.
 */
public final class SuccessCloseRunnable implements Runnable {
    public final EditorFragment fragment;

    public SuccessCloseRunnable(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.syncParentState();
    }
}
