/*
 * Builds the retry schedule from a source of errors. Each error is paired through PairCreator with
 * the next value from config.delay. The pair then passes through ErrorResultMapper and
 * TimerMapper, which either waits for that delay or ends with the error.
 */
package app.rx.callback;

import i.d.d0.e.b.l0;

import java.util.Objects;

public final class RetryDelayMapper implements i.d.c0.f_2 {
    public final RetryConfig.RetryOptions config;

    public RetryDelayMapper(RetryConfig.RetryOptions config) {
        this.config = config;
    }

    // Pairs each error with the next delay; the delays are followed by -1.
    @Override
    public final Object apply(Object o) {
        RetryConfig.RetryOptions config = this.config;
        i.d.e_2 errors = (i.d.e_2) o;
        i.d.e_2<Long> delay = config.delay;
        // The -1 reaches TimerMapper as a non-positive delay, so the first error after
        // config.delay runs out ends the chain instead of being retried. For example, if delay
        // gave 400 and then 800, the third error would pair with -1.
        i.d.e_2 end = i.d.e_2.h(-1L);
        Objects.requireNonNull(delay);
        m.a.a[] delaySources = {delay, end};
        i.d.d0.e.b.b_2 delays = new i.d.d0.e.b.b_2<>(delaySources, false);
        PairCreator zipper = PairCreator.INSTANCE;
        Objects.requireNonNull(errors);
        i.d.d0.b.a.a_2 zipFunction = new i.d.d0.b.a.a_2<>(zipper);
        int bufferSize = i.d.e_2.a_4;
        m.a.a[] zipSources = {errors, delays};
        i.d.d0.b.b_2.b(bufferSize, "bufferSize");
        return new l0<>(zipSources, null, zipFunction, bufferSize, false)
                .f(new ErrorResultMapper(config), false, bufferSize, bufferSize)
                .f(new TimerMapper(config), false, bufferSize, bufferSize);
    }
}
