/*
 * An error of the sign-in UI with its error code, as the credential listeners report it.
 */
package app.auth.ui.core;

public class AppException extends Exception {
  public final int code;

  public AppException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
}
