/*
 * Turns each observed rank value into a progress notification.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.notify2.NotificationHelper;

import java.util.Objects;

public final class MainActivityRankObserver implements Observer {

    private final MainActivity activity;

    public MainActivityRankObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        Integer num = (Integer) obj;
        Objects.requireNonNull(activity);
        NotificationHelper helper = NotificationHelper.getInstance(activity);
        // The rank comes from the observed value, but progress is read from the view model at this
        // moment. The notification therefore pairs the new rank with whatever progress is current.
        helper.showProgressNotification(num, activity.viewModel.getProgress());
    }
}
