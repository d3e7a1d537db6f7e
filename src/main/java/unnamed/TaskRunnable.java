/*
 * Runnable that stores a source, a receiver, options and a callback. On run() it passes the
 * source's target and argument, together with the options and callback, to receiver.execute.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
        public final TaskSource source;
        public final TaskReceiver receiver;
        public final TaskOptions options;
        public final TaskCallback callback;

        @Override
        public final void run() {
            // target and argument are read when run() executes, not when the runnable is
            // constructed.
            this.receiver.execute(this.source.target, this.source.argument, this.options, this.callback);
        }

        public TaskRunnable(TaskSource source, TaskReceiver receiver, TaskOptions options, TaskCallback callback) {
            this.source = source;
            this.receiver = receiver;
            this.options = options;
            this.callback = callback;
        }
    }
