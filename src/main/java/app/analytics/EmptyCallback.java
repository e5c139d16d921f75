/*
 * A shared callback whose b(x) discards the response, for calls that need a t.c_2 but no result.
 */
package app.analytics;

import f.f.t;
import f.f.x;

public final class EmptyCallback implements t.c_2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void b(x response) {

    }
}
