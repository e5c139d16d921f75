/*
 * Holds four integer values and three boolean flags as independent LiveData fields, all null until
 * a caller sets them. The class adds no logic, and nothing in it ties a value to a flag.
 */
package app.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToggleViewModel extends ViewModel {

    @NonNull
    public final MutableLiveData<Integer> firstValue = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> firstFlag = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Integer> secondValue = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> secondFlag = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Integer> thirdValue = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> thirdFlag = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Integer> fourthValue = new MutableLiveData<>();

}
