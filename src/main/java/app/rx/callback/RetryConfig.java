/*
 * Default retry settings: a fixed 400 ms delay, used by RetryDelayMapper, and the scheduler that
 * TimerMapper runs its timers on.
 */
package app.rx.callback;

import i.d.d0.e.b.z;
import i.d.r;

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
        public i.d.e_2<Long> delay;

        public r scheduler;

        public int attempts;

        public RetryOptions() {
            scheduler = i.d.g0.a.b;
            i.d.e_2 timeout = i.d.e_2.h(TIMEOUT_MS);
            // The same delay, repeated for every retry.
            delay = new z<>(timeout, Long.MAX_VALUE);
        }
    }
}
