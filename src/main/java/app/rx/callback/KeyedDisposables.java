/*
 * Holds disposables by key and disposes all of them at once.
 */
package app.rx.callback;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyedDisposables<T> implements Disposable {

    public final Map<T, Disposable> disposables = new ConcurrentHashMap<>();

    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose call run, so each entry is disposed once even
        // when calls are repeated or run at the same time; the flag never resets, so later calls
        // do nothing.
        if (disposed.compareAndSet(false, true)) {
            synchronized (disposables) {
                for (Disposable disposable : disposables.values()) {
                    disposable.dispose();
                }
                disposables.clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
