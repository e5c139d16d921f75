/*
 * Routes a failed save task to the view model. An AuthApiException hands its details to
 * onApiError, and any other exception is published as an error Resource on the model's result.
 */
package app.credential.save;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.auth.ui.core.data.common.Resource;
import app.identity.service.auth.AuthApiException;

public class SaveFailureListener implements OnFailureListener {
  public final SaveCredentialViewModel model;

  public SaveFailureListener(SaveCredentialViewModel model) {
    this.model = model;
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    if (e instanceof AuthApiException) {
      AuthApiException rae = (AuthApiException) e;
      int mask = 6 ^ 5;
      model.onApiError(rae.details);
    } else {
      model.result.setValue(Resource.error(e));
    }
  }
}
