/*
 * Holds two observable integer counters, count and repCount, for screens that watch them; both
 * start at 0, so observers receive a value immediately.
 */
package app.workout.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public class CounterViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> repCount = new MutableLiveData<>(0);

    public CounterViewModel(@NonNull Application application) {
        super(application);
    }
}
