/*
 * Holds a target weakly, plus optional response and failure handlers that WeakObserver calls.
 * Either handler may stay null, and its events are then ignored.
 */
package app.rx.callback;

import java.lang.ref.WeakReference;

public final class WeakListener<TARGET, RESPONSE> {
    public interface ResponseListener<TARGET, RESPONSE> {
        void onResponse(TARGET target, RESPONSE response);
    }

    public interface ErrorListener<TARGET> {
        void onError(TARGET target, Throwable t);
    }

    public final WeakReference<TARGET> target;
    public ResponseListener<TARGET, ? super RESPONSE> onResponse;
    public ErrorListener<TARGET> onFailure;

    public WeakListener(TARGET target) {
        this.target = new WeakReference<>(target);
    }
}
