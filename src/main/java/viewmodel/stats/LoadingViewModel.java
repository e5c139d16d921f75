/*
 * A ViewModel exposing an observable loading flag, which stays null until something first sets it.
 */
package viewmodel.stats;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public class LoadingViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LoadingViewModel(Application application) {
        super(application);
    }
}
