/*
 * Receives an error as a string code and a message.
 */
package in.dortarix.mystique;

public interface ErrorCallback {
  public void onError(String errorCode, String errorMessage);
}
