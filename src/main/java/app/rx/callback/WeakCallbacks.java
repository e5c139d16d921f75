/*
 * Holds a possibly null target weakly, with two optional marker listeners that WeakSuccessObserver
 * checks. A null target gives a reference whose get() returns null, so every event is then
 * dropped.
 */
package app.rx.callback;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakCallbacks<TARGET, RESPONSE> {
    // Marks that a success handler is set; the handling itself is in WeakSuccessObserver.
    public interface SuccessListener<TARGET, RESPONSE> {}

    // Marks that an error handler is set; the handling itself is in WeakSuccessObserver.
    public interface ErrorListener<TARGET> {}

    public final WeakReference<TARGET> target;

    public SuccessListener<TARGET, ? super RESPONSE> onSuccess;

    public ErrorListener<TARGET> onError;

    public WeakCallbacks(@Nullable TARGET target) {
        this.target = new WeakReference<>(target);
    }
}
