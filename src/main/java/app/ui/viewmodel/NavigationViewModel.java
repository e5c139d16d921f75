/*
 * Exposes navigation signals for screens to observe: SingleEventLiveData fields for open, close,
 * save, reset, delete and finish and for the player's back, pause and video buttons, plus LiveData
 * for the current step, the title and a selected index that starts at 0. It also owns a Stopwatch
 * built with false, created once per view model instance so it lasts exactly as long as the view
 * model. It extends BaseViewModel, so it needs the Application passed to its constructor.
 */
package app.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ticker.Stopwatch;
import app.notify2.SingleEventLiveData;

public class NavigationViewModel extends BaseViewModel {

    @NonNull
    public final SingleEventLiveData<Void> openEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Void> closeEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Void> saveEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Void> resetEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Void> deleteEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Void> finishEvent = new SingleEventLiveData<>();
    /**
     * Fired by the player's back button (ClearClickListener), asking to quit the run.
     */
    @NonNull
    public final SingleEventLiveData<Void> clearEvent = new SingleEventLiveData<>();
    /**
     * Fired by the player's pause button (ClearValueClickListener).
     */
    @NonNull
    public final SingleEventLiveData<Void> selectedDate = new SingleEventLiveData<>();
    /**
     * Fired by the player's video button (ClearValueClickListener2).
     */
    @NonNull
    public final SingleEventLiveData<Void> selectedItem = new SingleEventLiveData<>();
    @NonNull
    public final MutableLiveData<Integer> progressStep = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    @NonNull
    public final MutableLiveData<String> title = new MutableLiveData<>();
    @NonNull
    public final Stopwatch helper = new Stopwatch(false);

    public NavigationViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }
}
