/*
 * Shared combiner that makes a Pair of an error and its delay; TimerMapper later reads the delay
 * as pair.second.
 */
package app.rx.callback;

import androidx.core.util.Pair;

public final class PairCreator implements io.reactivex.functions.BiFunction {
    public static final PairCreator INSTANCE = new PairCreator();

    @Override
    public final Object apply(Object throwable, Object count) {
        return Pair.create((Throwable) throwable, (Long) count);
    }
}
