/*
 * Publishes the outcome of saving a credential: the saved request on success, an AppException
 * with the service's details on an API error.
 */
package app.auth.ui.core.credential;

import android.app.Application;

import app.auth.ui.core.AppException;
import app.auth.ui.core.CredentialModel;
import app.auth.ui.core.data.common.Resource;
import app.identity.service.auth.SignInResult;

public class BaseCredentialViewModel extends CredentialViewModel<CredentialModel> {
  public BaseCredentialViewModel(Application app) {
    super(app);
  }

  public void onApiError(String details) {
    result.setValue(Resource.error(new AppException(0, details, null)));
  }

  public void onSaveSuccess(CredentialModel request, SignInResult credential) {
    result.setValue(Resource.success(request));
  }
}
