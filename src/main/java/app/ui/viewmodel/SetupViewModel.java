/*
 * Holds setup-screen state as public LiveData fields that views observe and write directly; only
 * progress starts with a value, 0, and every other field is null until something sets it. The
 * getters unwrap a field into a primitive and use a default when it is null.
 */
package app.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SetupViewModel extends ViewModel {
    public final MutableLiveData<Float> progress = new MutableLiveData<>(0f);
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    public final MutableLiveData<Integer> total = new MutableLiveData<>();
    public final MutableLiveData<Float> threshold = new MutableLiveData<>();
    public final MutableLiveData<Float> ratio = new MutableLiveData<>();
    public final MutableLiveData<Integer> offset = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public float getProgress() {
        return progress.getValue() == null ? 0 : progress.getValue();
    }

    // Falls back to 70 while no threshold has been set
    public float getThreshold() {
        return threshold.getValue() == null ? 70f : threshold.getValue();
    }

    /**
     * postValue delivers the value on the main thread later, so reading enabled right after this
     * call can still return the old value.
     */
    public void setFlag(boolean flag) {
        enabled.postValue(flag);
    }

}
