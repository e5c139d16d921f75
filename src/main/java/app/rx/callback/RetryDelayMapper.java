/*
 * Builds the retry schedule from a source of errors. Each error is paired through PairCreator with
 * the next value from config.delay. The pair then passes through ErrorResultMapper and
 * TimerMapper, which either waits for that delay or ends with the error.
 */
package app.rx.callback;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.Objects;

public final class RetryDelayMapper implements Function {
    public final RetryConfig.RetryOptions config;

    public RetryDelayMapper(RetryConfig.RetryOptions config) {
        this.config = config;
    }

    // Pairs each error with the next delay; the delays are followed by -1.
    @Override
    public final Object apply(Object o) {
        RetryConfig.RetryOptions config = this.config;
        Flowable errors = (Flowable) o;
        Flowable<Long> delay = config.delay;
        // The -1 reaches TimerMapper as a non-positive delay, so the first error after
        // config.delay runs out ends the chain instead of being retried. For example, if delay
        // gave 400 and then 800, the third error would pair with -1.
        Flowable end = Flowable.just(-1L);
        Objects.requireNonNull(delay);
        Publisher[] delaySources = {delay, end};
        Flowable delays = Flowable.concatArray(delaySources);
        PairCreator zipper = PairCreator.INSTANCE;
        Objects.requireNonNull(errors);
        int bufferSize = Flowable.bufferSize();
        return Flowable.zip(errors, delays, zipper)
                .flatMap(new ErrorResultMapper(config), false, bufferSize, bufferSize)
                .flatMap(new TimerMapper(config), false, bufferSize, bufferSize);
    }
}
