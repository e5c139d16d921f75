/*
 * Handles the "not likely" answer: it records that feedback was given, logs nps_negative, then
 * builds a second, non-cancelable dialog from dialog_add_review and shows it in place of the NPS
 * prompt. The review dialog's buttons get DialogDismissListener and SubmitFeedbackListener, which
 * share the same owner and review Dialog and both end in owner.exitToHome. Every expected view is
 * checked before anything is shown.
 */
package app.feedback.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.view.WindowCompat;

import app.analytics.AnalyticsTracker;
import app.ui.binding.FeedbackDialogBinding;

import com.lannera.workoutupperbody.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * OnClickListener for the "not likely" answer of {@link NpsDialog}: opens the written review dialog.
 */
public final class NegativeFeedbackListener implements View.OnClickListener {
    public final NpsDialog owner;

    public NegativeFeedbackListener(NpsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Runs before any view lookup, so FEEDBACK_APP is stored (when closeToHome) even if the
        // layout check below throws.
        owner.markFeedbackGiven();
        AnalyticsTracker.getInstance(owner.activity).logEvent("nps_negative");
        final Activity activity = owner.activity;
        // Built on the activity rather than on the NPS dialog, so it stays up after
        // owner.dismiss() at the end.
        final Dialog mDialog = new Dialog(activity);
        // Must be requested before setContentView, or the platform rejects the feature request.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own size attributes are not applied; the window
        // is sized with WRAP_CONTENT further down.
        View root = owner.getLayoutInflater().inflate(R.layout.dialog_add_review, null, false);
        // Id of the first view found missing, reported when the layout is incomplete
        int missingId = R.id.bt_cancel;
        // Each lookup sets missingId before its own check, so when a view is absent missingId
        // names exactly that view; if bt_cancel and bt_submit exist but et_post does not, the
        // throw reports et_post.
        AppCompatButton btCancel = root.findViewById(R.id.bt_cancel);
        if (btCancel != null) {
            missingId = R.id.bt_submit;
            AppCompatButton btSubmit = root.findViewById(R.id.bt_submit);
            if (btSubmit != null) {
                missingId = R.id.et_post;
                EditText post = root.findViewById(R.id.et_post);
                if (post != null) {
                    missingId = R.id.feedback_description;
                    TextView feedbackDescription = root.findViewById(R.id.feedback_description);
                    if (feedbackDescription != null) {
                        missingId = R.id.feedback_name;
                        TextView feedbackName = root.findViewById(R.id.feedback_name);
                        if (feedbackName != null) {
                            missingId = R.id.feedback_profile_photo;
                            CircleImageView profilePhoto = root.findViewById(R.id.feedback_profile_photo);
                            if (profilePhoto != null) {
                                missingId = R.id.rating_bar;
                                AppCompatRatingBar ratingBar = root.findViewById(R.id.rating_bar);
                                if (ratingBar != null) {
                                    // Assumes the layout root is a LinearLayout; any other root
                                    // type throws ClassCastException.
                                    LinearLayout layout = (LinearLayout) root;
                                    final FeedbackDialogBinding binding = new FeedbackDialogBinding(layout, btCancel,
                                            btSubmit, post, feedbackDescription, feedbackName, profilePhoto, ratingBar);
                                    mDialog.setContentView(layout);
                                    // Back presses and outside taps do not close it; only the
                                    // cancel and submit buttons do.
                                    mDialog.setCancelable(false);
                                    feedbackDescription.setText(owner.message);
                                    btCancel.setOnClickListener(new DialogDismissListener(owner, mDialog));
                                    btSubmit.setOnClickListener(new SubmitFeedbackListener(owner, binding, mDialog));
                                    // Starts from a copy of the window's current attributes so
                                    // only size, soft-input mode and window type change.
                                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                    lp.copyFrom(Objects.requireNonNull(mDialog.getWindow()).getAttributes());
                                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    // ADJUST_RESIZE makes the keyboard opened for et_post resize
                                    // the dialog instead of covering it.
                                    lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                                    lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                                    WindowCompat.setDecorFitsSystemWindows(Objects.requireNonNull(mDialog.getWindow()), true);
                                    Objects.requireNonNull(mDialog.getWindow()).setAttributes(lp);
                                    mDialog.show();
                                    // The NPS prompt is dismissed only after the review dialog is
                                    // showing; the return skips the throw below.
                                    owner.dismiss();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package-qualified
        // name, such as package:id/rating_bar.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
