/*
 * Publishes setup events through one LiveData that holds SetupEvent pairs of an event code and a
 * value.
 */
package app.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EventViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<SetupEvent> event = new MutableLiveData<>();

    /**
     * Always uses event code 1; setValue must run on the main thread and replaces any event that
     * observers have not yet received.
     */
    public void postEvent(int value) {
        event.setValue(new SetupEvent(1, value));
    }

    /**
     * Immutable pair whose toString prints both fields.
     */
    public static class SetupEvent {
        public final int event;
        public final int value;

        public SetupEvent(int event, int value) {
            this.event = event;
            this.value = value;
        }

        @Override
        public String toString() {
            return "SetupModel{" +
                    "event=" + event +
                    ", value=" + value +
                    '}';
        }
    }
}
