/*
 * Shows the remaining whole seconds of a rest as text on RunFragment, speaks the last three, and
 * on finish ends the rest when its page is the current one.
 */
package app.ui.fragments;

import app.ticker.CountdownTimer;

public class LabelCountdownTimer extends CountdownTimer {

    public final RunFragment host;

    public LabelCountdownTimer(RunFragment host, long startTime, long timeInterval) {
        super(startTime, timeInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.binding.restLayout.statusText.setText( millisUntilFinished / 1000 + "");

        // Integer division truncates, so 3050 ms speaks 3 and 1999 ms speaks 1; at 100 ms or less
        // nothing is spoken, so 0 is never said.
        if (millisUntilFinished <= 3100L && millisUntilFinished > 100 )
            host.speak(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        // getValue is unboxed to int, so position must hold a value here; a timer whose page is no
        // longer current leaves the rest as it is.
        int position = host.activityViewModel.selectedIndex.getValue();

        if (position == host.position)
            host.runViewModel.running.setValue(true);
    }
}
