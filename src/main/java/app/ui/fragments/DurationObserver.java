/*
 * Shows a duration given in seconds as whole minutes in the minutes text.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DurationObserver implements Observer {
    public final TotalFragment fragment;

    public DurationObserver(TotalFragment weightHistoryFragment) {
        this.fragment = weightHistoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TotalFragment fragment = this.fragment;
        Integer seconds = (Integer) obj;
        Objects.requireNonNull(fragment);
        // Integer division drops the remainder: 125 seconds gives 2, 59 seconds gives 0.
        int minutes = seconds.intValue() / 60;
        fragment.binding.textDay5.setText("" + minutes);
    }
}
