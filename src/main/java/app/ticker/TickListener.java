package app.ticker;

/**
 * Callbacks a countdown reports to: the remaining time on each tick, then one final call.
 */
public interface TickListener
{
    /**
     * Callback fired on regular interval.
     * @param timeLeft The amount of time until finished.
     */
    void onTick(long timeLeft);

    /**
     * Callback fired once the time is up.
     */

    void onFinish();
}
