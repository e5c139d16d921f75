/*
 * Drives the round's progress bar on RunFragment, setting it on every tick to the
 * milliseconds elapsed in the round.
 */
package app.ui.fragments;

import app.feedback.dialog.ErrorReporter;
import app.ticker.CountdownTimer;

public class ProgressCountdownTimer extends CountdownTimer {

    public final RunFragment host;

    public ProgressCountdownTimer(final RunFragment host, long startTime, long timeInterval) {
        super(startTime, timeInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // roundDuration is scaled by 1000 to match the millisecond countdown; with roundDuration
        // 30 and 12000 ms left the bar shows 18000. Any exception is logged and kept from leaving
        // onTick.
        try {
            host.binding.restLayout.progressBar.setProgress((int) (host.roundDuration * 1000 - millisUntilFinished));
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    @Override
    public void onFinish() {
    }
}
