/*
 * Holds the result of a credential task for the screen that observes it.
 */
package app.auth.ui.core.credential;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.ui.core.data.common.Resource;

public class CredentialViewModel<T> extends AndroidViewModel {
  public final MutableLiveData<Resource<T>> result = new MutableLiveData<>();

  public CredentialViewModel(Application app) {
    super(app);
  }
}
