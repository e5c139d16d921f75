/*
 * Passes each response to a WeakCallback's listener together with its target. The response is
 * dropped when the target has been collected or no listener is set.
 */
package app.rx.callback;

public final class WeakAcceptor implements io.reactivex.functions.Consumer {
    public final WeakCallback callback;

    public WeakAcceptor(WeakCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object response) {
        WeakCallback callback = this.callback;
        // get() is read once into a local, which keeps the target reachable between the null check
        // and the listener call.
        Object referent = callback.target.get();
        if (referent != null) {
            WeakCallback.Listener listener = callback.listener;
            if (listener != null) {
                listener.accept(referent, response);
            }
        }
    }
}
