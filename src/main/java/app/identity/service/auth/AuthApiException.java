/*
 * A failure reported by the sign-in service, with the service's details.
 */
package app.identity.service.auth;

public class AuthApiException extends Exception {
  public final String details;

  public AuthApiException(String details) {
    super(details);
    this.details = details;
  }
}
