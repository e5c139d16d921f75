/*
 * Rx consumer that forwards each emitted count into the main activity's view model as LiveData.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainActivityCountConsumer implements Consumer {

    private final MainActivity activity;

    public MainActivityCountConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity activity = this.activity;
        Integer num = (Integer) obj;
        // postValue may be called off the main thread. Observers get the value later on the main
        // thread, and only the latest pending value is kept.
        activity.viewModel.count.postValue(num);
    }
}
