/*
 * Wraps an observer for SingleEventLiveData so each value set is forwarded at most once. The first
 * gate to clear the shared pending flag delivers the value, and later gates skip it.
 */
package app.notify2;

import androidx.lifecycle.Observer;

public final class ObserverGate implements Observer {
    public final SingleEventLiveData liveData;
    public final Observer observer;

    public ObserverGate(SingleEventLiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object object) {
        // deliver only a value that has not been consumed yet
        if (this.liveData.pending.compareAndSet(true, false)) {
            this.observer.onChanged(object);
        }
    }
}
