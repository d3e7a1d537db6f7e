/*
 * Wraps a JobTarget as a Runnable: run() calls the job's execute(), and create() builds one.
 */
package unnamed;

public final class JobRunnable implements Runnable {
   public final JobTarget job;

   public static Runnable create(JobTarget job) {
      return new JobRunnable(job);
   }

   @Override
   public final void run() {
      this.job.execute();
   }

   public JobRunnable(JobTarget job) {
      this.job = job;
   }
}
