/*
 * A shared completion listener for a review-info request. When the task succeeded it stores its
 * result as a ReviewInfo in AppUtils.reviewInfo; otherwise it passes any exception of the task to
 * ErrorReporter.
 */
package app.web;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.feedback.dialog.ErrorReporter;
import common.util.AppUtils;
import common.helpers.LayoutUtils;

public final class ReviewInfoCallback implements OnCompleteListener<ReviewInfo> {

    public static final ReviewInfoCallback INSTANCE = new ReviewInfoCallback();

    @Override
    public final void onComplete(Task<ReviewInfo> result) {
        if (result.isSuccessful()) {
            AppUtils.reviewInfo = (ReviewInfo) result.getResult();
            LayoutUtils.newBuilder("Review Info:").append(AppUtils.reviewInfo).toString();
        } else if (result.getException() != null) {
            Exception error = result.getException();
            ErrorReporter.logException(error);
        }
    }
}
