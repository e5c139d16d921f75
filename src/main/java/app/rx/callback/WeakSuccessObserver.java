/*
 * Applies a detail load result to a DetailViewModel held through WeakCallbacks. Both paths need
 * the target to be alive and the matching listener to be set, but the listener serves only as a
 * switch and is never called. On success the LOAD request is finished and the result's content is
 * stored. On error the throwable is reported, LOAD is finished, and a Failure event for LOAD is
 * posted.
 */
package app.rx.callback;

import app.feedback.dialog.ErrorReporter;
import app.shop.BaseViewModel;
import app.shop.UiEvent;
import app.shop.model.DetailResult;
import app.shop.ui.detail.DetailRequests;
import app.shop.ui.detail.DetailViewModel;

// Handles the detail screen's result directly when its listeners are set.
public class WeakSuccessObserver extends io.reactivex.observers.DisposableSingleObserver {

    public final WeakCallbacks listener;


    public WeakSuccessObserver(WeakCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object p0) {
        Object target = listener.target.get();
        if (target != null) {
            WeakCallbacks.SuccessListener onSuccess = listener.onSuccess;
            if (onSuccess != null) {
                // The target must be a DetailViewModel and the value a DetailResult, or these
                // casts throw ClassCastException.
                DetailViewModel viewModel = (DetailViewModel) target;
                DetailResult result = (DetailResult) p0;
                int id = DetailViewModel.ID;
                int loadRequest = DetailRequests.LOAD;
                viewModel.loading.finish(loadRequest);
                viewModel.content.setValue(result.content);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Object target = listener.target.get();
        if (target != null) {
            WeakCallbacks.ErrorListener onError = listener.onError;
            if (onError != null) {
                BaseViewModel viewModel = (DetailViewModel) target;
                int id = DetailViewModel.ID;
                int loadRequest = DetailRequests.LOAD;
                ErrorReporter.logException(e);
                viewModel.loading.finish(loadRequest);
                viewModel.events.post(new UiEvent.Failure(loadRequest, e, null, null));
            }
        }
    }
}
