/*
 * Callback interface with one method, onComplete, taking no arguments.
 */
package unnamed;

public interface CompletionListener {
  void onComplete();
}
