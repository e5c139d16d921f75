/*
 * Forwards values and errors, together with the target, to a WeakListener's handlers. This happens
 * only while the target is still reachable and the matching handler is set; otherwise the event is
 * dropped without effect. Completion is ignored.
 */
package app.rx.callback;

public class WeakObserver extends io.reactivex.observers.DisposableObserver {

    public final WeakListener callback;

    public WeakObserver(WeakListener callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object value) {
        // get() is read once into a local, which keeps the target reachable for the whole call.
        Object target = callback.target.get();
        if (target != null) {
            WeakListener.ResponseListener onResponse = callback.onResponse;
            if (onResponse != null) {
                onResponse.onResponse(target, value);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Object target = callback.target.get();
        if (target != null) {
            WeakListener.ErrorListener onFailure = callback.onFailure;
            if (onFailure != null) {
                onFailure.onError(target, e);
            }
        }
    }

    @Override
    public void onComplete() {
        // Completion carries no value, so nothing is passed on to the target.
    }
}
