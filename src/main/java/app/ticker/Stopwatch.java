/*
 * Measures elapsed milliseconds from SystemClock.elapsedRealtime and leaves out paused spans. It
 * can also post a main-thread tick aligned to interval boundaries. pause freezes stopTime and
 * drops pending ticks. resume adds the paused span to pausedTotal and schedules the next tick.
 */
package app.ticker;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public class Stopwatch {
    public long startTime;
    public long stopTime;
    public boolean running;
    public Handler handler;
    public int interval = 1000;

    public final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // nothing is done on a tick
        }

    };

    public final ArrayList<Integer> laps;

    public long pausedTotal = 0;

    public Stopwatch(boolean start) {
        running = start;
        laps = new ArrayList<>();
        startTime = stopTime = SystemClock.elapsedRealtime();
        pausedTotal = 0;
        laps.clear();
    }

    /**
     * While running, the clock reads the current time; while paused, it reads the frozen stopTime.
     * Example: start at 1000, pause at 4000 and resume at 6000 adds 2000 to pausedTotal, so at
     * 9000 the result is 6000.
     */
    public int elapsedTime() {
        if (running) {
            return (int) (SystemClock.elapsedRealtime() - startTime - pausedTotal);
        } else {
            return (int) (stopTime - startTime - pausedTotal);
        }
    }

    /**
     * Rewinds to zero: the clock counts again from now with nothing paused and no laps, and keeps
     * its running state.
     */
    public void reset() {
        startTime = stopTime = SystemClock.elapsedRealtime();
        pausedTotal = 0;
        laps.clear();
    }

    public void pause() {
        if (running) {
            stopTime = SystemClock.elapsedRealtime();
            running = false;
            if (handler != null) handler.removeCallbacksAndMessages(null);
        }
    }

    public void resume() {
        if (!running) {
            pausedTotal += SystemClock.elapsedRealtime()  - stopTime;
            running = true;
            scheduleTick();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void scheduleTick() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.removeCallbacksAndMessages(null);
        int elapsedTime = elapsedTime();
        // Delay to the next interval boundary: elapsed 2300 with interval 1000 gives 700, and an
        // exact multiple gives a full 1000.
        int scheduleAt = interval - elapsedTime % interval;
        handler.postDelayed(tickTask, scheduleAt);
    }
}
