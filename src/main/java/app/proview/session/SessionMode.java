package app.proview.session;

public enum SessionMode {

  MONITORING(1),
  ENROLLMENT(2),
  ;

  /**
   * Explicit codes start at 1, so they never equal the ordinal.
   */
  public final int code;

  SessionMode(int code) {
    this.code = code;
  }
}
