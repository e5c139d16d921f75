/*
 * Adds no behaviour of its own. The save listeners call onApiError, onSaveSuccess and result, all
 * of which come from BaseCredentialViewModel.
 */
package app.credential.save;

import android.app.Application;

import androidx.annotation.RestrictTo;

import app.auth.ui.core.credential.BaseCredentialViewModel;

/** ViewModel for saving credentials. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SaveCredentialViewModel extends BaseCredentialViewModel {
  public SaveCredentialViewModel(Application application) {
    super(application);
  }
}
