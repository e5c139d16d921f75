/*
 * Middle stage of the RetryDelayMapper chain: it wraps each error-and-delay Pair in i.d.d0.e.b.u
 * so that TimerMapper receives it next.
 */
package app.rx.callback;

import androidx.core.util.Pair;

import i.d.d0.e.b.u;

public final class ErrorResultMapper implements i.d.c0.f_2 {

    public final RetryConfig.RetryOptions config;

    public ErrorResultMapper(RetryConfig.RetryOptions config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Throwable throwable = (Throwable) pair.first;
        int bufferSize = i.d.e_2.a_4;
        return new u<>(pair);
    }
}
