/*
 * Submits the written review: blank text keeps the dialog open with a validation toast; otherwise
 * the request is queued on ApiClient's service with a FeedbackCallback, and the user is thanked,
 * the dialog closed and owner.exitToHome called without waiting for the reply.
 */
package app.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.model.FeedbackRequest;
import app.ui.binding.FeedbackDialogBinding;

import com.lannera.workoutupperbody.R;

import common.util.AppUtils;

/**
 * OnClickListener that submits user feedback from the review dialog.
 * Validates text, navigates home.
 */
public final class SubmitFeedbackListener implements View.OnClickListener {

    public final NpsDialog owner;
    public final FeedbackDialogBinding binding;
    public final Dialog dialog;

    public SubmitFeedbackListener(NpsDialog owner, FeedbackDialogBinding binding, Dialog dialog) {
        this.owner = owner;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // trim() makes whitespace-only input count as empty, so "   " becomes "" and triggers the
        // validate_desc toast.
        if (binding.post.getText().toString().trim().isEmpty()) {
            Toast.makeText(owner.activity, owner.activity
                    .getString(R.string.validate_desc), Toast.LENGTH_LONG).show();
        } else {
            try {
                FeedbackRequest req = new FeedbackRequest();
                req.message = binding.post.getText().toString();
                req.packageName = owner.activity.getPackageName();
                req.rating = binding.ratingBar.getRating();
                Context context = owner.activity;
                // A missing package entry is logged here on its own, so the request is still sent.
                try {
                    req.version = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    ErrorReporter.logException(e);
                }
                req.deviceId = AppUtils.getDeviceId(owner.activity);
                req.model = Build.MODEL;
                ApiClient.getService(owner.activity).sendFeedback(req).enqueue(new FeedbackCallback(owner));
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
            }
            Toast.makeText(owner.activity, owner.activity
                    .getString(R.string.feedback_thankyou), Toast.LENGTH_LONG).show();
            dialog.dismiss();
            owner.exitToHome();
        }
    }
}
