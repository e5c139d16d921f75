/*
 * Forwards a successful save task to the view model. It passes the CredentialModel captured at
 * construction together with the SignInResult, so the model can tell which request the result
 * belongs to.
 */
package app.credential.save;

import com.google.android.gms.tasks.OnSuccessListener;

import app.auth.ui.core.CredentialModel;
import app.identity.service.auth.SignInResult;

public class SaveSuccessListener implements OnSuccessListener<SignInResult> {
  public final SaveCredentialViewModel model;
  public final CredentialModel request;

  public SaveSuccessListener(SaveCredentialViewModel model, CredentialModel request) {
    this.model = model;
    this.request = request;
  }

  @Override
  public void onSuccess(SignInResult credential) {
    model.onSaveSuccess(request, credential);
  }
}
