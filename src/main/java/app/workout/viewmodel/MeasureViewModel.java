/*
 * Holds observable count and weight values for screens that watch them; unlike the counter model,
 * both start with no value, so observers receive nothing until something sets them.
 */
package app.workout.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public class MeasureViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    public final MutableLiveData<Float> weight = new MutableLiveData<>();

    public MeasureViewModel(@NonNull Application application) {
        super(application);
    }
}
