/*
 * Default retry settings: a fixed 400 ms delay, used by RetryDelayMapper, and the scheduler that
 * TimerMapper runs its timers on.
 */
package app.rx.callback;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RetryConfig {

    public static final int maxRetries;
    public static final long TIMEOUT_MS;

    static {
        maxRetries = 0;
        TIMEOUT_MS = TimeUnit.MILLISECONDS.toMillis(400L);
    }

    public static final class RetryOptions {

        /**
         * These fields are public and mutable. RetryDelayMapper reads delay, and TimerMapper reads
         * scheduler, each time they apply, so changes made before those calls take effect.
         */
        public Flowable<Long> delay;

        public Scheduler scheduler;

        public int attempts;

        public RetryOptions() {
            scheduler = Schedulers.computation();
            Flowable<Long> timeout = Flowable.just(TIMEOUT_MS);
            // The same delay, repeated for every retry.
            delay = timeout.repeat();
        }
    }
}
