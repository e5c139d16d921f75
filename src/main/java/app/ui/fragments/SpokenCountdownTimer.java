/*
 * Runs the timed-exercise countdown on RunFragment: each tick updates the seconds text and
 * progress bar and speaks cues, and the end calls finishRun.
 */
package app.ui.fragments;

import com.lannera.workoutupperbody.R;

import app.ticker.CountdownTimer;

public class SpokenCountdownTimer extends CountdownTimer {

    public final RunFragment host;

    public SpokenCountdownTimer(final RunFragment host, long startTime, long timeInterval) {
        super(startTime, timeInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.binding.runLayout.txtTimerDown.setText( millisUntilFinished / 1000 + "\"");
        // workout.time is the total seconds here; with time 30 and 12500 ms left, 12500 /
        // 1000 is 12 and the bar shows 18.
        host.binding.runLayout.progressTimerRun.setProgress(
                (int) (host.workout.time - millisUntilFinished / 1000));

        // Exact equality, so the ten-seconds cue is spoken only on a tick landing at exactly 10000
        // ms.
        if (millisUntilFinished == 1000 * 10) {

            String speak = host.getResources().getString(R.string.ten_seconds_left);

            host.speak(speak);

        }

        // Same final-seconds window as the label timer: values in (100, 3100] speak their
        // truncated second, so 0 is never spoken.
        if (millisUntilFinished <= 3100L && millisUntilFinished > 100 )
            host.speak(millisUntilFinished / 1000 + "");

    }

    @Override
    public void onFinish() {
        final int position = host.position;
        host.finishRun();
    }
}
