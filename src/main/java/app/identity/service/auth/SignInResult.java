/*
 * The result of a successful save or sign-in task.
 */
package app.identity.service.auth;

public class SignInResult {}
