/*
 * Runnable that hands its owner, name and delay to TimedTaskHost.runTask when run; the delay is
 * only stored and forwarded here, never waited on.
 */
package unnamed;

public final class DelayedTask implements Runnable {
   public final TimedTaskHost owner;
   public final String name;
   public final long delayMillis;

   public DelayedTask(TimedTaskHost owner, String name, long delayMillis) {
      this.owner = owner;
      this.name = name;
      this.delayMillis = delayMillis;
   }

   @Override
   public final void run() {
      TimedTaskHost.runTask(this.owner, this.name, this.delayMillis);
   }
}
