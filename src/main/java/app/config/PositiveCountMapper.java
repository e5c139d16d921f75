/*
 * Stateless shared mapper that hands Flowable.just whether an Integer is above zero, so 3 gives true and 0
 * or -1 give false.
 */
package app.config;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class PositiveCountMapper implements Function {

    public static final PositiveCountMapper instance = new PositiveCountMapper();

    @Override
    public final Object apply(Object obj) {
        return Flowable.just(((Integer) obj).intValue() > 0);
    }

}
