/*
 * Holds a target weakly with an optional listener, so a pending response does not keep the target
 * alive; WeakAcceptor reads both when a response arrives.
 */
package app.rx.callback;

import java.lang.ref.WeakReference;

public class WeakCallback<TARGET, RESPONSE> {

    public interface Listener<TARGET, RESPONSE> {
        void accept(TARGET target, RESPONSE response);
    }

    public final WeakReference<TARGET> target;
    public Listener<TARGET, RESPONSE> listener;

    public WeakCallback(TARGET target) {
        this.target = new WeakReference<>(target);
    }
}
