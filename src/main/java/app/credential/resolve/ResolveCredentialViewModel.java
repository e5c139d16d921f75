/*
 * Holds the credential being resolved in a public field, which ResolveCompleteListener reports as
 * the success value once the task succeeds.
 */
package app.credential.resolve;

import android.app.Application;

import app.auth.ui.core.CredentialModel;
import app.auth.ui.core.credential.CredentialViewModel;

public class ResolveCredentialViewModel extends CredentialViewModel<CredentialModel> {
  public CredentialModel credential;

  public ResolveCredentialViewModel(Application app) {
    super(app);
  }
}
