/*
 * Base AndroidViewModel that owns one CompositeDisposable; subclasses add their Rx subscriptions
 * to it, and onCleared disposes them all when the view model is discarded.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends AndroidViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
