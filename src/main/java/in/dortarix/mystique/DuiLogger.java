/*
 * Logging sink with debug, error and info levels, each taking a tag and a message.
 */
package in.dortarix.mystique;

public interface DuiLogger {
  void d(String tag, String message);
  void e(String tag, String message);
  void i(String tag, String message);
}
