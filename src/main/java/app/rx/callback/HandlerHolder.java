/*
 * Wraps an Android Handler so that QueryHolder can carry it with a query.
 */
package app.rx.callback;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
