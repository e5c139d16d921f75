/*
 * Middle stage of the RetryDelayMapper chain: it wraps each error-and-delay Pair in Flowable.just
 * so that TimerMapper receives it next.
 */
package app.rx.callback;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ErrorResultMapper implements Function {

    public final RetryConfig.RetryOptions config;

    public ErrorResultMapper(RetryConfig.RetryOptions config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Throwable throwable = (Throwable) pair.first;
        return Flowable.just(pair);
    }
}
