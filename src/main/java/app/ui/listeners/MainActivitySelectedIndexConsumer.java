/*
 * Rx consumer that posts each emitted index into the main view model's selectedIndex LiveData.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainActivitySelectedIndexConsumer implements Consumer {

    private final MainActivity activity;

    public MainActivitySelectedIndexConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity activity = this.activity;
        // The cast expects the stream to emit Integer values; any other type throws
        // ClassCastException here.
        Integer num = (Integer) obj;
        activity.viewModel.selectedIndex.postValue(num);
    }
}
