/*
 * A ViewModel exposing an observable running flag (true while a run page's exercise is on, false
 * during its rest), which stays null until something first sets it.
 */
package viewmodel.stats;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public class LoadingViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> running = new MutableLiveData<>();

    public LoadingViewModel(Application application) {
        super(application);
    }
}
