/*
 * Holds countdown settings and state, and leaves onTick and onFinish to subclasses. A TickHandler
 * on the main looper reads and updates the public fields, so callbacks run on the main thread.
 * start resets elapsed time and posts the first tick, pause stops posting but keeps progress, and
 * cancel stops and fires onFinish.
 */
package app.ticker;

import android.os.Handler;
import android.os.Looper;

public abstract class CountdownTimer implements TickListener
{
    public long totalMillis;
    public long intervalMillis;
    public long elapsedMillis;
    public boolean started;
    public boolean finished;

    public Handler handler;

    public CountdownTimer(long totalMillis, long intervalMillis) {

        // do not modify config once started
        if(!started) {
            this.totalMillis = totalMillis;
            // Negative values are negated, so -5000 becomes 5000; zero stays zero.
            this.totalMillis = this.totalMillis <= 0 && totalMillis < 0 ? totalMillis * (-1) : totalMillis;
        }

        // do not modify config once started
        if(!started) {
            this.intervalMillis = intervalMillis;
            this.intervalMillis = this.intervalMillis <= 0 && intervalMillis < 0 ? intervalMillis * (-1) : intervalMillis;
        }

        // create handler instance
        this.handler = new TickHandler(this, Looper.getMainLooper());
    }

    /**
     * Flag as the given timer finished.
     */
    public void markFinished()
    {
        synchronized(this) {
            this.finished = true;
        }
    }

    public boolean isFinished()
    {
        synchronized(this) {
            return this.finished;
        }
    }

    /**
     * Start the countdown task
     */
    public void start() {
        // Repeated start calls are ignored until pause or cancel clears started.
        if(started) {
            return;
        }

        started = true;
        finished = false;
        elapsedMillis = 0;

        handler.sendMessage(handler.obtainMessage(1));
    }

    /**
     * Pause the countdown task
     */
    public void pause() {
        started = false;
        handler.removeMessages(1);
    }

    public void resume()
    {
        synchronized(this)
        {
            handler.removeMessages(1);
            started = true;
            finished = false;

            // Continues from the kept elapsedMillis. A tick still pending is dropped first, so only
            // one chain runs, and started is set, so a later start is ignored until pause or
            // cancel clears it.
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    /**
     * Cancels the countdown task
     */
    public void cancel() {
        started = false;
        handler.removeMessages(1);

        onFinish();
    }

}
