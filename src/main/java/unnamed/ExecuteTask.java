/*
 * Runnable that hands its stored target and payload to the static do_.K method when it runs.
 */
package unnamed;

public final class ExecuteTask implements Runnable {

  public final com.google.android.gms.internal.ads.do_ target;
  public final com.google.android.gms.internal.ads.zm payload;

  public ExecuteTask(com.google.android.gms.internal.ads.do_ target, com.google.android.gms.internal.ads.zm payload) {
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    com.google.android.gms.internal.ads.do_.K(this.target, this.payload);
  }
}
