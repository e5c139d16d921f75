/*
 * Base of the shop's view models: loading tells whether a request is still under way, and events
 * carries one-off UI events such as a failed request. Both are LiveData, posted so they may be set
 * from any thread.
 */
package app.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public final Loading loading = new Loading();
    public final Events events = new Events();

    public static final class Loading extends MutableLiveData<Boolean> {
        /** The request with this id has ended, so nothing is loading any more. */
        public void finish(int request) {
            postValue(false);
        }
    }

    public static final class Events extends MutableLiveData<UiEvent> {
        public void post(UiEvent event) {
            postValue(event);
        }
    }
}
