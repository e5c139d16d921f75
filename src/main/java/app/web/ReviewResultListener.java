/*
 * The completion listener of the in-app review flow that PositiveRatingListener launches. Once the
 * flow ends, whatever its outcome, it leaves for the home screen when closeToHome is set.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.feedback.dialog.PositiveRatingListener;

public final class ReviewResultListener implements OnCompleteListener<Void> {
    public final boolean closeToHome;
    public final Activity activity;

    public ReviewResultListener(boolean closeToHome, Activity activity) {
        this.closeToHome = closeToHome;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (closeToHome) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PositiveRatingListener.safeStartContextActivity(activity, intent);
        }
    }
}
