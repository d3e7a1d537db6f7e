/*
 * A SplitLoadListener whose constructor accepts a SplitCompatLoader but stores nothing.
 */
package unnamed;

public final class SplitCompatListener implements SplitLoadListener {

  public SplitCompatListener(com.google.android.play.core.splitcompat.SplitCompatLoader splitCompat) {
  }
}
