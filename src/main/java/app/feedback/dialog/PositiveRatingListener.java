/*
 * Handles the "very likely" answer: it marks feedback given, logs nps_positive and, when AppUtils
 * holds both a review manager and review info, launches the in-app review flow and attaches
 * ReviewResultListener to the resulting task. Without those it only leaves for home when
 * closeToHome is set. On every path it thanks the user and dismisses the prompt.
 */
package app.feedback.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.web.ReviewResultListener;

import com.lannera.workoutupperbody.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.safedk.android.utils.Logger;

import common.util.AppUtils;

/**
 * OnClickListener for the "very likely" answer: starts the Google Play
 * in-app review flow to prompt app rating.
 */
public final class PositiveRatingListener implements View.OnClickListener {
    public final NpsDialog owner;

    public PositiveRatingListener(NpsDialog owner) {
        this.owner = owner;
    }

    /**
     * Logs a fixed debug line, then starts the intent on the activity; a null intent is ignored.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as safeStartActivity but through a Context; a null intent is ignored.
     */
    public static void safeStartContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View v) {
        owner.markFeedbackGiven();
        AnalyticsTracker.getInstance(owner.activity).logEvent("nps_positive");
        Activity activity = owner.activity;
        boolean closeToHome = owner.closeToHome;
        ReviewManager session = AppUtils.reviewSession;
        ReviewInfo info;
        // Both cached values are needed; if either is null the review flow is skipped entirely.
        if (session != null && (info = AppUtils.reviewInfo) != null) {
            // closeToHome is handed to ReviewResultListener, so this branch does no home
            // navigation itself.
            session.launchReviewFlow(activity, info).addOnCompleteListener(new ReviewResultListener(closeToHome, activity));
        } else if (closeToHome) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartContextActivity(activity, intent);
        }
        // Shown on every path, including when no review flow was available.
        Toast.makeText(owner.activity, owner.activity.getString(R.string.thank_for_rate),
                Toast.LENGTH_LONG).show();
        owner.dismiss();
    }
}
