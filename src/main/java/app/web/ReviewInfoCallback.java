/*
 * A shared completion listener for a review-info request. When result.d() is true it stores
 * result.c() as a ReviewInfo in AppUtils.reviewInfo; otherwise it passes any exception from
 * result.b() to ErrorReporter.
 */
package app.web;

import com.google.android.play.core.review.ReviewInfo;

import app.feedback.dialog.ErrorReporter;
import common.util.AppUtils;
import common.helpers.LayoutUtils;
import f.k.a.e.a.g.a;
import f.k.a.e.a.g.r;

public final class ReviewInfoCallback implements a {

    public static final ReviewInfoCallback INSTANCE = new ReviewInfoCallback();

    @Override
    public final void a(r result) {
        if (result.d()) {
            AppUtils.reviewInfo = (ReviewInfo) result.c();
            LayoutUtils.newBuilder("Review Info:").append(AppUtils.reviewInfo).toString();
        } else if (result.b() != null) {
            Exception error = result.b();
            ErrorReporter.logException(error);
        }
    }
}
