/*
 * Runnable for a load that ran out of time: under the coordinator's lock it reads the loader's
 * state and, unless that state is -1 or 1, rejects the loader, queues a rejection task for the
 * callback on the default executor and logs a message.
 */
package unnamed;

/**
 * Rejects a load that has not finished in time.
 */
public final class TimeoutRunnable implements Runnable {
    public final LoadCoordinator owner;
    public final LoadTask loader;
    public final LoadCallback callback;

    public TimeoutRunnable(LoadCoordinator owner, LoadTask loader, LoadCallback callback) {
        this.owner = owner;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Holding the coordinator's lock keeps the state check and the reject from interleaving
        // with other code that takes the same lock.
        synchronized (LoadCoordinator.getLock(owner)) {
            if (loader.getState() != -1) {
                if (loader.getState() != 1) {
                    loader.reject();

                    AdExecutors.DEFAULT.execute(RejectionTask.create(callback));

                    AdLog.log(
                        "Could not receive loaded message in a timely manner. Rejecting.");
                }
            }
        }
    }
}
