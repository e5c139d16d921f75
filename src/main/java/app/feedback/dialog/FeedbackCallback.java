/*
 * Receives the server reply for the feedback request queued by SubmitFeedbackListener.
 */
package app.feedback.dialog;

import app.network.ApiCallback;
import app.network.model.StatusResult;

import java.util.Objects;

/**
 * Callback for the feedback submission request.
 */
public class FeedbackCallback extends ApiCallback {

    public FeedbackCallback(NpsDialog npsDialog) {
    }

    @Override
    public void onResult(Object callbackData) {
        // The only check is that the result is a non-null StatusResult: another type throws
        // ClassCastException, and null throws NullPointerException.
        Objects.requireNonNull((StatusResult) callbackData);
    }
}
