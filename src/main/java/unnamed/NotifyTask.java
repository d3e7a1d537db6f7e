/*
 * Runnable that passes its state's target and the pending id to ProgressNotifier.deliver.
 * state.target is read when the task runs, not when it is built.
 */
package unnamed;

public final class NotifyTask implements Runnable {
    public final ProgressState state;
    public final int pendingId;

    public NotifyTask(ProgressState progressState, int pendingId) {
        this.state = progressState;
        this.pendingId = pendingId;
    }

    @Override
    public final void run() {
        ProgressNotifier.deliver(this.state.target, this.pendingId);
    }
}
