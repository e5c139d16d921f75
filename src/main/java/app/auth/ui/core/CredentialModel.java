/*
 * The credential request that a save or resolve task belongs to.
 */
package app.auth.ui.core;

public class CredentialModel {}
