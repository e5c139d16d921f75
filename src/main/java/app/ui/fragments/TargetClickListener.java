/*
 * On a tap, sets the progress fragment's autoPlay flag and cancels its preparation countdown, but
 * only if that timer exists and has started.
 */
package app.ui.fragments;

import android.view.View;

import app.ticker.CountdownTimer;

public final class TargetClickListener implements View.OnClickListener {
    public final RunFragment target;


    public TargetClickListener(RunFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.autoPlay = true;
        CountdownTimer timer = target.prepareTimer;
        if (timer != null && timer.started) {
            timer.cancel();
        }
    }
}
