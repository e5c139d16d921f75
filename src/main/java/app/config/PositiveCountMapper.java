/*
 * Stateless shared mapper that hands e_2.h whether an Integer is above zero, so 3 gives true and 0
 * or -1 give false.
 */
package app.config;

import i.d.c0.f_2;
import i.d.e_2;

public final class PositiveCountMapper implements f_2 {

    public static final PositiveCountMapper instance = new PositiveCountMapper();

    @Override
    public final Object apply(Object obj) {
        return e_2.h(((Integer) obj).intValue() > 0);
    }

}
