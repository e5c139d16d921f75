/*
 * Turns one error-and-delay Pair into what the retry chain waits on. A positive delay becomes a
 * timer of that many milliseconds on config.scheduler. A delay of zero or less becomes a source
 * that ends with the paired error.
 */
package app.rx.callback;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimerMapper implements Function {
    public final RetryConfig.RetryOptions config;

    public TimerMapper(RetryConfig.RetryOptions config) {
        this.config = config;
    }

    // A non-positive delay ends with the error, otherwise a timer waits that many milliseconds.
    @Override
    public final Object apply(Object o) {
        RetryConfig.RetryOptions config = this.config;
        Pair pair = (Pair) o;
        Flowable<Long> result;
        // With the default RetryOptions, a pair of an error and 400 waits 400 ms, while the -1
        // from RetryDelayMapper takes this branch; a null delay would throw NullPointerException
        // when it is unboxed.
        if ((Long) pair.second <= 0L) {
            Throwable error = (Throwable) pair.first;
            Objects.requireNonNull(error, "throwable is null");
            result = Flowable.error(error);
        } else {
            long delayMillis = (Long) pair.second;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = config.scheduler;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            result = Flowable.timer(Math.max(0L, delayMillis), unit, scheduler);
        }
        return result;
    }
}
